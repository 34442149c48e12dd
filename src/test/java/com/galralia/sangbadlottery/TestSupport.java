/*
 * Holds the setup every test class inherits, plus the waiting helpers the tests call. JUnit runs
 * the @BeforeClass backend start before any test of a subclass, and runs this class's @Before
 * manifest step before a subclass's own @Before methods. The main looper is paused, so posted work
 * runs only when idle or await turns it. idle advances simulated time in 100 ms steps with short
 * real sleeps for background threads, and await spins until a condition holds. The Remote Config
 * helpers wait through that same loop.
 */
package com.galralia.sangbadlottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import backend.BackendServer;

/**
 * What the tests share: the backend stand-in, the host's part of each application start, the app's
 * Remote Config fetch, the paused main looper. Test classes (and AppStart) extend it so that the
 * backend runs before their application starts.
 */
public abstract class TestSupport {
    /** Before the application starts, so that its Remote Config fetch reaches the backend stand-in. */
    @BeforeClass
    public static void startBackendBeforeTheApplication() {
        startBackend();
    }

    /**
     * The host's part: what Android does from src/main/AndroidManifest.xml for each application and
     * Robolectric does not here. It creates each provider the manifest declares (ProcessLifecycleOwner's,
     * Picasso's) and applies the back opt-in, which aapt v1 (API 29) drops from the binary manifest.
     */
    @Before
    public void startTheManifestsProvidersAndBackOptIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest is read from the source tree. parseBoolean gives false when the attribute
        // is absent.
        AndroidManifest manifest = new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null);
        app.getApplicationInfo().setEnableOnBackInvokedCallback(
                Boolean.parseBoolean(manifest.getApplicationAttributes().get("android:enableOnBackInvokedCallback")));
        // Each provider class is loaded by name and created with its ProviderInfo, so a class that
        // cannot be found fails the test with ClassNotFoundException.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Starts the backend stand-in once per JVM and points backend.url at it. */
    public static String startBackend() {
        return BackendServer.ensureStarted();
    }

    /** Advances the paused main looper by ms, giving background threads time to post their results. */
    public static void idle(long ms) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Worked example: idle(250) sleeps 10 ms and advances 100, 100 and then 50 ms; idle(0)
        // skips the loop altogether.
        for (long done = 0; done < ms; done += 100) {
            sleep(10);
            main.idleFor(Duration.ofMillis(Math.min(100, ms - done)));
        }
        // Runs what is due at the final time, including tasks posted during the last step.
        main.idle();
    }

    /** Runs the main looper until the condition holds, for at most 15 s of real time. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            // The limit is real time, because await never moves the looper's simulated clock.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 15 s");
            sleep(20);
            // idle() runs only tasks that are already due; it does not advance the clock.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Taps a view whose screen waits 3 s for its interstitial and, during that wait, lets the loaded
     * ad expire (an ad lasts an hour), so that it fails to show.
     */
    public static void tapAndLetTheAdExpire(View view) {
        view.performClick();
        // Runs the click's posted work so the ad wait has begun before the clock jumps.
        idle(0);
        // The simulated clock moves past the ad's lifetime while the tap's 3 s wait is still
        // pending.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        idle(3_500);
    }

    /** Serves every screen's interstitial switch on or off, and fetches it. */
    public static void serveInterstitials(boolean on) {
        // The switch is passed as a system property, and the fetch that follows makes the served
        // value active.
        System.setProperty("backend.inst_active_value", on ? "1" : "0");
        fetchRemoteConfig();
    }

    /** Fetches and activates the served Remote Config values, and waits until that is done. */
    public static void fetchRemoteConfig() {
        Task<Boolean> fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // Waits for completion, not success, so a failed fetch also returns.
        await(fetch::isComplete);
    }

    /** Waits until MyApplication's Remote Config fetch has completed and returns the config. */
    public static FirebaseRemoteConfig awaitRemoteConfig() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The wait ends only when both values are non-null, within the 15 s that await allows.
        await(() -> app.getRemoteConfig() != null && MyApplication.INTERSTITIAL_AD_ID != null);
        return app.getRemoteConfig();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of throwing, so the helper carries on and the
            // caller can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
