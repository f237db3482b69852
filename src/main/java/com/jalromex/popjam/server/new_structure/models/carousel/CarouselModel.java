/*
 * Holds one CarouselElement in a Serializable wrapper. The constructor sets it through the setter,
 * and the setter can replace it later. The class adds no logic of its own.
 */
package com.jalromex.popjam.server.new_structure.models.carousel;

import com.jalromex.jellychat.CarouselElement;

import java.io.Serializable;

public class CarouselModel implements Serializable {

    private CarouselElement mCarouselElement;

    public CarouselModel(CarouselElement carouselElement) {
        setCarouselElement(carouselElement);
    }

    public CarouselElement getCarouselElement() {
        return mCarouselElement;
    }

    public void setCarouselElement(CarouselElement carouselElement) {
        this.mCarouselElement = carouselElement;
    }
}
