/*
 * Chooses how onboarding content is loaded from the type of the given cache policy and returns the
 * onboarding repository's Single for that reason. The backfill source is held alongside the
 * repository.
 */
package app.content.request;

import app.backfill.BackfillSource;
import app.network.events.IncidentReason;
import io.reactivex.Single;

import com.ixdezo.android.data.cache.policy.CachePolicy;


import kotlin.NoWhenBranchMatchedException;


public final class OnboardingContentLoader {
    public final BackfillSource contentRepository;
    public final OnboardingRepository onboardingRepository;

    public OnboardingContentLoader(BackfillSource backfillSource, OnboardingRepository onboardingRepository) {
        this.contentRepository = backfillSource;
        this.onboardingRepository = onboardingRepository;
    }

    public final Single loadContent(IncidentReason incidentReason, CachePolicy contentRequestType) {
        BackfillSource backfillSource = this.contentRepository;
        OnboardingRepository repository = this.onboardingRepository;
        // Only the first Type constant (ordinal 0) is served here; any other ordinal throws
        // NoWhenBranchMatchedException instead of returning a Single.
        int ordinal = contentRequestType.getType().ordinal();
        if (ordinal == 0) {
            return repository.loadOnboarding(incidentReason);
        }
        throw new NoWhenBranchMatchedException();
    }
}
