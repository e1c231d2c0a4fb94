package app.content.request;

// Piece: import only the fenced cache-policy branches use; waits in src/pending/java.
/*
import app.measurement.ProgressHolder;
*/
// Piece: import only the fenced cache-policy branches use; waits in src/pending/java.
/*
import app.ui.focus.DispatchAdapter;
*/
// Piece: import only the fenced cache-policy branches use; waits in src/pending/java.
/*
import io.reactivex.internal.operators.single.c_2;
*/
// Piece: import only the fenced cache-policy branches use; waits in src/pending/java.
/*
import reactive.SecurityModeRowCreator;
*/
// Piece: the holder only the fenced cache-policy branches below use; waits in src/pending/java.
/*
        ProgressHolder progressHolder = new ProgressHolder(backfillSource, contentRequestType, repository, 26);
*/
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
