/*
 * Checks the start-up path on Robolectric. The manifest's application class must be MyApplication
 * and its launcher intent must target AppActivity. The main looper is drained before and after the
 * launch. The activity must then be resumed and registered as the static instance, with the native
 * ad view hidden.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tiles.piano.anime.music.tiles.R;

/** The start: the manifest's application and its launcher activity, run to resumed. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsTheGameUnderMyApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // Null if the manifest declares no launcher activity, which then fails on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

        // as on a device, the application's queued work runs before the launch
        shadowOf(Looper.getMainLooper()).idle();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isResumed());
        assertEquals(activity, AppActivity.getInstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
        // The ad view stays GONE until showNativeAd is called, even after the looper has drained
        // the ad's load.
        assertEquals(View.GONE, activity.findViewById(R.id.unified_ad_view).getVisibility());
    }
}
