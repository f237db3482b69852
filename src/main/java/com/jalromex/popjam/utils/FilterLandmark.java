/*
 * Enumerates seven landmark values: the screen, both eyes, three mouth points, and the nose.
 */
package com.jalromex.popjam.utils;

public enum FilterLandmark {
    SCREEN,
    LEFT_EYE,
    RIGHT_EYE,
    MOUTH_LEFT,
    MOUTH_RIGHT,
    MOUTH_BOTTOM,
    NOSE,
}
