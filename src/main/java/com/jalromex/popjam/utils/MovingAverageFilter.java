/*
 * Keeps the last seven samples and returns their mean, so jittery values change gradually.
 */
package com.jalromex.popjam.utils;

public class MovingAverageFilter {
    private float[]  samples;
    private int      windowSize = 7;

    public MovingAverageFilter(float startValue) {
        samples = new float[windowSize];
        // Fills every slot with the start value, so the average starts there instead of being
        // pulled toward zero.
        addSample(startValue, true);
    }

    public void addSample(float value, boolean reset) {
        if (!reset) {
            // Shifts samples one slot toward the end, dropping the oldest at index 6, then stores
            // the new one at index 0.
            for (int index = windowSize - 2; index >= 0; index--) {
                samples[index + 1] = samples[index];
            }
            samples[0] = value;
        } else {
            for (int index = 0 ; index < windowSize ; index++) {
                samples[index] = value;
            }
        }
    }

    public float average() {
        float sum = 0.0f;
        for (int index = 0 ; index < windowSize ; index++) {
            sum += samples[index];
        }
        // For example, starting at 0 and adding 7 gives 7 / 7 = 1.
        return sum / windowSize;
    }
}
