/*
 * Source of onboarding data: a synchronous lookup by key and an asynchronous load that returns a
 * Single for a reason.
 */
package app.content.request;

import app.network.events.IncidentReason;
import io.reactivex.Single;

import com.ixdezo.android.domain.model.content.OnboardingData;

public interface OnboardingRepository {
    OnboardingData findOnboardingData(String key);

    Single loadOnboarding(IncidentReason reason);
}
