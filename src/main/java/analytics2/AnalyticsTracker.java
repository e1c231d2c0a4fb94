package analytics2;

import android.os.Bundle;

import ads.AdControllerBase;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kotlin.Pair;

/**
 * Sends analytics events to Firebase Analytics: the event's name, its event value pair and its
 * parameters as string parameters (pairs without a value are left out).
 */
public final class AnalyticsTracker {

    private final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public final void track(AdControllerBase event) {
        String name = event.getEventName();
        if (name == null) {
            return;
        }
        Bundle params = new Bundle();
        if (event.getConfig() instanceof Pair) {
            putPair(params, (Pair) event.getConfig());
        }
        if (event.getActivePlayer() instanceof List) {
            for (Object param : (List) event.getActivePlayer()) {
                if (param instanceof Pair) {
                    putPair(params, (Pair) param);
                }
            }
        }
        firebaseAnalytics.logEvent(name, params);
    }

    private static void putPair(Bundle params, Pair pair) {
        if (pair.getSecond() != null) {
            params.putString(String.valueOf(pair.getFirst()), pair.getSecond().toString());
        }
    }
}
