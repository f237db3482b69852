/*
 * Enumerates two shuffle modes, SHUFFLE_ALL and SHUFFLE_COLUMN, with no behaviour attached.
 */
package com.jalromex.popjam.utils;

public enum FilterShuffleMode {
    SHUFFLE_ALL,
    SHUFFLE_COLUMN
}
