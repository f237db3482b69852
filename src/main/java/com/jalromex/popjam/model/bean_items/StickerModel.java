/*
 * Plain holder for one sticker entry: its id, icon, two name lists, key frames and selected and
 * animated flags. Unlike the other item models, it neither extends BaseItemModel nor implements
 * Serializable, and it carries no Gson annotations. Every object field is null until set, and the
 * list setters keep the caller's list rather than a copy, so later edits to that list show through
 * the getters.
 */
package com.jalromex.popjam.model.bean_items;

import java.util.List;

public final class StickerModel {

    private String        stickerId;

    private String        stickerIcon;

    private List<String>  stickerNames;

    private List<String>  stickerIconNames;

    /**
     * Integer key frames, stored as given; nothing here checks their order or range.
     */
    private List<Integer> keyFrame;

    private boolean       selected;

    private boolean       animated;

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public String getStickerIcon() {
        return stickerIcon;
    }

    public void setStickerIcon(String stickerIcon) {
        this.stickerIcon = stickerIcon;
    }

    public List<String> getStickerNames() {
        return stickerNames;
    }

    public void setStickerNames(List<String> stickerNames) {
        this.stickerNames = stickerNames;
    }

    public List<String> getStickerIconNames() {
        return stickerIconNames;
    }

    public void setStickerIconNames(List<String> stickerIconNames) {
        this.stickerIconNames = stickerIconNames;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Uses the get prefix, unlike isSelected, for a boolean getter.
     */
    public boolean getAnimated() {
        return animated;
    }

    public void setKeyFrame(List<Integer> keyFrame) {
        this.keyFrame = keyFrame;
    }

    public List<Integer> getKeyFrame() {
        return keyFrame;
    }

}
