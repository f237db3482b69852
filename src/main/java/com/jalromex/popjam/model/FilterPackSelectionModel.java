/*
 * Wraps one FilterPack with two independent flags, downloaded and selected, both false at
 * construction. The pack has no setter and is fixed once built, while each flag changes only
 * through its own setter.
 */
package com.jalromex.popjam.model;

import com.jalromex.jellychat.FilterPack;

public final class FilterPackSelectionModel {

    private FilterPack mFilterPack = null;
    private boolean mDownloaded = false;
    private boolean mSelected = false;

    public FilterPackSelectionModel(FilterPack filterPack) {
        mFilterPack = filterPack;
    }

    public boolean isDownloaded() {
        return mDownloaded;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public FilterPack getFilterPack() {
        return mFilterPack;
    }

    public void setDownloaded(boolean mDownloaded) {
        this.mDownloaded = mDownloaded;
    }

    public void setSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }
}
