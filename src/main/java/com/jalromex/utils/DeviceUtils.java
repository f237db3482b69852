/*
 * Builds a device display name: the model alone when it already starts with the manufacturer,
 * otherwise the manufacturer and model joined by a space.
 */
package com.jalromex.utils;

import android.os.Build;

public class DeviceUtils {
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return String.format("%s %s", manufacturer, model);
        }
    }
}
