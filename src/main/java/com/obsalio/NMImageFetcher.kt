/*
 * Downloads push images through Glide. Single pictures go straight to the caller's listener.
 * Carousel, product discovery and slider items are fetched one at a time on a background thread
 * and kept in a map keyed by path, so NMCarouselManager can read them later with getImage. The
 * done callback runs on the main thread once every item has been tried.
 */
package com.obsalio

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import java.util.concurrent.Executors

/**
 * Downloads a push's images with Glide. The images of carousel-like pushes are kept by path until
 * the push's images are cleared.
 */
class NMImageFetcher(private val context: Context) {

    /**
     * One thread, so batches of items are downloaded one after another in the order they were
     * asked for.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Written on the executor thread and read from other threads, so every access is wrapped in
     * synchronized(images).
     */
    private val images = HashMap<String, Bitmap>()

    fun fetchThumbnail(path: String, listener: RequestListener<Bitmap>) = fetch(path, listener)

    fun fetchLargeIcon(path: String, listener: RequestListener<Bitmap>) = fetch(path, listener)

    fun fetchBigPicture(path: String?, listener: RequestListener<Bitmap>) = fetch(path, listener)

    fun fetchCarouselImages(objects: List<ObsalioCarouselObject>?, done: () -> Unit) = fetchAll(objects, done)

    fun fetchProductDiscoveryImages(objects: List<ObsalioCarouselObject>?, done: () -> Unit) = fetchAll(objects, done)

    fun fetchSliderImages(objects: List<ObsalioCarouselObject>?, done: () -> Unit) = fetchAll(objects, done)

    fun getImage(path: String?): Bitmap? = synchronized(images) { images[path] }

    /** Forgets the kept images; the push id is not needed as they are kept for the last push only. */
    fun clearPushImages(pushId: String?) {
        synchronized(images) { images.clear() }
    }

    private fun fetch(path: String?, listener: RequestListener<Bitmap>) {
        // submit() without get(): the result reaches the caller only through the listener.
        Glide.with(context).asBitmap().load(path).listener(listener).submit()
    }

    private fun fetchAll(objects: List<ObsalioCarouselObject>?, done: () -> Unit) {
        executor.execute {
            // Items without a path, and items whose download throws, are skipped, so getImage
            // returns null for them; a repeated path keeps the later bitmap.
            objects.orEmpty().forEach { item ->
                val path = item.imagePath ?: return@forEach
                try {
                    val bitmap = Glide.with(context).asBitmap().load(path).submit().get()
                    synchronized(images) { images[path] = bitmap }
                } catch (_: Exception) {
                }
            }
            // Posted even when nothing was fetched, for example with a null list, so the caller is
            // always told.
            mainHandler.post(done)
        }
    }
}
