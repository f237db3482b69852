package com.squareup.seismic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The shake detector on the accelerometer: a shake is readings above 13 m/s², at least n/2 + n/4 of the n readings of
 * the last half second (at least four kept), spanning a quarter second or more.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    private SensorManager sensors;
    private Sensor accelerometer;
    private int shakes;
    private ShakeDetector detector;

    @Before
    public void setUp() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        detector = new ShakeDetector(() -> shakes++);
        assertTrue(detector.start(sensors));
    }

    /** Readings 50 ms apart from {@code fromMs}, each with the given strength along x (gravity along y). */
    private void readings(long fromMs, float... strengths) {
        for (int i = 0; i < strengths.length; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp((fromMs + 50L * i) * 1_000_000L).setValues(new float[] {strengths[i], 9.8f, 0f}).build());
        }
    }

    @Test
    public void aPhoneAtRestIsNoShake() {
        readings(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(0, shakes);
    }

    @Test
    public void strongReadingsOverAQuarterSecondAreOneShake() {
        // Six strong readings span 250 ms: the sixth completes the shake, and the window starts afresh.
        readings(0, 12, 12, 12, 12, 12);
        assertEquals(0, shakes);
        readings(250, 12);
        assertEquals(1, shakes);
        readings(300, 12, 12, 12, 12, 12);
        assertEquals(1, shakes);
        readings(550, 12);
        assertEquals(2, shakes);
    }

    @Test
    public void oneStrongReadingInThreeIsNoShake() {
        readings(0, 12, 0, 0, 12, 0, 0, 12, 0, 0, 12, 0, 0, 12, 0, 0);
        assertEquals(0, shakes);
    }

    @Test
    public void readingsOlderThanHalfASecondLeaveTheWindow() {
        // After a quiet second the window holds eleven weak readings; the seventh strong one outweighs them.
        readings(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        readings(1050, 12, 12, 12, 12, 12, 12);
        assertEquals(0, shakes);
        readings(1350, 12);
        assertEquals(1, shakes);
    }

    @Test
    public void aStoppedDetectorHearsNothing() {
        detector.stop();
        readings(0, 12, 12, 12, 12, 12, 12, 12);
        assertEquals(0, shakes);
        assertFalse(shadowOf(sensors).hasListener(detector));
    }
}
