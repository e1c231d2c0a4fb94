package app.backfill

// Piece: imports only the fenced types use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.content.ClipData
 import android.content.ClipDescription
 import android.os.Build
 import android.os.Bundle
 import android.os.Parcelable
 import android.util.Log
 import android.view.View
*/
// Piece: imports only the fenced types use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.lordeLio.erros.mapWildfireFailure
 import com.lordeLio.util.configuration_tv.invokeUpdateLambda1
 import com.google.firebase.firestore.model.MutableDocument
 import com.ixdezo.android.wildfire.CrashLogMapper
*/
// Piece: imports only the fenced types use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.play.PlayableInfo
 import com.ixdezo.android.wildfire.ServiceInvoker
 import com.ixdezo.android.wildfire.ServiceListCaller
 import com.ixdezo.android.wildfire.WildfireNetworkService
 import kotlinx.coroutines.DisposableHandle
 import docmodel.DocumentCollections
 import docmodel.DocumentKey
 import docmodel.IndexOffset
 import io.reactivex.functions.BiFunction as CombineFunction
*/
// Piece: imports only the fenced types use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.view2.PairConsumer
 import holders.ReferenceHolder
 import androidx.core.view.inputmethod.InputContentInfoCompat as ContentInputConnection
*/
// Piece: imports only the fenced types use, constructed by no line of the tree; waits in src/pending/java.
/*
 import localstore.IndexBackfiller
 import localstore.OverlayStore
 import localstore.RemoteDocumentStore
 import app.logs.JsonMapper as Logger
 import mutations.Overlay
 import mutations.PatchMutation
 import androidx.core.view.ContentInfoCompat.Builder as PlatformContentInfoBuilder
 import reactive.ReactiveSource
 import remoteconfig.AssetDetailsRemoteConfig
 import settings.ConfigurationUpdate
 import streams.StreamFunction
 import androidx.core.view.ContentInfoCompat.Builder as CompatContentInfoBuilder
 import androidx.core.view.ContentInfoCompat.Builder as ContentInfoBuilder
 import androidx.core.view.ViewCompat as ViewContentCompat
 import android.view.View as ContentReceivingView
*/
// Piece: the merged supertypes of the fenced types (combine function, pair consumer), constructed by no line of the tree; waits in src/pending/java.
/*
    CombineFunction<Any, Any, Any?>,
    PairConsumer, OpenMenuContract {
*/
// Piece: types 1, 2 and 4, constructed by no line of the tree; waits in src/pending/java.
/*
        1 -> (target as (Any?) -> Any?).invoke(o1) as ReactiveSource
        2 -> (target as (Any?) -> Any?).invoke(o1) as ReactiveSource
        4 -> (target as (Any?) -> Any?).invoke(o1) as MappedItem
*/
// Piece: types 6 to 27 and the default type, constructed by no line of the tree; waits in src/pending/java.
/*
        6 -> (target as (Any?) -> Any?).invoke(o1) as PlayableInfo
        9 -> (target as (Any?) -> Any?).invoke(o1) as List<*>
        10 -> (target as (Any?) -> Any?).invoke(o1) as ReactiveSource
        11 -> (target as (Any?) -> Any?).invoke(o1) as List<*>
        12 -> (target as (Any?) -> Any?).invoke(o1) as ReactiveSource
        17 -> (target as (Any?) -> Any?).invoke(o1) as AssetDetailsRemoteConfig
        18 -> (target as (Any?) -> Any?).invoke(o1) as AssetDetailsRemoteConfig
        22 -> mapWildfireFailure(target as StreamFunction, o1)
        23 -> invokeUpdateLambda1(target as ConfigurationUpdate, o1)
        24 -> (target as ServiceListCaller).invoke(o1) as List<*>
        25 -> (target as CrashLogMapper).invoke(o1)!!
        26 -> (target as ServiceInvoker).invoke(o1)!!
        27 -> (target as ServiceInvoker).invoke(o1) as List<*>
        else -> (target as ServiceInvoker).invoke(o1) as List<*>
*/
// Piece: the index backfiller, pair consumer, view, dispose, combine and IME content members, constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Backfills index entries for up to maxDocumentsToProcess documents and returns how many were
     * indexed. Each collection is visited at most once per call, so a manager that keeps returning
     * the same collection ends the loop.
     */
    fun get(): Int {
        val backfiller = target as IndexBackfiller
        val provider = backfiller.indexManagerProvider
        val indexManager = provider.delegate.indexManager
        val processedCollections = HashSet<String>()
        val maxDocuments = backfiller.maxDocumentsToProcess
        var remaining = maxDocuments
        while (remaining > 0) {
            val collection = indexManager.nextCollectionToBackfill()
            // Stops when nothing is left to backfill or the manager repeats a collection already
            // handled in this call.
            if (collection == null || processedCollections.contains(collection)) break
            Logger.debug("IndexBackfiller", "Processing collection: %s", collection)
            val currentIndexManager = provider.delegate.indexManager
            val localDocuments = backfiller.localDocumentsProvider.localStore.localDocuments
            val existingOffset = currentIndexManager.getOffset(collection)
            val documents = (localDocuments.remoteDocumentStore as RemoteDocumentStore)
                .getAll(collection, existingOffset, remaining)
            // Overlays only fill the budget left after remote documents; with remaining 50 and 30
            // documents read, at most 20 overlays are fetched.
            val overlays: Map<DocumentKey, Overlay> = if (remaining - documents.size > 0) {
                (localDocuments.overlayStore as OverlayStore)
                    .getOverlays(existingOffset.largestBatchId, remaining - documents.size, collection)
            } else {
                HashMap()
            }
            // Starts below any real batch id so the first overlay always raises it.
            var largestBatchId = -1
            for (overlay in overlays.values) {
                // Keys that only have an overlay still need a document entry
                if (!documents.containsKey(overlay.mutation.key)) {
                    val mutation = overlay.mutation
                    val key = mutation.key
                    // A patch needs the stored base document to apply to; other mutations start
                    // from an invalid placeholder.
                    documents[key] = if (mutation is PatchMutation) {
                        (localDocuments.remoteDocumentStore as RemoteDocumentStore).get(key)
                    } else {
                        MutableDocument.newInvalidDocument(key)
                    }
                }
                // Tracks the newest batch seen so the next call resumes after it.
                largestBatchId = Math.max(largestBatchId, overlay.largestBatchId)
            }
            // Loads any further overlays for the gathered keys before views are computed, so each
            // view reflects its pending mutations.
            localDocuments.populateOverlays(overlays, documents.keys)
            val views = localDocuments.computeViews(documents, overlays, emptySet())
            var indexedDocuments = DocumentCollections.emptyDocumentMap
            for (entry in views.entries) {
                indexedDocuments = indexedDocuments.insert(entry.key, entry.value.document)
            }
            currentIndexManager.updateIndexEntries(indexedDocuments)
            // The offset only moves forward; if no document sorts after the stored offset it is
            // kept.
            var newOffset = existingOffset
            for (entry in indexedDocuments) {
                val documentOffset = IndexOffset.fromDocument(entry.value)
                if (documentOffset.compareTo(newOffset) > 0) {
                    newOffset = documentOffset
                }
            }
            // Keeps the larger batch id of the old and new offsets, so the batch position never
            // moves backwards.
            val updatedOffset = IndexOffset(
                newOffset.readTime,
                newOffset.documentKey,
                Math.max(largestBatchId, existingOffset.largestBatchId),
            )
            Logger.debug("IndexBackfiller", "Updating offset: %s", updatedOffset)
            currentIndexManager.updateOffset(collection, updatedOffset)
            // Counts indexed views, which include overlay-only keys, against the budget.
            remaining -= indexedDocuments.size()
            processedCollections.add(collection)
        }
        // Number of documents indexed, for example 100 minus 40 left gives 60.
        return maxDocuments - remaining
    }

    override fun accept(o1: Int, o2: Int) {
        (target as (Any?, Any?) -> Any?).invoke(o1, o2)
    }

    fun getView(): View = target as View

    fun onDisposed(handle: DisposableHandle) {
        val stateHolder = (target as ReferenceHolder).reference
        // Clears the held reference only when the handle is already empty; otherwise throws.
        if (handle.get() != null) {
            throw ClassCastException()
        }
        stateHolder.set(null)
    }

    override fun apply(o1: Any, o2: Any) = (target as (Any?, Any?) -> Any?).invoke(o1, o2)!!


    /**
     * Hands IME content to the target view and returns true when the view consumed all of it.
     */
    fun commitContent(info: ContentInputConnection, type: Int, bundle: Bundle?): Boolean {
        var extras: Bundle? = bundle
        val receiver = target as ContentReceivingView
        // Flag bit 1 asks for permission to read the content before handing it on
        if (Build.VERSION.SDK_INT >= 25 && type and 1 != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }

            val parcelable = info.unwrap() as Parcelable
            if (extras == null) {
                extras = Bundle()
            } else {
                // Copies the caller's bundle so adding the content info does not change the
                // caller's instance.
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val description: ClipDescription = info.getDescription()
        val item = ClipData.Item(info.getContentUri())
        val clipData = ClipData(description, item)
        val builder: ContentInfoBuilder
        // API 31 has a platform content info builder; older versions use the compat builder with
        // the same clip and source value.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = PlatformContentInfoBuilder(clipData, 2)
        } else {
            val compatBuilder = CompatContentInfoBuilder(clipData, 2)
            builder = compatBuilder
        }
        builder.setLinkUri(info.getLinkUri())
        builder.setExtras(extras)
        val result = ViewContentCompat.performReceiveContent(receiver, builder.build())
        // A null result means the receiver kept nothing back, so the content counts as accepted.
        return result == null
    }
*/
