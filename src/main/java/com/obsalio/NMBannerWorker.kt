/*
 * Shows a banner push in the background. createAndStart packs the push's JSON and its data bundle,
 * each data key under the "data." prefix, into a WorkManager input and enqueues one worker. doWork
 * unpacks both, builds the notification through NMNotificationHelper, waits on Glide for the big
 * picture and posts the notification with the picture or without it.
 */
package com.obsalio

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide

/**
 * Shows a banner push (style 5): downloads its picture ("bp") off the main thread and shows it as
 * the notification's big picture.
 */
class NMBannerWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val pushObject = GsonUtil.gson().fromJson(inputData.getString(KEY_PUSH_OBJECT), ObsalioPushObject::class.java)
        val data = Bundle()
        // Only prefixed keys are copied back, with the prefix stripped, so the bundle matches the
        // one createAndStart got; the "push_object" key has no prefix and stays out.
        inputData.keyValueMap.forEach { (key, value) ->
            if (key.startsWith(DATA_PREFIX)) data.putString(key.removePrefix(DATA_PREFIX), value as String?)
        }
        val builder = NMSDKModule.notificationHelper.createNotificationBuilder(data, pushObject)
        try {
            // get() blocks this worker thread until Glide finishes; any exception falls to the
            // catch below.
            val banner = Glide.with(applicationContext).asBitmap().load(pushObject.pushStyle.bigPicturePath).submit().get()
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(banner))
        } catch (e: Exception) {
            NMSDKModule.logger.d("Banner image cannot be downloaded. Simple text push will be shown!")
        }
        NMSDKModule.notificationHelper.showNotification(pushObject, builder.build())
        // Success is returned even when the picture failed, so WorkManager does not run the work
        // again.
        return Result.success()
    }

    companion object {
        private const val KEY_PUSH_OBJECT = "push_object"
        private const val DATA_PREFIX = "data."

        fun createAndStart(context: Context, json: String, data: Bundle) {
            val input = Data.Builder().putString(KEY_PUSH_OBJECT, json)
            // Bundle.getString gives null for a value that is not a string, so such a value
            // travels as null.
            data.keySet().forEach { key -> input.putString(DATA_PREFIX + key, data.getString(key)) }
            // The library's start-up provider is not merged here, so WorkManager starts on first use.
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
            }
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequest.Builder(NMBannerWorker::class.java).setInputData(input.build()).build()
            )
        }
    }
}
