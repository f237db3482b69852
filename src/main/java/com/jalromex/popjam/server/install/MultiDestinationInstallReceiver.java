/*
 * Broadcast receiver that passes each received intent, unchanged, to the object returned by
 * JCApp.getDeepLinkManager for the receiving context.
 */
package com.jalromex.popjam.server.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalromex.popjam.JCApp;

public class MultiDestinationInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        JCApp.getDeepLinkManager(context).handleIntent(intent);
    }
}
