package app.content.request;

import app.backfill.BackfillSource;
// Piece: import only the fenced cache-policy branches use; waits in src/pending/java.
/*
import app.measurement.ProgressHolder;
*/
import app.network.events.IncidentReason;
import io.reactivex.Single;
// Piece: import only the fenced cache-policy branches use; waits in src/pending/java.
/*
import app.ui.focus.DispatchAdapter;
*/

import com.ixdezo.android.data.cache.policy.CachePolicy;

// Piece: import only the fenced cache-policy branches use; waits in src/pending/java.
/*
import io.reactivex.internal.operators.single.c_2;
*/

import kotlin.NoWhenBranchMatchedException;

// Piece: import only the fenced cache-policy branches use; waits in src/pending/java.
/*
import reactive.SecurityModeRowCreator;
*/

public final class OnboardingContentLoader {
    public final BackfillSource contentRepository;
    public final OnboardingRepository onboardingRepository;

    public OnboardingContentLoader(BackfillSource backfillSource, OnboardingRepository onboardingRepository) {
        this.contentRepository = backfillSource;
        this.onboardingRepository = onboardingRepository;
    }

    /**
     * Routing follows the declaration order of the type enum, so reordering its constants changes
     * which source is used. Ordinal 0 goes straight to the onboarding repository. Ordinals 1 and 3
     * read getContent, and ordinal 2 reads getContentSource. Each of these passes a different mode
     * (0, 1, 2) and adapter tag (11, 12, 13). Any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public final Single loadContent(IncidentReason incidentReason, CachePolicy contentRequestType) {
        BackfillSource backfillSource = this.contentRepository;
        OnboardingRepository repository = this.onboardingRepository;
// Piece: the holder only the fenced cache-policy branches below use; waits in src/pending/java.
/*
        ProgressHolder progressHolder = new ProgressHolder(backfillSource, contentRequestType, repository, 26);
*/
        int ordinal = contentRequestType.getType().ordinal();
        if (ordinal == 0) {
            return repository.loadOnboarding(incidentReason);
        }
// Piece: the TIME_CHECK and REFRESH branches (ordinals 1 to 3), reached by no caller of the tree (its only
// caller passes CachePolicy.Type.NEVER); waits in src/pending/java.
/*
        if (ordinal == 1) {
            Single contentSingle = backfillSource.getContent(incidentReason);
            ContentGroupVodAllPreviewCreator previewCreator = new ContentGroupVodAllPreviewCreator(progressHolder, incidentReason, 0);
            DispatchAdapter dispatchAdapter = new DispatchAdapter(previewCreator, 11);
            return new c_2(contentSingle, dispatchAdapter, 0);
        }
        if (ordinal == 2) {
            SecurityModeRowCreator sourceSingle = Single.from(backfillSource.getContentSource(incidentReason));
            ContentGroupVodAllPreviewCreator previewCreator2 = new ContentGroupVodAllPreviewCreator(progressHolder, incidentReason, 1);
            DispatchAdapter dispatchAdapter2 = new DispatchAdapter(previewCreator2, 12);
            return new c_2(sourceSingle, dispatchAdapter2, 0);
        }
        if (ordinal != 3) {
            throw new NoWhenBranchMatchedException();
        }
        Single contentSingle2 = backfillSource.getContent(incidentReason);
        ContentGroupVodAllPreviewCreator previewCreator3 = new ContentGroupVodAllPreviewCreator(progressHolder, incidentReason, 2);
        DispatchAdapter dispatchAdapter3 = new DispatchAdapter(previewCreator3, 13);
        return new c_2(contentSingle2, dispatchAdapter3, 0);
*/
        throw new NoWhenBranchMatchedException();
    }
}
