/*
 * Serializable item type that reports whether it is a section entry.
 */
package com.jalromex.popjam.ui.custom;

import java.io.Serializable;

public interface ISection extends Serializable {
    boolean isSection();
}
