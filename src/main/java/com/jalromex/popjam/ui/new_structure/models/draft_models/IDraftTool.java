/*
 * Parcelable draft element whose int tag, 200 for photos and 300 for backgrounds, names its type.
 */
package com.jalromex.popjam.ui.new_structure.models.draft_models;

import android.os.Parcelable;

public interface IDraftTool extends Parcelable {

    int getDraftToolType();
}
