package android.support.v8.renderscript;

import android.graphics.Bitmap;

/**
 * Stand-in for the RenderScript support library's allocation: the ARGB pixels of a bitmap in an
 * int array.
 */
public class Allocation {
  final Type type;
  final int[] pixels;

  private Allocation(Type pType) {
    type = pType;
    pixels = new int[pType.width * pType.height];
  }

  public static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
    final Allocation allocation = new Allocation(new Type(b.getWidth(), b.getHeight()));
    b.getPixels(allocation.pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
    return allocation;
  }

  public static Allocation createTyped(RenderScript rs, Type type) {
    return new Allocation(type);
  }

  public Type getType() {
    return type;
  }

  public void copyTo(Bitmap b) {
    b.setPixels(pixels, 0, type.width, 0, 0, type.width, type.height);
  }
}
