/*
 * Smooths a point by giving each axis its own seven-sample moving average. The getters return the
 * averages, and passing reset as true jumps that axis straight to the value.
 */
package com.jalromex.popjam.utils;

public class SmoothedPoint {
    private MovingAverageFilter xFilter;
    private MovingAverageFilter yFilter;

    public SmoothedPoint(float x, float y) {
        xFilter = new MovingAverageFilter(x);
        yFilter = new MovingAverageFilter(y);
    }

    public float getX() {
        return xFilter.average();
    }

    public float getY() {
        return yFilter.average();
    }

    public void setX(float x, boolean reset) {
        xFilter.addSample(x, reset);
    }

    public void setY(float y, boolean reset) {
        yFilter.addSample(y, reset);
    }
}
