package unnamed;

import com.bumptech.glide.load.Option;

/**
 * 所需降采样方法的全局选项
 */
public abstract class DownsampleStrategy {

    /**
     * 降采样后图像的宽高不小于请求的宽高，采样大小按质量取整
     */
    public static final DownsampleStrategy AT_LEAST = new AtLeast();
    /**
     * 降采样后图像的宽高不超过请求的宽高，采样大小按内存取整
     */
    public static final DownsampleStrategy AT_MOST = new AtMost();
    /**
     * 按比例缩放，使图像完整放入请求的宽高之内
     */
    public static final DownsampleStrategy DEFAULT = new Default();
    /**
     * 与 {@link DownsampleStrategy#DEFAULT} 相同，但缩放系数不超过 1，即不放大图像
     */
    public static final DownsampleStrategy CENTER_INSIDE = new CenterInside();
    /**
     * 按比例缩放，使图像填满请求的宽高
     */
    public static final DownsampleStrategy CENTER_OUTSIDE = new CenterOutside();
    /**
     * 不进行缩放
     */
    public static final DownsampleStrategy NONE = new None();

    /**
     * 默认采样策略
     */
    public static final DownsampleStrategy defaultStrategy = CENTER_OUTSIDE;

    /**
     * 如果不进行设置，会默认使用 {@link DownsampleStrategy#defaultStrategy}
     */
    public static final Option<DownsampleStrategy> OPTION =
            Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
                    defaultStrategy);

    /**
     * 为 true 时 {@link DownsampleStrategy#DEFAULT} 按精确比例缩放并优先保证质量
     */
    public static final boolean qualityFirst = true;


    /**
     * 返回图片降采样的系数
     * 如果返回0.5,那么图片会减小到原图的一半
     * 如果返回2.0,那么图片将是原图的两倍
     *
     * @param sourceWidth  原图片宽度
     * @param sourceHeight 原图片高度
     * @param requestedWidth 请求的宽度
     * @param requestedHeight 请求的高度
     */
    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                         int requestedHeight);

    /**
     * 返回计算采样大小时使用的取整方式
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
            // 取不小于该比例的 2 的幂作为采样大小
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
