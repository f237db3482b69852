package android.support.v8.renderscript;

/**
 * Stand-in for the RenderScript support library's allocation shape: a width and a height.
 */
public class Type {
  final int width;
  final int height;

  Type(int pWidth, int pHeight) {
    width = pWidth;
    height = pHeight;
  }
}
