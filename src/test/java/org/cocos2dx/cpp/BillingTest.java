/*
 * Drives GooglePlayBillingBinding's static entry points with the stubs folder's billing client
 * answering on the main looper. It then reads which native handlers ran from the log lines tagged
 * GameNative. Each test first launches AppActivity, since nativeCalls posts to its GL thread
 * through getInstance. Every call is followed by idle() so its posted answer runs before the next
 * step.
 */
package org.cocos2dx.cpp;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.TestStore;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** GooglePlayBillingBinding as the game's native code calls it; GameNative records the answers. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Before
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void unpaidPurchaseReachesTheGameAsAFailure() throws Exception {
        // The first expected native call, "onResponse", comes from this init.
        GooglePlayBillingBinding.init("coins,gems");
        idle();
        GooglePlayBillingBinding.purchase("gems");
        idle();
        // The billing flow answers USER_CANCELED with the message "no payment made for gems", and
        // the binding passes that message to onFailure.
        assertEquals(Arrays.asList("onResponse", "onFailure no payment made for gems"), nativeCalls());
    }

    @Test
    public void restoreReachesTheGameAndConsumesThePurchase() throws Exception {
        // Held before init, so the purchase query finds it.
        TestStore.holdPurchase("token-1", "coins");
        GooglePlayBillingBinding.init("coins,gems");
        idle();
        GooglePlayBillingBinding.queryPurchased();
        idle();
        assertEquals(Arrays.asList("onResponse", "onPurchased coins"), nativeCalls());
        // Consuming removes the token from the held list, so this proves the binding consumed the
        // purchase after reporting it.
        assertFalse(TestStore.holds("token-1"));
    }

    @Test
    public void purchaseOfAnIdThatInitDidNotNameDoesNothing() throws Exception {
        GooglePlayBillingBinding.init("coins");
        idle();
        GooglePlayBillingBinding.purchase("gems");
        idle();
        // The game gets no answer at all for an id that init did not list.
        assertEquals(Collections.emptyList(), nativeCalls());
    }

    @Test
    public void callsBeforeInitDoNothing() throws Exception {
        // Clears the private static instance gGpb, so the calls below meet no binding.
        Field instance = GooglePlayBillingBinding.class.getDeclaredField("gGpb");
        instance.setAccessible(true);
        instance.set(null, null); // as in a new process
        GooglePlayBillingBinding.purchase("coins");
        GooglePlayBillingBinding.queryPurchased();
        idle();
        assertEquals(Collections.emptyList(), nativeCalls());
    }

    /** What the native handlers received, once the GL thread has run all that was queued. */
    private static List<String> nativeCalls() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        // The latch counts down on the GL thread after the work queued there before it, so
        // awaiting it waits for those native calls.
        AppActivity.getInstance().runOnGLThread(drained::countDown);
        // Fails the test if the GL thread has not run the task within five seconds.
        assertTrue(drained.await(5, SECONDS));
        return ShadowLog.getLogsForTag("GameNative").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
