package com.jalromex.popjam.ui.new_structure.enums;

/**
 * The tab the create screen is on; each mode hit-tests and draws its own item set.
 */
public enum CreateTabMode {
    DRAW,
    CAMERA_AND_PHOTOS,
    STICKER,
    TEXT,
    TUTORIAL
}
