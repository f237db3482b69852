package com.squareup.seismic;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer listener that calls the listener's hearShake() when most recent readings exceed the
 * magnitude threshold.
 */
public class ShakeDetector implements SensorEventListener {

    public interface Listener {
        void hearShake();
    }

    /**
     * Singly linked node: next points to the next node, timestamp holds a timestamp in nanoseconds, accelerating whether
     * that reading exceeded the threshold.
     */
    static class Sample {
        // Pooling
        Sample next;

        long timestamp;
        boolean accelerating;
    }

    static class SamplePool {
        /** Available items. */
        private Sample head;

        /**
         * Reuses a pooled node or allocates one when the pool is empty; the node's link is left as
         * it was, so callers must reset it.
         */
        Sample acquire() {
            Sample event = head;
            if (event == null) {
                event = new Sample();
            } else {
                head = event.next;
            }
            return event;
        }

        void release(Sample event) {
            // Pushes the node onto the pool, overwriting its link.
            event.next = head;
            head = event;
        }
    }

    static class SampleQueue {
        // Pooling
        private final SamplePool pool = new SamplePool();

        /** Oldest event in window. */
        private Sample oldest;
        /** Newest event in window. */
        private Sample newest;
        /** Number of events in window. */
        private int sampleCount;

        /** Number of shaking events in window. */
        private int acceleratingCount;

        void add(long timestamp, boolean exceedsThreshold) {
            // Trim window first so that the max allowed events are present.
            purge(timestamp - 500000000L);

            Sample event = pool.acquire();

            event.timestamp = timestamp;
            event.accelerating = exceedsThreshold;
            // Required because a node taken from the pool still links into the pool.
            event.next = null;

            // Add to the queue.
            if (newest != null) {
                newest.next = event;
            }

            newest = event;
            if (oldest == null) {
                oldest = event;
            }

            sampleCount++;
            if (exceedsThreshold) {
                acceleratingCount++;
            }
        }

        void clear() {
            // Always clear event data so that elements may be garbage collected.
            while (oldest != null) {
                Sample event = oldest;
                oldest = event.next;
                pool.release(event);
            }

            // Clear the rest at once.
            newest = null;
            sampleCount = 0;
            acceleratingCount = 0;
        }

        void purge(long oldestAllowed) {
            // Remove old items.
            while (sampleCount >= 4 && oldest != null && oldestAllowed - oldest.timestamp > 0L) {
                Sample oldEvent = oldest;
                if (oldEvent.accelerating) {
                    acceleratingCount--;
                }
                sampleCount--;

                oldest = oldEvent.next;
                if (oldest == null) {
                    newest = null;
                }
                pool.release(oldEvent);
            }
        }

        boolean isShaking() {
            // Shaking when the window spans at least a quarter second and at
            // least three quarters of its events exceed the threshold.
            return newest != null
                    && oldest != null
                    && newest.timestamp - oldest.timestamp >= 250000000L
                    && acceleratingCount >= (sampleCount >> 1) + (sampleCount >> 2);
        }
    }

    private final Listener listener;
    private final SampleQueue queue = new SampleQueue();
    private SensorManager sensorManager;
    private Sensor accelerometer;

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    /**
     * @return true if the device lets us use this algorithm.
     */
    public boolean start(SensorManager sensorManager) {
        // Already started, so registering is not repeated.
        if (null != this.accelerometer) {
            return true;
        }

        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (this.accelerometer != null) {
            this.sensorManager = sensorManager;
            // A non-null accelerometer marks this as started; stop() unregisters it and clears both fields.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        }

        return this.accelerometer != null;
    }

    public void stop() {
        if (this.accelerometer != null) {
            sensorManager.unregisterListener(this, accelerometer);
            queue.clear();
            this.sensorManager = null;
            this.accelerometer = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean exceedsThreshold = isAccelerating(event);
        long timestamp = event.timestamp; // nanos
        queue.add(timestamp, exceedsThreshold);
        if (queue.isShaking()) {
            // Empties the window after firing so that one shake does not fire again on the
            // readings that follow.
            queue.clear();
            listener.hearShake();
        }
    }

    private boolean isAccelerating(SensorEvent event) {
        float ax = event.values[0];
        float ay = event.values[1];
        float az = event.values[2];
        double magnitude = Math.sqrt(ax * ax + ay * ay + az * az);
        // Magnitude includes gravity, so a device at rest reads about 9.8 and stays below 13.
        return magnitude > 13.0;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
