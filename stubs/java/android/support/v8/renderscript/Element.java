package android.support.v8.renderscript;

/**
 * Stand-in for the RenderScript support library's element type: only U8_4 (one ARGB pixel).
 */
public class Element {
  private static final Element U8_4 = new Element();

  private Element() {}

  public static Element U8_4(RenderScript rs) {
    return U8_4;
  }
}
