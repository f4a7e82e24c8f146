/*
 * Drives the app under Robolectric to check the SDK's StateManager as the app starts and runs.
 * Setting up the first activity moves the state from not started to started and active. A popup
 * push that arrives before presentation is allowed is stored but starts no activity, and enabling
 * presentation then starts ObsalioWebViewPopupActivity. All steps run in order on one shared state
 * object, and stopping the screen at the end must clear the active flag.
 */
package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The SDK starts with the app, follows its screens, and shows popups once allowed. */
@RunWith(RobolectricTestRunner.class)
public class ObsalioStartTest {

    @Test
    public void startsWithTheAppAndPresentsAPopupOnceAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        StateManager state = NMSDKModule.getStateManager();
        assertFalse(state.isSDKStarted());

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(state.isSDKStarted());
        assertTrue(state.isAppActive());

        // A popup push is kept while presentation is not allowed.
        Bundle data = new Bundle();
        data.putString("_nm", "{\"pid\":\"p1\",\"piid\":\"i1\",\"pt\":3,\"act\":{\"at\":3,\"url\":\"http://localhost/p\"}}");
        new PushManager().handlePushMessage(app, "sender", data);
        assertEquals("p1", state.getPopup().getId());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Enabling presentation is what releases the stored popup; the started intent is read from
        // the application's shadow, because the popup is not started by the test's screen.
        Obsalio.enablePopupPresentation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ObsalioWebViewPopupActivity.class.getName(), started.getComponent().getClassName());

        screen.pause().stop();
        assertFalse(state.isAppActive());
    }
}
