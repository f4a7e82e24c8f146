/*
 * Shows a list of Banner images in a RecyclerView, one row per banner, and leaves what a click
 * does to a subclass. onCreateViewHolder inflates item_flight_image into a BannerViewHolder, which
 * keeps the imImage view. onBindViewHolder loads the banner's image into that view with Glide and
 * hooks its click to onBannerClick. The context and list are kept as passed, so edits to the list
 * show only after the adapter is notified of them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selradex.isg.R;
import com.selradex.isg.response.Banner;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    @NotNull public final Context context;
    @NotNull public final List<Banner> banners;

    public BannerAdapter(
        @NotNull Context context,
        @NotNull List<Banner> banners
    ) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(banners, "banners");
        this.context = context;
        this.banners = banners;
    }

    @NotNull
    public final List<Banner> getBanners() {
        return this.banners;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    /**
     * Gets the position the row had at its last bind, because the listener captures it then rather
     * than asking the holder at click time.
     */
    public abstract void onBannerClick(int position);

    @NotNull
    @Override
    public BannerViewHolder onCreateViewHolder(
        @NotNull
        ViewGroup parent,
        int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself; passing the parent
        // still lets the layout's parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
        @NotNull
        BannerViewHolder holder,
        int position
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each row shows its own banner's image, and the click reports the row's position.
        Glide.with(this.context)
             .load(this.banners.get(position).getImage())
             .apply(ImageRequestOptions.create())
             .into(holder.getImageView());
        holder.getImageView().setOnClickListener(view -> onBannerClick(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size. An empty list binds no rows.
        return this.banners.size();
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public BannerViewHolder(
            @NotNull
            View itemView
        ) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Found once per holder, so every later bind reuses this view without another lookup.
            this.imageView = itemView.findViewById(R.id.imImage);
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }
}
