package com.jalromex.apputils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The main thread as an Executor, for future callbacks that touch views. Each command is posted,
 * so it runs later even when execute is called on the main thread.
 */
public final class UI {
  private static final Executor EXECUTOR = new Executor() {
    @Override public void execute(Runnable command) {
      new Handler(Looper.getMainLooper()).post(command);
    }
  };

  private UI() {}

  public static Executor uiExecutor() {
    return EXECUTOR;
  }
}
