package unnamed;

import com.bumptech.glide.load.Option;

/**
 * Indicates the algorithm to use when downsampling images.
 */
public abstract class DownsampleStrategy {

    /**
     * The downsampled width and height are at least the requested ones; the sample size is rounded
     * for quality.
     */
    public static final DownsampleStrategy AT_LEAST = new AtLeast();
    /**
     * The downsampled width and height are at most the requested ones; the sample size is rounded
     * for memory.
     */
    public static final DownsampleStrategy AT_MOST = new AtMost();
    /**
     * Scales proportionally so the whole image fits within the requested width and height.
     */
    public static final DownsampleStrategy DEFAULT = new Default();
    /**
     * Like {@link DownsampleStrategy#DEFAULT}, but the scale factor is at most 1, so the image is
     * never enlarged.
     */
    public static final DownsampleStrategy CENTER_INSIDE = new CenterInside();
    /**
     * Scales proportionally so the image fills the requested width and height.
     */
    public static final DownsampleStrategy CENTER_OUTSIDE = new CenterOutside();
    /**
     * Does not scale.
     */
    public static final DownsampleStrategy NONE = new None();

    /**
     * The default downsampling strategy.
     */
    public static final DownsampleStrategy defaultStrategy = CENTER_OUTSIDE;

    /**
     * When it is not set, {@link DownsampleStrategy#defaultStrategy} is used.
     */
    public static final Option<DownsampleStrategy> OPTION =
            Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
                    defaultStrategy);

    /**
     * When true, {@link DownsampleStrategy#DEFAULT} scales by the exact ratio and favours quality.
     */
    public static final boolean qualityFirst = true;


    /**
     * Returns the factor by which the image is scaled.
     * A factor of 0.5 shrinks the image to half its original size;
     * a factor of 2.0 makes it twice the original size.
     *
     * @param sourceWidth  the original image's width
     * @param sourceHeight the original image's height
     * @param requestedWidth the requested width
     * @param requestedHeight the requested height
     */
    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                         int requestedHeight);

    /**
     * Returns the rounding used when the sample size is computed.
     */
    public abstract SampleSizeRounding getRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                         int requestedHeight);

    /**
     * Tells the caller how to round the sample size: MEMORY for AT_MOST, QUALITY for AT_LEAST and
     * the other exact-scale strategies.
     */
    public enum SampleSizeRounding {
        MEMORY,
        QUALITY
    }

    public static class AtLeast extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                    int requestedHeight) {
            // Integer division, so a requested width or height of 0 throws ArithmeticException.
            // Example: 1000x800 into 300x300 gives min(3, 2) = 2, so the factor is 0.5 and the
            // result is 500x400, never below the request.
            int minIntegerFactor =
                    Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            // A factor of 0 means the source is already smaller than the request, so no scaling is
            // applied and nothing is enlarged.
            return minIntegerFactor == 0 ? 1f : 1f / Integer.highestOneBit(minIntegerFactor);
        }

        @Override
        public SampleSizeRounding getRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                              int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }
    }

    public static class AtMost extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                    int requestedHeight) {
            // Float division rounded up. Example: 1000x800 into 300x300 gives max(2.67, 3.33) =
            // 3.33, which rounds up to 4.
            int maxIntegerFactor = (int) Math.ceil(Math.max((float) sourceHeight / requestedHeight,
                    (float) sourceWidth / requestedWidth));
            // The sample size is the smallest power of two not below this factor.
            int lesserSampleSize = Math.max(1, Integer.highestOneBit(maxIntegerFactor));
            // If the power of two is below the factor, it is doubled. So a factor of 3 becomes 4,
            // and the output never exceeds the request.
            return 1f / (lesserSampleSize << (lesserSampleSize >= maxIntegerFactor ? 0 : 1));
        }

        @Override
        public SampleSizeRounding getRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                              int requestedHeight) {
            return SampleSizeRounding.MEMORY;
        }
    }

    public static class Default extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                    int requestedHeight) {
            if (qualityFirst) {
                // The smaller ratio keeps the whole image inside the request. Example: 1000x800
                // into 300x300 gives min(0.3, 0.375) = 0.3, so the result is 300x240. Smaller
                // sources get a factor above 1.
                return Math.min(requestedWidth / (float) sourceWidth,
                        requestedHeight / (float) sourceHeight);
            } else {
                int initialSampleSize = Math.max(sourceHeight / requestedHeight,
                        sourceWidth / requestedWidth);
                // A factor of 0 means the source already fits, so the factor is 1.
                return initialSampleSize == 0 ? 1f : 1f / Integer.highestOneBit(initialSampleSize);
            }
        }

        @Override
        public SampleSizeRounding getRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                              int requestedHeight) {
            return qualityFirst ? SampleSizeRounding.QUALITY : SampleSizeRounding.MEMORY;
        }
    }

    public static class CenterInside extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                    int requestedHeight) {
            float DefScaleFactor =
                    DEFAULT.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
            // Capping at 1 means small sources keep their size instead of being enlarged.
            float simpleCenterFactor = Math.min(1.f, DefScaleFactor);

            return simpleCenterFactor;
        }

        @Override
        public SampleSizeRounding getRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                              int requestedHeight) {
            // Exact comparison works because Math.min returns the literal 1.f when capped. Without
            // downscaling the rounding is QUALITY; otherwise it follows DEFAULT.
            return this.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.f
                    ? SampleSizeRounding.QUALITY : DEFAULT.getRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        }
    }

    public static class CenterOutside extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                    int requestedHeight) {
            // The larger ratio makes both sides cover the request. Example: 1000x800 into 300x300
            // gives 0.375, so the result is 375x300.
            return Math.max(requestedWidth / (float) sourceWidth,
                    requestedHeight / (float) sourceHeight);
        }

        @Override
        public SampleSizeRounding getRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                              int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }
    }

    public static class None extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                    int requestedHeight) {
            // Always 1, whatever the sizes.
            return 1f;
        }

        @Override
        public SampleSizeRounding getRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                                              int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }
    }
}
