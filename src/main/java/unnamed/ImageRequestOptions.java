package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide options that the app's remote images load with: Glide's defaults.
 */
public final class ImageRequestOptions {

    public static RequestOptions create() {
        return new RequestOptions();
    }
}
