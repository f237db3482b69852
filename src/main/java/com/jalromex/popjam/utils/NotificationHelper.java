/*
 * Posts one notification with a title and body that, when tapped, opens an activity that can view
 * images. Each call rebuilds the builder and manager fields and posts under id 0, so a new
 * notification replaces the previous one.
 */
package com.jalromex.popjam.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.superawesome.popjamapac.R;

public class NotificationHelper {

        private Context context = null;
        private NotificationCompat.Builder builder = null;
        private NotificationManager notificationManager = null;

        public NotificationHelper(Context c){
            context = c;
        }

    public void showNotification(String title, String body){

        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context need not be an Activity.
        Intent appIntent = new Intent();
        appIntent.setAction(Intent.ACTION_VIEW);
        appIntent.setType("image/*");
        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, updating
        // it in place.
        PendingIntent pending = PendingIntent.getActivity(context, 0, appIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(Settings.System.DEFAULT_NOTIFICATION_URI).setContentIntent(pending);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O a notification needs an existing channel; creating channel "10001" again
        // on later calls does not change the lights or vibration it was first created with.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            String channel_name = "NOTIFICATION_CHANNEL_NAME";

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new
                    NotificationChannel("10001", channel_name, importance);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            assert notificationManager != null;
            builder.setChannelId("10001");
            notificationManager.createNotificationChannel(notificationChannel);
        }

        assert notificationManager != null;
        notificationManager.notify(0, builder.build());
    }

}
