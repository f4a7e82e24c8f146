/*
 * Forwards every Android activity lifecycle callback one-to-one to a CallbacksHandler, passing the
 * same arguments. The constructor runs NMMainModule's dependency setup with the given context
 * before it creates the handler.
 */
package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class NMActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final CallbacksHandler callbacksHandler;

    public NMActivityLifecycleCallbacks(Context context) {
        // This call comes before the handler is constructed, so the setup is already done when the
        // handler is created.
        NMMainModule.INSTANCE.initializeDI(context);

        this.callbacksHandler = new CallbacksHandler();
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
        callbacksHandler.handleCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        callbacksHandler.handleDestroyed(activity);
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        callbacksHandler.handlePaused(activity);
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        callbacksHandler.handleResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        callbacksHandler.handleSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        callbacksHandler.handleStarted(activity);
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        callbacksHandler.handleStopped(activity);
    }
}
