/*
 * Stand-in for the maker's image library, which is not served: a box blur of the given radius,
 * run across the rows and then down the columns.
 */
package core.common.util.image;

import android.graphics.Bitmap;

public final class BlurUtil {

    private BlurUtil() {
    }

    /** Returns a blurred copy; the source bitmap is left as it is. */
    public static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rows = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            blurLine(pixels, rows, y * width, 1, width, radius);
        }
        for (int x = 0; x < width; x++) {
            blurLine(rows, pixels, x, width, height, radius);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Averages each of the line's pixels with up to radius neighbours on either side. */
    private static void blurLine(int[] in, int[] out, int start, int step, int length, int radius) {
        for (int i = 0; i < length; i++) {
            int from = Math.max(0, i - radius);
            int to = Math.min(length - 1, i + radius);
            int[] sums = new int[4];
            for (int j = from; j <= to; j++) {
                int color = in[start + j * step];
                for (int c = 0; c < 4; c++) {
                    sums[c] += (color >>> (c * 8)) & 0xff;
                }
            }
            int count = to - from + 1;
            int color = 0;
            for (int c = 0; c < 4; c++) {
                color |= (sums[c] / count) << (c * 8);
            }
            out[start + i * step] = color;
        }
    }
}
