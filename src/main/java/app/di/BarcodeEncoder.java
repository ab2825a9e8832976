/*
 * Renders text as a barcode bitmap: ZXing encodes it into a bit matrix, and each matrix cell
 * becomes one ARGB pixel, set cells in one color and clear cells in the other.
 */
package app.di;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public final class BarcodeEncoder {
    /**
     * The requested width is fixed at 3000 and i2 is the requested height; i3 colors set cells and
     * i4 clear cells, both as ARGB ints.
     */
    public static Bitmap encode(String str, BarcodeFormat barcodeFormat, int i2, int i3, int i4) {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(str, barcodeFormat, 3000, i2, null);
        } catch (Exception e) {
            // The method declares no exceptions, so the writer failure is rethrown unchecked
            throw sneakyThrow(e instanceof WriterException ? e : new WriterException(e));
        }
        // The bitmap takes the size of the matrix the writer returns, not the requested size.
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Pixels are packed row by row: row y starts at y * width, e.g. in a 3000-wide matrix cell
        // (5, 2) lands at index 6005.
        int[] iArr = new int[width * height];
        for (int i5 = 0; i5 < height; i5++) {
            int i6 = i5 * width;
            for (int i7 = 0; i7 < width; i7++) {
                iArr[i6 + i7] = bitMatrix.get(i7, i5) ? i3 : i4;
            }
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because rows are packed with no padding.
        bitmapCreateBitmap.setPixels(iArr, 0, width, 0, 0, width, height);
        return bitmapCreateBitmap;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
