package com.squareup.a;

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
     * Singly linked node: c points to the next node, a holds a timestamp in nanoseconds, b whether
     * that reading exceeded the threshold.
     */
    static class b {
        // Pooling
        b c;

        long a;
        boolean b;
    }

    static class c {
        /** Available items. */
        private b a;

        /**
         * Reuses a pooled node or allocates one when the pool is empty; the node's link is left as
         * it was, so callers must reset it.
         */
        b a() {
            b event = a;
            if (event == null) {
                event = new b();
            } else {
                a = event.c;
            }
            return event;
        }

        void a(b event) {
            // Pushes the node onto the pool, overwriting its link.
            event.c = a;
            a = event;
        }
    }

    static class d {
        // Pooling
        private final c a = new c();

        /** Oldest event in window. */
        private b b;
        /** Newest event in window. */
        private b c;
        /** Number of events in window. */
        private int d;

        /** Number of shaking events in window. */
        private int e;

        void a(long timestamp, boolean exceedsThreshold) {
            // Trim window first so that the max allowed events are present.
            a(timestamp - 500000000L);

            b event = a.a();

            event.a = timestamp;
            event.b = exceedsThreshold;
            // Required because a node taken from the pool still links into the pool.
            event.c = null;

            // Add to the queue.
            if (c != null) {
                c.c = event;
            }

            c = event;
            if (b == null) {
                b = event;
            }

            d++;
            if (exceedsThreshold) {
                e++;
            }
        }

        void a() {
            // Always clear event data so that elements may be garbage collected.
            while (b != null) {
                b event = b;
                b = event.c;
                a.a(event);
            }

            // Clear the rest at once.
            c = null;
            d = 0;
            e = 0;
        }

        void a(long oldestAllowed) {
            // Remove old items.
            while (d >= 4 && b != null && oldestAllowed - b.a > 0L) {
                b oldEvent = b;
                if (oldEvent.b) {
                    e--;
                }
                d--;

                b = oldEvent.c;
                if (b == null) {
                    c = null;
                }
                a.a(oldEvent);
            }
        }

        boolean b() {
            // Shaking when the window spans at least a quarter second and at
            // least three quarters of its events exceed the threshold.
            return c != null
                    && b != null
                    && c.a - b.a >= 250000000L
                    && e >= (d >> 1) + (d >> 2);
        }
    }

    private final Listener b;
    private final d a = new d();
    private SensorManager c;
    private Sensor d;

    public ShakeDetector(Listener listener) {
        this.b = listener;
    }

    /**
     * @return true if the device lets us use this algorithm.
     */
    public boolean start(SensorManager sensorManager) {
        // Already started, so registering is not repeated.
        if (null != this.d) {
            return true;
        }

        this.d = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (this.d != null) {
            this.c = sensorManager;
            // A non-null d marks this as started; stop() unregisters it and clears both fields.
            sensorManager.registerListener(this, d, SensorManager.SENSOR_DELAY_FASTEST);
        }

        return this.d != null;
    }

    public void stop() {
        if (this.d != null) {
            c.unregisterListener(this, d);
            a.a();
            this.c = null;
            this.d = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean exceedsThreshold = a(event);
        long timestamp = event.timestamp; // nanos
        a.a(timestamp, exceedsThreshold);
        if (a.b()) {
            // Empties the window after firing so that one shake does not fire again on the
            // readings that follow.
            a.a();
            b.hearShake();
        }
    }

    private boolean a(SensorEvent event) {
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
