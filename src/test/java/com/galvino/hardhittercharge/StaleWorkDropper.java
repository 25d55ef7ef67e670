package com.galvino.hardhittercharge;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Before each test: drops what earlier tests' threads (a countdown's Timer, a socket heartbeat) posted to
 * the main looper after Robolectric reset it, and cancels their screens' unanswered requests (whose answers
 * would be posted later), so that none of it can run in the next test's setup.
 */
public class StaleWorkDropper implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppTestSupport.dropRequests();
        ShadowPausedLooper.resetLoopers();
    }
}
