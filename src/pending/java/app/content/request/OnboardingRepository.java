package app.content.request;

import app.network.events.IncidentReason;
import app.ui.common.ResultSingle;

import com.ixdezo.android.domain.model.content.OnboardingData;

/**
 * Onboarding source that OnboardingContentLoader uses for ordinal 0 requests.
 */
public interface OnboardingRepository {
    OnboardingData findOnboardingData(String key);

    ResultSingle loadOnboarding(IncidentReason reason);
}
