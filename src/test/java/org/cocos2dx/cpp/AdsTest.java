/*
 * Robolectric tests of the app's ads: the open ad shown as a full-screen dialog at resume, and the
 * native ad view that showNativeAd fills, sizes and places. In the stubs folder's ads library a
 * non-empty unit id loads on the main looper and an empty one fails. Tests therefore drain that
 * looper with idle() before they check results.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tiles.piano.anime.music.tiles.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each open ad dialog shows its unit id, and each native headline is "Ad of " plus its id, so
     * these are the ids the tests expect the services to choose.
     */
    private static final String OPEN_HIGH = "ca-app-pub-0000000000000000/open-high-floor";
    private static final String NATIVE_HIGH = "ca-app-pub-0000000000000000/native-high-floor";

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() throws Exception {
        // the open ad's flags are static: each test starts as a new process would
        for (String flag : new String[] {"firstShowedOpenAd", "isShowingAd"}) {
            // The fields are private, hence reflection; set(null, ...) works only because they are
            // static, and renaming either field breaks every test at setup.
            Field field = AdMobOpenAdService.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.set(null, false);
        }
        idle(); // the open ads that MyApplication fetched load before the launch, as on a device
        // setup() runs create, start and resume, so onCreate starts the native ad load and the
        // first resume can show the open ad.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Drains the native ad load that onCreate posted, and anything the resume queued.
        idle();
    }

    @Test
    public void openAdShowsBestUnitAtFirstResumeAndAgainAfterFifteenSecondsAway() {
        // The dialog shown at the launch's first resume, with no time away.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(OPEN_HIGH, adText(first));

        first.dismiss(); // closing fetches again
        idle();
        // 16 s away is past the 15 s limit, so the resume shows the ad that the dismissal fetched.
        background(Duration.ofSeconds(16));

        Dialog second = ShadowDialog.getLatestDialog();
        // Each show() builds its own Dialog, so a different one proves a second show happened.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertEquals(OPEN_HIGH, adText(second));
    }

    @Test
    public void openAdDoesNotShowAfterFifteenSecondsOrLessAway() {
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        idle();
        // Exactly 15 s must not count as long enough.
        background(Duration.ofSeconds(15));
        // No newer dialog means no open ad showed on return.
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedOpenAdLoadLeavesTheUnitsThatLoaded() {
        ShadowDialog.getLatestDialog().dismiss();
        // A separate service whose first unit id is empty: that load fails while the second
        // succeeds, and showing must use the one that loaded.
        AdMobOpenAdService service = new AdMobOpenAdService((MyApplication) RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("", "ca-app-pub-0000000000000000/open-only")));
        service.fetchAd();
        idle();
        service.showAdIfAvailable(activity);
        assertEquals("ca-app-pub-0000000000000000/open-only", adText(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void nativeAdShowsFilledSizedAndPlacedThenHides() throws Exception {
        // Robolectric's default screen: 320 x 470 px; landscape media is 16:9
        assertEquals(1, AppActivity.showNativeAd(0.1f, false));

        View adView = activity.findViewById(R.id.unified_ad_view);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Ad of " + NATIVE_HIGH, ((TextView) activity.findViewById(R.id.ad_headline)).getText());
        assertEquals("A stand-in native ad", ((TextView) activity.findViewById(R.id.ad_body)).getText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals("Install", ((TextView) activity.findViewById(R.id.ad_call_to_action)).getText());
        assertNotNull(((ImageView) activity.findViewById(R.id.ad_app_icon)).getDrawable());
        assertNotNull(activity.findViewById(R.id.ad_media).getBackground());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) adView.getLayoutParams();
        // Width is the screen less a twelfth when fullWidth is false: 320 - 26 = 294 px.
        assertEquals(320 - 320 / 12, params.width);
        // Height is the 16:9 media height at 294 px wide, (int)(294 / 1.777...) = 165, plus 150,
        // giving 315.
        assertEquals((int) (294 / (16f / 9f)) + 150, params.height);
        // Bottom margin is normalizeHeight times screen height plus 50: (int)(470 * 0.1) = 47, so
        // 97.
        assertEquals((int) (470 * 0.1f) + 50, params.bottomMargin);
        // Left margin centres the narrower view: (320 - 294) / 2 = 13.
        assertEquals((320 - 294) / 2, params.leftMargin);

        // Reads the ad bound to the view through NativeAdView's private field nativeAd, so the
        // test depends on that field's name.
        Field bound = NativeAdView.class.getDeclaredField("nativeAd");
        bound.setAccessible(true);
        NativeAd shown = (NativeAd) bound.get(adView);
        idle(); // the next ad, loaded by show(), arrives while this one shows
        // The library's destroy() nulls the headline, so a headline here shows the arriving ad did
        // not release the shown one.
        assertNotNull(shown.getHeadline()); // not destroyed

        AppActivity.hideNativeAd();
        // hideNativeAd leaves the view in the layout but GONE.
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void nativeAdGivesZeroWithoutAnAdAndWhileOneShows() {
        // A new service whose load() was never called holds no ad, so show gives 0.
        assertEquals(0, new AdMobNativeAdService(activity).show(0.1f, false));

        assertEquals(1, AppActivity.showNativeAd(0.1f, true));
        // A second show while the first ad is visible gives 0, even with fullWidth true.
        assertEquals(0, AppActivity.showNativeAd(0.1f, true));
    }

    @Test
    public void jsonReaderGivesNoIdsForATypeTheFileLacks() {
        // A type key the file lacks yields an empty list, not null.
        assertTrue(new JsonReader().readUnitIdFromJson(activity, "banner").isEmpty());
    }

    /**
     * The open ad's show() makes a TextView of its unit id the dialog's content view, so it is the
     * first child of android.R.id.content.
     */
    private static String adText(Dialog dialog) {
        return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /**
     * Pause and stop, advance the looper clock by away, then restart and resume, as when the user
     * leaves and returns; the idle runs what the resume posted.
     */
    private void background(Duration away) {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(away);
        controller.restart().resume();
        idle();
    }

    /**
     * Runs every task now due on the main looper, where ad loads answer.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
