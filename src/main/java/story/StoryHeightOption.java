/*
 * Base type for story height options; the one variant shown carries a height multiplier fixed at
 * zero.
 */
package story;

public abstract class StoryHeightOption {
    public static final class AdjustFirstStoryHeight extends StoryHeightOption {
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any two AdjustFirstStoryHeight instances are equal, because the multiplier check
            // below compares 0 with 0 and cannot fail.
            if (!(o instanceof StoryHeightOption.AdjustFirstStoryHeight)) {
                return false;
            }
            // The height multiplier is fixed at 0 for every instance
            Float heightMultiplier = 0.0F;
            if (!heightMultiplier.equals(0.0F)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash fits equals: all instances are equal, so they share one hash.
            return Float.hashCode(0.0F);
        }

        @Override
        public final String toString() {
            return "AdjustFirstStoryHeight(heightMultiplier=0.0)";
        }
    }
}
