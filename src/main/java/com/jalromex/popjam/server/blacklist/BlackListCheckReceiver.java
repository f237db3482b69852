package com.jalromex.popjam.server.blacklist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.common.util.concurrent.Futures;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.utils.UiUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import app.logging.AppLogger;

/**
 * Fetches the blacklist from the server and applies it to the feed.
 */
public class BlackListCheckReceiver extends BroadcastReceiver {

  @Override
  public void onReceive( Context context, Intent intent ) {

    AppLogger.log("BlackListCheckReceiver onReceive!");

    // Does nothing unless UiUtils.isReady passes, so a broadcast received before then is dropped.
    // Nothing here retries it.
    if (UiUtils.isReady(context)) {

      AppLogger.log("BlackListCheckReceiver run!");

      // Fetch the blacklist and handle the response on the network executor
      Futures.addCallback(JCApp.getThriftClient().getBlackList(), new BlacklistResponseCallback(this, context), MCExecutors.network());
    }
  }
}
