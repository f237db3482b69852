package android.support.v8.renderscript;

/**
 * Stand-in for the RenderScript support library's Gaussian blur, computed in Java: a horizontal
 * then a vertical pass over each ARGB channel, with the edge pixels repeated, sigma = 0.4 * radius
 * + 0.6 as the intrinsic uses.
 */
public class ScriptIntrinsicBlur {
  private Allocation input;
  private float radius = 5f;

  private ScriptIntrinsicBlur() {}

  public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
    return new ScriptIntrinsicBlur();
  }

  public void setRadius(float pRadius) {
    if(pRadius <= 0 || pRadius > 25) {
      throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
    }
    radius = pRadius;
  }

  public void setInput(Allocation ain) {
    input = ain;
  }

  public void forEach(Allocation aout) {
    final int width = input.type.width;
    final int height = input.type.height;
    final int reach = (int) Math.ceil(radius);
    final double sigma = 0.4 * radius + 0.6;
    final double[] weights = new double[2 * reach + 1];
    double sum = 0;
    for(int i = -reach; i <= reach; i++) {
      weights[i + reach] = Math.exp(-(i * i) / (2 * sigma * sigma));
      sum += weights[i + reach];
    }
    for(int i = 0; i < weights.length; i++) {
      weights[i] /= sum;
    }
    final int[] rows = new int[width * height];
    pass(input.pixels, rows, width, height, 1, width, weights, reach);
    pass(rows, aout.pixels, height, width, width, 1, weights, reach);
  }

  /**
   * Blurs along lines of the given length; step moves along a line, lineStep to the next line.
   */
  private static void pass(int[] from, int[] to, int length, int lines, int step, int lineStep, double[] weights,
      int reach) {
    for(int line = 0; line < lines; line++) {
      final int start = line * lineStep;
      for(int x = 0; x < length; x++) {
        double a = 0, r = 0, g = 0, b = 0;
        for(int k = -reach; k <= reach; k++) {
          final int pixel = from[start + Math.min(length - 1, Math.max(0, x + k)) * step];
          final double w = weights[k + reach];
          a += w * (pixel >>> 24);
          r += w * ((pixel >> 16) & 0xff);
          g += w * ((pixel >> 8) & 0xff);
          b += w * (pixel & 0xff);
        }
        to[start + x * step] = ((int) Math.round(a) << 24) | ((int) Math.round(r) << 16) | ((int) Math.round(g) << 8)
            | (int) Math.round(b);
      }
    }
  }
}
