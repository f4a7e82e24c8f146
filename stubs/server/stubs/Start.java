// The program's start: starts the stand-ins on loopback, launches the launcher activity under
// Robolectric and prints what each screen shows.
package stubs;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.selradex.isg.app.SplashActivity;

/**
 * The program's start: starts the stand-ins on loopback, points the app's settings at them,
 * launches the launcher activity under Robolectric (the app's host) and prints what each screen
 * shows. Run by `mvn -B -q test-compile exec:exec@start` (see README). With -Dstart.backend=off
 * the backend stand-in is not started; -Dstart.taps="A,B" taps the shown texts A, then B, printing
 * each screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Start {

    /** The stand-ins start first: the app reads its settings when Robolectric creates it. */
    public static void main(String[] args) throws Exception {
        Stands stands = Stands.start(!"off".equals(System.getProperty("start.backend")));
        boolean ok = JUnitCore.runClasses(Start.class).wasSuccessful();
        stands.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Animations end at their first frame, else an endless one (the flight detail's airplane)
        // keeps the main looper busy and a settle never returns.
        ValueAnimator.setDurationScale(0f);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        print("SplashActivity", screen);
        screen = next(screen);
        String taps = System.getProperty("start.taps", "");
        for (String text : taps.isEmpty() ? new String[0] : taps.split(",")) {
            View target = find(screen.getWindow().getDecorView(), text.trim());
            System.out.println(">> tap \"" + text.trim() + "\"" + (target == null ? ": not shown" : ""));
            if (target == null) {
                break;
            }
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
            settle();
            Activity opened = next(screen);
            if (opened == screen) {
                print(screen.getClass().getSimpleName(), screen);
            }
            screen = opened;
        }
    }

    /** Launches and prints the activity that the screen started, if any. */
    static Activity next(Activity screen) throws Exception {
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            if (next != null) {
                System.out.println("== intent " + next.getAction() + " " + next.getDataString());
            }
            return screen;
        }
        Activity opened = Robolectric.buildActivity(
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
            .setup().get();
        settle();
        print(next.getComponent().getShortClassName(), opened);
        return opened;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the stand-ins answer and the main thread deliver. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    static void print(String screen, Activity activity) {
        System.out.println("== " + screen + (activity.isFinishing() ? " (finished)" : ""));
        dump(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            dump(dialog.getWindow().getDecorView(), "    ");
        }
    }

    static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getResources() != null ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
            }
        }
    }

    static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
