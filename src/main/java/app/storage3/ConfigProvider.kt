/*
 * Collects several unrelated callbacks behind one class: size-based image url selection,
 * view-holder creation by variant, media3 load-error retry and fallback rules, module version
 * selection and installer result logging. Image lookup runs from getImageUrlBySize into the
 * companion helpers: the aspect ratio becomes a name prefix, and mapByImgFiles or mapByUrl turn
 * names into a size-to-url map via parseTShirtSize. When the exact size is absent, the catalog
 * order decides the nearest substitute size. The only instance state is variant, which createView
 * reads; every other method depends only on its arguments and the size catalog.
 */
package app.storage3

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo as x_2
import app.binding.ContentRowHolder
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as CodecCheckResult
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy as CodecCheckable
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as CodecSupportProbe
import border.BorderBinding
import media.ImageSizeCatalog
import timber.log.Timber
import app.preview2.PreviewViewFactory
import app.storage.Callback
import app.tv.binding.EmptyCardHolder
import app.tv.binding.ListCardHolder
import app.tvplatform.ViewUtils
import app.ui.binding.ConstraintBinding
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy as LoadErrorPolicy
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListFragment
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import com.selletix.storage.tv.asset.api.model.AssetEntityType
import com.ixdezo.android.domain.model.image.AspectRatio
import com.ixdezo.android.domain.model.image.Image
import com.ixdezo.android.domain.model.image.ImageResolver
import com.ixdezo.android.domain.model.image.ImageSize
import java.io.FileNotFoundException
import java.io.IOException
import java.util.regex.Pattern

/**
 * variant is fixed at construction; createView treats 25 as the channel row and any other value as
 * the empty-result view.
 */
open class ConfigProvider(val variant: Int) : ImageResolver, PreviewViewFactory, Callback, CodecCheckable, LoadErrorPolicy {

    companion object {

        // Takes the last "_"-separated part of a "<digits>_<digits>_<letters>" match.
        @JvmStatic
        fun parseTShirtSize(s: String): String? {
            // Only the first match counts and the letters must be uppercase: "16_9_XL" gives "XL",
            // while "16_9_xl" gives null.
            val matcher = Pattern.compile("([0-9]{1,2}_){2}[A-Z]{1,2}").matcher(s)
            if (matcher.find()) {
                val match = s.substring(matcher.start(), matcher.end())
                val parts = match.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
                return parts[parts.size - 1]
            }
            return null
        }

        @JvmStatic
        fun mapByUrl(prefix: String, images: List<Image>): HashMap<String, String> {
            val map = HashMap<String, String>()
            val size = images.size
            for (i in 0 until size) {
                val url = images[i].url ?: continue
                if (url.indexOf(prefix) > 0) {
                    val tShirtSize = parseTShirtSize(url)
                    // A url holding the prefix but no size pattern gives null here and is skipped.
                    if (tShirtSize != null) {
                        map[tShirtSize] = url
                    }
                }
            }
            return map
        }

        @JvmStatic
        fun mapByImgFiles(prefix: String, images: List<Image>): HashMap<String, String> {
            val filePrefix = "IMAGE_$prefix"
            val map = HashMap<String, String>()
            for (image in images) {
                val url = image.url
                val files = image.imgFiles.orEmpty().filterNotNull().filter { it.startsWith(filePrefix) }
                for (file in files) {
                    val tShirtSize = parseTShirtSize(file)
                    if (tShirtSize != null) {
                        map[tShirtSize] = "$url/$file"
                    }
                }
            }
            return map
        }

        @JvmStatic
        fun logMissingImage(ratio: AspectRatio) {
            Timber.d("Asset doesn't has image for  $ratio aspect ratio")
        }

        @JvmStatic
        fun newProductListFragment(
            assetData: AssetData,
            showSpPlusBundle: Boolean = false,
            tierUpsellCriteria: TierUpsellCriteriaUi? = null
        ): ProductListFragment {
            val fragment = ProductListFragment()
            val bundle = Bundle()
            bundle.putParcelable("asset_data", assetData)
            bundle.putBoolean("should_show_sp_plus_bundle", showSpPlusBundle)
            if (tierUpsellCriteria != null) {
                bundle.putString("tier_upsell_criteria", tierUpsellCriteria.name)
            }
            fragment.arguments = bundle
            return fragment
        }

        // Returns the first mapped url for the sizes from the given index onwards.
        @JvmStatic
        fun findNextAvailable(sizes: ArrayList<String>, map: HashMap<String, String>, start: Int): String? {
            // start must be a valid index; the entry at start is checked too, and null comes back
            // once the last entry is unmapped. Example: sizes [S, M, L] with only L mapped and
            // start 0 return L's url.
            var index = start
            val max = sizes.size
            while (true) {
                val next = index + 1
                val key = sizes[index]
                val url = if (map.containsKey(key)) map[key] else null
                if (url != null || next >= max) {
                    return url
                }
                index = next
            }
        }

        @JvmStatic
        fun assetEntityTypeOf(value: String): AssetEntityType {
            return AssetEntityType.entries.firstOrNull { it.name == value } ?: AssetEntityType.UNKNOWN
        }
    }


    /**
     * A nonzero local version wins with selection -1, and the remote version is then never
     * queried; otherwise a nonzero remote version sets selection 1, and if both are zero the
     * selection is left as constructed.
     */
    override fun selectModule(context: Context, id: String, versions: CodecSupportProbe): CodecCheckResult {
        val result = CodecCheckResult()
        result.localVersion = versions.zza(context, id)
        if (result.localVersion != 0) {
            result.selection = -1
            return result
        }
        result.remoteVersion = versions.zzb(context, id, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
        }
        return result
    }



    override fun onFinished() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getImageUrlBySize(imageUrl: String, imageSize: ImageSize): String {
        TODO("Not yet implemented")
    }


    /**
     * Code 9 and unknown codes give an empty message. Codes 6, 7 and 8 go to an error log with
     * data as its Throwable; all others are debug lines and data is ignored.
     */
    override fun onEvent(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): Any {
        when (variant) {
            25 -> {
                val view = inflater.inflate(R.layout.item_content_group_channel_vertical, parent, false)
                // The root cast happens before any child check, so a root of another type fails
                // first with a cast error.
                val root = view as LinearLayoutCompat
                // missingId is set just before each lookup, so the exception names the first
                // absent child; a missing headerName reports R.id.headerName.
                var missingId = R.id.focusFrame
                val focusFrame: View? = ViewUtils.findChildViewById(R.id.focusFrame, view)
                if (focusFrame != null) {
                    val border = BorderBinding.bind(focusFrame)
                    missingId = R.id.headerName
                    val headerName: TextView? = ViewUtils.findChildViewById(R.id.headerName, view) as TextView?
                    if (headerName != null) {
                        missingId = R.id.recyclerContainer
                        val recyclerContainer: FrameLayout? = ViewUtils.findChildViewById(R.id.recyclerContainer, view) as FrameLayout?
                        if (recyclerContainer != null) {
                            missingId = R.id.rowOpacityView
                            val rowOpacityView: View? = ViewUtils.findChildViewById(R.id.rowOpacityView, view)
                            if (rowOpacityView != null) {
                                missingId = R.id.rowRecycler
                                val rowRecycler: FastScrollHorizontalRecyclerView? =
                                    ViewUtils.findChildViewById(R.id.rowRecycler, view) as FastScrollHorizontalRecyclerView?
                                if (rowRecycler != null) {
                                    val binding = ContentRowHolder(root, border, headerName, rowOpacityView, rowRecycler)
                                    return ListCardHolder(binding, root)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Only the two text views are required; the holder is then built from the root.
                val view = inflater.inflate(R.layout.fragment_my_video_empty_result, parent, false)
                var missingId = R.id.tvMyVideoEmptyDescr
                val description: TextView? = ViewUtils.findChildViewById(R.id.tvMyVideoEmptyDescr, view) as TextView?
                if (description != null) {
                    missingId = R.id.tvMyVideoEmptyTitle
                    val title: TextView? = ViewUtils.findChildViewById(R.id.tvMyVideoEmptyTitle, view) as TextView?
                    if (title != null) {
                        val root = view as ConstraintLayout
                        val binding = ConstraintBinding(root, 1)
                        return EmptyCardHolder(binding, root)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Only an InvalidResponseCodeException with status 403, 404, 410, 416, 500 or 503 gets a
     * fallback: type 1, excluded for 300000 ms (five minutes), if available, else type 2 for 60000
     * ms; anything else returns null.
     */
    override fun getFallbackSelectionFor(options: FallbackOptions, info: x_2): FallbackSelection? {
        val error = info.exception
        if (error is HttpDataSource.InvalidResponseCodeException) {
            val responseCode = error.responseCode
            if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416
                || responseCode == 500 || responseCode == 503
            ) {
                if (options.isFallbackAvailable(1)) {
                    return FallbackSelection(1, 300000L)
                }
                if (options.isFallbackAvailable(2)) {
                    return FallbackSelection(2, 60000L)
                }
            }
        }
        return null
    }

    /**
     * Data type 7 allows 6 retries; every other type allows 3.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        if (dataType == 7) {
            return 6
        }
        return 3
    }

    override fun getRetryDelayMsFor(info: x_2): Long {
        var error: Throwable? = info.exception
        // Walks the full cause chain, so a listed type wrapped inside another exception still
        // returns the fixed value below.
        while (error != null) {
            if (error is ParserException || error is FileNotFoundException
                || error is HttpDataSource.CleartextNotPermittedException
                || error is Loader.UnexpectedLoaderException
                || error is DataSourceException && error.reason == 2008
            ) {
                return -9223372036854775807L
            }
            error = error.cause
        }
        // The delay grows by 1000 ms per earlier error, capped at 5000: errorCount 1 gives 0, 3
        // gives 2000, and 7 gives 6000, capped to 5000.
        return Math.min((info.errorCount - 1) * 1000, 5000).toLong()
    }

    /**
     * Returns the url for the exact size name when it is mapped; otherwise it returns the nearest
     * mapped size earlier in the catalog list, then the nearest later one. It returns the first
     * image url when nothing is sized, and an empty string when there is no list, match or
     * substitute.
     */
    override fun getImageUrlBySize(images: List<Image>, imageSize: ImageSize): String {
        if (!images.isEmpty()) {
            // If the ratio prints as 16:9, the prefix is 16_9_.
            val prefix = imageSize.aspectRatio.toString().replace(':', '_') + "_"
            val imgFiles = images.firstOrNull()?.imgFiles
            // The first image alone decides the source: a non-empty file list there means the file
            // names of all images are used, else their urls.
            val map = if (imgFiles != null && !imgFiles.isEmpty()) {
                mapByImgFiles(prefix, images)
            } else {
                mapByUrl(prefix, images)
            }
            // With nothing sized, the first image url is returned, or an empty string when it is
            // null.
            if (map.isEmpty()) {
                logMissingImage(imageSize.aspectRatio)
                val url = images.firstOrNull()?.url
                if (url != null) {
                    return url
                }
            } else {
                val tShirtSize = imageSize.tShirtSize
                if (!map.containsKey(tShirtSize)) {
                    // A ratio missing from the catalog gives no names, so indexOf is -1 and the
                    // result is empty.
                    val sizes = ImageSizeCatalog.instance.sizesByRatio[imageSize.aspectRatio] ?: emptyList()
                    val names = ArrayList<String>(sizes.size)
                    for (size in sizes) {
                        names.add(size.tShirtSize)
                    }
                    val indexOf = names.indexOf(tShirtSize)
                    if (indexOf < 0) {
                        logMissingImage(imageSize.aspectRatio)
                        return ""
                    }
                    if (indexOf > 0) {
                        // Scans earlier entries, nearest first, down to index 0. Example: names
                        // [S, M, L, XL] with only M mapped and a request for L return M's url.
                        var i = indexOf
                        var found: String?
                        do {
                            i--
                            val key = names[i]
                            found = if (map.containsKey(key)) map[key] else null
                        } while (found == null && i > 0)
                        if (found == null) {
                            // Nothing earlier is mapped, and a request in the last position has
                            // nothing later.
                            if (indexOf == names.size - 1) {
                                logMissingImage(imageSize.aspectRatio)
                                return ""
                            }
                            // Rechecks indexOf, known to be unmapped, then moves forward: names
                            // [S, M, L, XL] with only XL mapped and a request for M return XL's
                            // url.
                            val next = findNextAvailable(names, map, indexOf)
                            if (next == null) {
                                logMissingImage(imageSize.aspectRatio)
                                return ""
                            }
                            return next
                        }
                        return found
                    }
                    // Index 0 has nothing earlier, so only later entries are tried.
                    val next = findNextAvailable(names, map, indexOf)
                    if (next == null) {
                        logMissingImage(imageSize.aspectRatio)
                        return ""
                    }
                    return next
                }
                // Map values are non-null, so toString returns the url itself; a mapped empty url
                // falls through to the empty result.
                if (map[tShirtSize].toString().length > 0) {
                    return map[tShirtSize].toString()
                }
            }
        }
        return ""
    }
}
