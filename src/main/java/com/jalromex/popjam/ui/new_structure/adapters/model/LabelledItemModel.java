/*
 * Immutable row data: four values passed to the constructor and read back through getters, with no
 * setters to change them afterwards.
 */
package com.jalromex.popjam.ui.new_structure.adapters.model;

public class LabelledItemModel {
    private String title;
    private String subtitle;
    private boolean enabled;
    private int count;

    public LabelledItemModel(String title, String subtitle, boolean enabled, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.count = count;
    }


    public String getTitle() {
        return title;
    }


    public String getSubtitle() {
        return subtitle;
    }


    public boolean isEnabled() {
        return enabled;
    }


    public int getCount() {
        return count;
    }
}
