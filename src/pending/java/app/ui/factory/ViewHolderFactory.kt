package app.ui.factory

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.content.res.AssetFileDescriptor
 import android.media.MediaExtractor
 import android.media.MediaMetadataRetriever
 import android.view.LayoutInflater
 import android.view.ViewGroup
 import app.binder.ViewHolderBinder
 import app.binding.PeltaVioItemBinding
 import app.binding.MenuItemBinding
 import app.cache.http.HttpCacheSource
 import app.binding.FocusedRecyclerLinearBinding as AssetRecyclerBinding
 import app.binding.ShowMoreRecyclerBinding as ContentFilterBinding
 import app.databinding.SeasonBinding
 import app.io.buffer.OkioBuffer
 import app.media.MediaDataSource
 import app.menu.MenuItemHolder
 import app.playback.PlaybackTimeProvider
 import app.preview2.PreviewViewFactory
 import app.resolve.ViewRequest
 import app.resolve.ViewResult
 import app.sam.SamWithReceiverInfo
 import app.tasks.TaskBuffer
 import app.tv.binding.RecyclerCardHolder
 import app.tv.binding.TextCardHolder
 import com.airbnb.epoxy.t_2
 import java.io.IOException
 import java.io.InputStream
 import java.net.SocketException
 import java.util.concurrent.ConcurrentHashMap
 import kotlin.math.max
 import kotlin.math.min
 import tv.viewholders.SecondaryViewHolder
 import ui.holder2.ConstraintLayoutCastHolder
*/
// Piece: the class's roles (playback time, preview view, binder, HTTP cache, media data source) and helpers; the tree constructs it only with kinds 9 and 17 and passes it on without calling a member, so these wait in src/pending/java.
/*
class ViewHolderFactory(val viewType: Int) : PlaybackTimeProvider, t_2, PreviewViewFactory, ViewHolderBinder,
    HttpCacheSource, MediaDataSource {

    public override fun resolve(
        request: ViewRequest, previous: ViewResult?, requestModified: Boolean
    ): ViewResult? {
        return null
    }

    public override fun isEnabled(): Boolean {
        return true
    }

    public override fun lastTimestamp(): Long {
        throw NoSuchElementException()
    }

    public override fun firstTimestamp(): Long {
        throw NoSuchElementException()
    }

    companion object {
        @JvmField
        val DEFAULT_FACTORY: ViewHolderFactory = ViewHolderFactory(12)

        @JvmStatic
        fun createRecyclerBuffer(size: Int): TaskBuffer {
            // Clamps the requested size into 4096..1048576, e.g. 100 gives 4096, 50000 stays 50000
            // and 2000000 gives 1048576.
            val capacity = min(1048576, max(4096, size))
            return TaskBuffer(OkioBuffer(), capacity)
        }

        /**
         * Reads one line from [input], dropping carriage returns.
         * Returns null when the stream is null, already at its end, or the socket fails.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readLine(input: InputStream?): String? {
            try {
                val builder = StringBuilder()
                var endsWithNewline = false
                if (input != null) {
                    while (true) {
                        val from = input.read()
                        if (from < 0) {
                            break
                        }
                        // Set after any byte, so a lone newline still yields an empty string
                        // instead of null.
                        endsWithNewline = true
                        val toChar = from.toChar()
                        if ('\n' == toChar) {
                            break
                        }
                        // Carriage returns are skipped wherever they occur, not only before the
                        // newline.
                        if ('\r' != toChar) {
                            builder.append(toChar)
                        }
                    }
                }
                if (endsWithNewline) {
                    return builder.toString()
                }
            } catch (_: SocketException) {
            }
            return null
        }
    }

    /**
     * The secondary constructor always fixes viewType to 21, which createView handles through its
     * else branch.
     */
    constructor(samContext: SamWithReceiverInfo?, samWithReceiverResolvers: Iterable<*>) : this(21) {
        // Neither the storage name nor the cache created here is kept
        SamWithReceiverInfo.NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    public override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): Any {
        // View types 8, 24, 25 and 26 have dedicated layouts; every other value, including 12 and
        // 21, inflates AssetRecyclerBinding.
        return when (viewType) {
            8 -> {
                // This branch inflates with a fresh inflater from the parent context instead of
                // the one passed in; as in every branch, the view is not attached to parent.
                val binding = PeltaVioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ConstraintLayoutCastHolder(binding)
            }

            24 -> {
                val binding: MenuItemBinding =
                    MenuItemBinding.inflate(inflater, parent, false)
                MenuItemHolder(binding, binding.root)
            }

            25 -> {
                val binding = SeasonBinding.inflate(inflater, parent, false)
                SecondaryViewHolder(binding, binding.root)
            }

            26 -> {
                val binding = ContentFilterBinding.inflate(inflater, parent, false)
                RecyclerCardHolder(binding, binding.root)
            }

            else -> {
                val binding = AssetRecyclerBinding.inflate(inflater, parent, false)
                TextCardHolder(binding, binding.root)
            }
        }
    }

    public override fun shutdown() {}

    @Throws(IOException::class)
    public override fun setExtractorSounds(extractor: MediaExtractor, source: Any?) {
        // The source must be an AssetFileDescriptor; anything else, including null, throws
        // ClassCastException. Offset and length restrict reading to the asset's slice of the file.
        val fss1 = source as AssetFileDescriptor
        extractor.setDataSource(fss1.fileDescriptor, fss1.startOffset, fss1.length)
    }

    public override fun next(): Boolean {
        return false
    }

    public override fun setRetrieverSafe(retriever: MediaMetadataRetriever, source: Any?) {
        val fss = source as AssetFileDescriptor
        retriever.setDataSource(fss.fileDescriptor, fss.startOffset, fss.length)
    }
*/
