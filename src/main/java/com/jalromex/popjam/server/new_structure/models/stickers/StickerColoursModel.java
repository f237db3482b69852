/*
 * Holds the three integer colours used when showing a sticker entry, for its title, name and
 * price, as a serializable bean whose fields are read and written only through plain getters and
 * setters.
 */
package com.jalromex.popjam.server.new_structure.models.stickers;

import java.io.Serializable;

public class StickerColoursModel implements Serializable {

	private static final long serialVersionUID = -4534553437470891849L;

	private int titleColour;
	private int nameColour;
	private int priceColour;

	public int getTitleColour() {
		return titleColour;
	}

	public int getNameColour() {
		return nameColour;
	}

	public void setNameColour(int colour) {
		this.nameColour = colour;
	}

	public int getPriceColour() {
		return priceColour;
	}

	public void setPriceColour(int colour) {
		this.priceColour = colour;
	}

	public void setTitleColour(int colour) {
		this.titleColour = colour;
	}
}
