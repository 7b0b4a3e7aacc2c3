/*
 * Tests ParcelHelper's ad preloader lookup, its lax StrictMode runner, and its feature and
 * reflection checks under Robolectric, reading what they log through ShadowLog. Tests that put
 * entries into shared singletons clear them in finally blocks, so later tests start empty.
 */
package app.auth.pigeon;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.StrictMode;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import adformat.AdType;
import services.Preloader;
import services.PreloaderRegistry;
import webfeatures.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class AdsAndFeaturesTest {
    static boolean logged(String msg) {
        // Matches the message exactly against every captured log entry, whatever its tag.
        return ShadowLog.getLogs().stream().anyMatch(l -> msg.equals(l.msg));
    }

    @Test
    public void rewardedPreloader() {
        assertNull(ParcelHelper.getRewardedPreloader());
        // An empty registry must answer null and also log the initialization hint.
        assertTrue(logged("Failed to get a preloader. Call MobileAds.initialize() prior to calling preload APIs."));
        Preloader preloader = new Preloader();
        PreloaderRegistry.instance().put(AdType.REWARDED, preloader);
        try {
            assertSame(preloader, ParcelHelper.getRewardedPreloader());
        } finally {
            PreloaderRegistry.instance().clear();
        }
    }

    @Test
    public void laxStrictMode() {
        Context context = RuntimeEnvironment.getApplication();
        StrictMode.ThreadPolicy old = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().penaltyLog().build();
        StrictMode.setThreadPolicy(old);
        String lax = new StrictMode.ThreadPolicy.Builder(old).permitDiskReads().permitDiskWrites().build().toString();
        // The lax policy must differ from the strict one, or the next check could not tell which
        // policy was in force.
        assertNotEquals(old.toString(), lax);
        assertEquals(lax, ParcelHelper.runWithLaxStrictMode(context, () -> StrictMode.getThreadPolicy().toString()));
        assertEquals(old.toString(), StrictMode.getThreadPolicy().toString());
        // A throwing task gives null and is logged, and the check after it shows that the old
        // policy is restored on this path too.
        assertNull(ParcelHelper.runWithLaxStrictMode(context, () -> {
            throw new IOException("disk");
        }));
        assertEquals(old.toString(), StrictMode.getThreadPolicy().toString());
        assertTrue(logged("Unexpected exception.") && logged("StrictModeUtil.runWithLaxStrictMode"));
    }

    @Test
    public void featureAndReflectionChecks() {
        assertFalse(ParcelHelper.isFeatureSupported("NO_SUCH_FEATURE"));
        assertTrue(logged("Unknown feature NO_SUCH_FEATURE"));
        // A known feature stays false until its name is added to FeatureFlags.root.
        assertFalse(ParcelHelper.isFeatureSupported("WEB_MESSAGE_ARRAY_BUFFER"));
        FeatureFlags.root.add("WEB_MESSAGE_ARRAY_BUFFER");
        try {
            assertTrue(ParcelHelper.isFeatureSupported("WEB_MESSAGE_ARRAY_BUFFER"));
        } finally {
            FeatureFlags.root.clear();
        }
        assertTrue(ParcelHelper.runReflectionCheck("present", () -> true));
        assertFalse(ParcelHelper.runReflectionCheck("answered false", () -> false));
        // ClassNotFoundException and NoSuchMethodException both count as false and are logged with
        // the check's label, as the next assertion expects.
        assertFalse(ParcelHelper.runReflectionCheck("cls", () -> Class.forName("no.Such")));
        assertFalse(ParcelHelper.runReflectionCheck("method", () -> String.class.getMethod("nope")));
        assertTrue(logged("answered false") && logged("ClassNotFound: cls") && logged("NoSuchMethod: method"));
    }
}
