/*
 * Keeps only the channel previews in a mixed list whose program has finished and collects their
 * ids. It then asks the LiveRepository for the current programs of those channels. If any id
 * qualifies, it returns a Single built over that result with a PreviewFunction holding this
 * fetcher and the original list. Otherwise it wraps the original list unchanged.
 */
package contentgroup;

import app.live.epg2.LiveRepository;
import app.holder.AppHolder;
import io.reactivex.Single;
import app.tv.collections.CollectionExtensionsKt;
import app.tv.functions.DispatchAdapter;
import app.preview.PreviewFunction;
import live.cache.CallbackDispatcher;
import reactive.ResultObserver;
import streams.SourceSingle;

import java.util.ArrayList;
import java.util.List;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview;

public final class ChannelPreviewFetcher {

    public final LiveRepository repository;

    public ChannelPreviewFetcher(LiveRepository repository) {
        this.repository = repository;
    }

    public final Single fetchPreviews(List list) {
        ArrayList list2 = new ArrayList<>();
        for (Object obj : list) {
            // Items that are not previews are dropped only from the id lookup; both return paths
            // still use the full original list.
            if (obj instanceof ChannelBasePreview.ChannelPreview) {
                list2.add(obj);
            }
        }
        ArrayList list3 = new ArrayList<>();
        for (Object obj2 : list2) {
            // Uses device time plus AppHolder.timestamp. A preview qualifies only once that time
            // is past its program's finish.
            if (System.currentTimeMillis() + AppHolder.timestamp > ((ChannelBasePreview.ChannelPreview) obj2).program.getFinish()) {
                list3.add(obj2);
            }
        }
        ArrayList arrayList = new ArrayList<>(CollectionExtensionsKt.collectionSizeOrDefault(list3, 10));
        for (ChannelBasePreview.ChannelPreview preview : (ArrayList<ChannelBasePreview.ChannelPreview>) list3) {
            arrayList.add(preview.id);
        }
        // Example: with three previews of which two have finished, two ids are requested. If none
        // has finished, the repository is not called and the list comes back as it was.
        if (!arrayList.isEmpty()) {
            final LiveRepository playerSettingsStore = this.repository;
            final ResultObserver currentPrograms = playerSettingsStore.currentPrograms(arrayList);
            return new io.reactivex.internal.operators.single.c_2(new SourceSingle(currentPrograms, new DispatchAdapter(10), null, 1), new CallbackDispatcher(new PreviewFunction(this, list), 16), 0);
        }
        return Single.of(list);
    }
}
