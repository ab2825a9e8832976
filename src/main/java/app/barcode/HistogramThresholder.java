/*
 * Holds a luminance source, a reusable byte buffer that starts as the shared empty array, a
 * 32-slot histogram and a bit grid. The static threshold estimator reads only the histogram array
 * passed to it, not these fields. It returns a luminance cutoff or throws NotFoundException.
 */
package app.barcode;

import com.google.zxing.NotFoundException;

import scanner.LuminanceSource;

public final class HistogramThresholder {
    public static final byte[] EMPTY = new byte[0];
    public BitGrid matrix;
    /**
     * One count per luminance bucket, 32 buckets in all.
     */
    public final int[] counts = new int[32];
    public final LuminanceSource luminances;
    public byte[] luminanceBuffer;

    public HistogramThresholder(LuminanceSource source) {
        this.luminances = source;
        this.luminanceBuffer = EMPTY;
    }

    // Picks the deepest valley between the two strongest histogram peaks; throws NotFoundException
    // (undeclared) when the peaks lie too close together.
    public static int estimateThreshold(int[] counts) {
        try {
            int firstPeak = 0;
            int maxValue = 0;
            int maxCount = 0;
            for (int j = 0; j < counts.length; j++) {
                int value = counts[j];
                if (value > firstPeak) {
                    maxValue = j;
                    firstPeak = value;
                }
                if (value > maxCount) {
                    maxCount = value;
                }
            }
            int secondPeakScore = 0;
            int secondPeak = 0;
            for (int j = 0; j < counts.length; j++) {
                int distance = j - maxValue;
                // Weights each bucket by its squared distance from the tallest peak, so a far,
                // modest peak beats a tall neighbour of the first one.
                int score = counts[j] * distance * distance;
                if (score > secondPeakScore) {
                    secondPeak = j;
                    secondPeakScore = score;
                }
            }
            if (maxValue > secondPeak) {
                int temp = maxValue;
                maxValue = secondPeak;
                secondPeak = temp;
            }
            // With 32 buckets this needs the peaks at least 3 buckets apart; peaks at 10 and 12
            // fail.
            if (secondPeak - maxValue <= counts.length / 16) {
                throw NotFoundException.getNotFoundInstance();
            }
            int bestThreshold = secondPeak - 1;
            int maxScore = -1;
            for (int t = secondPeak - 1; t > maxValue; t--) {
                int distance2 = t - maxValue;
                // Prefers buckets far from the lower peak, near the upper one, and with few
                // pixels, because maxCount minus the count grows as the count shrinks.
                int score2 = distance2 * distance2 * (secondPeak - t) * (maxCount - counts[t]);
                if (score2 > maxScore) {
                    bestThreshold = t;
                    maxScore = score2;
                }
            }
            // Turns the bucket index into a luminance value by multiplying by 8, so bucket 12
            // gives 96.
            return bestThreshold << 3;
        } catch (Throwable thrown) {
            // Every throwable, including the undeclared checked NotFoundException, passes through
            // unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
