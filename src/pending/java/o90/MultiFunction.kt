package o90

// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import app.backfill.ChannelList
*/
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import androidx.compose.ui.semantics.SemanticsPropertyReceiver
 import c3.SemanticsSupport
*/
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import com.lordeLio.dto.assets.Asset
*/
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.asset.live.LiveChannel
 import com.brimetec.data.asset.AssetSourceRepository
 import com.brimetec.data.content.ContentAreaTvRepositoryImpl
*/
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import qa.Component
*/
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import app.thunk.ContentGroupEventAllPreviewCreator
*/
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import app.recycler.focus.FocusAwareRecyclerView
*/
            // Piece: case 0 (non-empty collection filter), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                // Keeps only the entries whose collection is not empty.
                val map = obj as Map<*, *>
                // LinkedHashMap keeps the input's key order in the result. A value that is not a
                // Collection throws on the cast.
                val filtered = LinkedHashMap<Any?, Any?>()
                for ((key, value) in map) {
                    if (!(value as Collection<*>).isEmpty()) {
                        filtered[key] = value
                    }
                }
                return filtered
            }
*/
            // Piece: cases 2 and 3 (throwable logs), constructed by no line of the tree; waits in src/pending/java.
/*
            2 -> {
                timber.log.Timber.w(obj as Throwable)
                return Unit
            }
            3 -> {
                timber.log.Timber.e(obj as Throwable)
                return Unit
            }
*/
            // Piece: cases 6 to 9 (subscription log, asset casts, stack trace), constructed by no line of the tree; waits in src/pending/java.
/*
            6 -> {
                obj as Disposable
                timber.log.Timber.i("Invoking \"subscribes/me\"...")
                return Unit
            }
            7 -> return (obj as Asset) as com.lordeLio.dto.assets.SportEventResponse
            8 -> return (obj as Asset) as com.lordeLio.dto.assets.Vod
            9 -> {
                (obj as Throwable).printStackTrace()
                return Unit
            }
*/
            // Piece: cases 12 to 15 (component name, content lambda, focus recycler check), constructed by no line of the tree; waits in src/pending/java.
/*
            12 -> return Unit
            13 -> return (obj as Component).javaClass.simpleName
            14 -> return ContentAreaTvRepositoryImpl.tvContentInnerLambda(obj as Int)
            15 -> return (obj as View) is FocusAwareRecyclerView
*/
            // Piece: case 17 (Compose semantics marker), constructed by no line of the tree; waits in src/pending/java.
/*
            17 -> {
                SemanticsSupport.markSemantics(obj as SemanticsPropertyReceiver)
                return Unit
            }
*/
            // Piece: cases 19 to 28 (EPG day index, list copy, cause, preview creator, identity, logs, channel lists), constructed by no line of the tree; waits in src/pending/java.
/*
            19 -> {
                // Index of the first day preview that shares the program's start or finish.
                val pair = obj as Pair<*, *>
                val program = pair.first as EpgBasePreview.ProgramBasePreview.ProgramPreview
                val list = pair.second as List<*>
                // Each element is cast to ProgramDaysPreview, so a null or foreign element throws.
                // Either time matching is enough. For a list of three days where only the second
                // shares the start, the result is 1.
                val match = list.firstOrNull { next ->
                    val item = next as EpgBasePreview.ProgramDaysPreview
                    item.startTime == program.start || item.finishTime == program.finish
                }
                // If nothing matches, match is null and the result is -1.
                return list.indexOf(match as EpgBasePreview.ProgramDaysPreview?)
            }
            // Returns a new list, so later changes to the input do not affect the result.
            20 -> return (obj as List<*>).toList()
            21 -> return (obj as Throwable).cause
            22 -> return ContentGroupEventAllPreviewCreator(obj as Map<*, *>)
            23 -> return obj
            24 -> {
                timber.log.Timber.i((obj as Throwable).localizedMessage)
                return Unit
            }
            25 -> {
                timber.log.Timber.e(obj as Throwable)
                return Unit
            }
            26 -> {
                timber.log.Timber.e((obj as Throwable).localizedMessage)
                return Unit
            }
            27 -> return ChannelList(obj as Array<LiveChannel>)
            28 -> return ChannelList((obj as ChannelList).value)
*/
