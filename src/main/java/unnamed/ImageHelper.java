package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selradex.isg.R;

/**
 * Loads a remote image into a view, with the plain status art while it loads or when it fails.
 */
public final class ImageHelper {

    private ImageHelper() {
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(R.drawable.baggage_status).error(R.drawable.baggage_status).into(view);
    }
}
