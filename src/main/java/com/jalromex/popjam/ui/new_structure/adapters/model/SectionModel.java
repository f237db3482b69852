/*
 * A serializable section header that reports itself as a section and is identified only by its
 * title: equals compares titles, and hashCode is derived from the title, using 0 when the title is
 * null.
 */
package com.jalromex.popjam.ui.new_structure.adapters.model;

import com.jalromex.popjam.ui.custom.ISection;

import java.io.Serializable;

public class SectionModel implements ISection, Serializable {

    private static final long serialVersionUID = 5953287029810671587L;
    private final String mTitle;

    public SectionModel(final String pTitle) {
        mTitle = pTitle;
    }

    public final String getTitle() {
        return mTitle;
    }

    @Override
    public final boolean equals(final Object pObj) {
        return (pObj instanceof SectionModel) && mTitle.equals(((SectionModel) pObj).mTitle);
    }

    @Override
    public final int hashCode() {
        return mTitle != null ? mTitle.hashCode() : 0;
    }

    @Override
    public final boolean isSection() {
        return true;
    }
}
