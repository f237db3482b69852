package com.jalromex.popjam.ui.new_structure.enums;

/**
 * Who opened the create screen, and so where the finished creation goes.
 */
public enum ECreateCaller {
    FEED_POST,
    FEED_POST_COMMENT,
    PROFILE_IMAGE,
    COVER_IMAGE,
    CREATE_COLLAB,
    FINISH_COLLAB,
    LOAD_DRAFT,
    SHARE_LEVEL_UP
}
