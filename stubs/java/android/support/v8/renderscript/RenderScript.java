package android.support.v8.renderscript;

import android.content.Context;

/**
 * Stand-in for the RenderScript support library's context (not served by any registry). Nothing
 * runs on a device: the blur of ScriptIntrinsicBlur is computed in Java.
 */
public class RenderScript {
  private RenderScript() {}

  public static RenderScript create(Context ctx) {
    return new RenderScript();
  }

  public void destroy() {}
}
