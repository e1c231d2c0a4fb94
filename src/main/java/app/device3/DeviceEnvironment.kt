/*
 * Ties several platform services to one stored Context: it classifies the device as Android TV, TV
 * box, tablet, mobile or other, picks a synchronous or asynchronous MediaCodec adapter for media3
 * playback, loads emoji metadata on a short-lived background thread, prepares a cache folder for
 * APK downloads and queues a unique WorkManager job that caches image URLs. getFormFactor combines
 * the results of hasTvInput and isTvDevice. createAdapter reads the same context to check a system
 * feature. getApkUpdatesDir, getFormFactor, hasTvInput, isTvDevice and enqueueImageCaching
 * dereference the context with !!, so after the no-argument constructor they throw
 * NullPointerException until the field is assigned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.device3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.impl.WorkManagerImpl
import java.util.Objects as Checks
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter as CodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Factory as CodecAdapterFactory
import app.codec.CodecThreadSupplier
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter.Factory as AsyncAdapterFactory
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as MetadataLoader
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as DrawableBitmapConverter
import androidx.media3.common.MimeTypes as MimeUtils
import androidx.media3.exoplayer.RendererCapabilities as RendererSupport
import app.media.factory.SecurityLevelResolver
import app.streaming.core.TaskRunner
import androidx.media3.common.util.Log as LogUtils
import app.util.NamedThreadFactory
import androidx.media3.common.util.Util as UriUtils
import androidx.work.OneTimeWorkRequest as OneTimeRequest
import androidx.work.OneTimeWorkRequest.Builder as OneTimeRequestBuilder
import androidx.work.OneTimeWorkRequest.Builder as RequestBuilder
import androidx.work.Data as WorkData
import androidx.work.WorkContinuation as UniqueWorkContinuation
import com.selletix.feature.shared.device.info.collector.api.FormFactor
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.GlideImagesCachingWorker
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DeviceEnvironment : CodecAdapterFactory, MetadataLoader {

    /**
     * Public and mutable for Java callers; null only after the no-argument constructor, and
     * createAdapter is the one member here that checks for null instead of asserting.
     */
    @JvmField
    var context: Context? = null

    /**
     * Stores the given context unchanged; testParam is not read.
     */
    constructor(context: Context, testParam: Short) {
        this.context = context
    }

    /**
     * Variants 4 and 9 keep the application context, 8 does the same but throws
     * NullPointerException if the application context is null, and any other value keeps the
     * context exactly as passed, such as an Activity.
     */
    constructor(context: Context, variant: Int) {
        when (variant) {
            4 -> this.context = context.applicationContext
            8 -> {
                Checks.requireNonNull(context)
                val applicationContext = context.applicationContext
                Checks.requireNonNull(applicationContext)
                this.context = applicationContext
            }
            9 -> this.context = context.applicationContext
            else -> this.context = context
        }
    }

    /**
     * Leaves context null; assign the field before calling any member that needs it.
     */
    constructor()

    override fun load(converter: DrawableBitmapConverter) {
        val factory = NamedThreadFactory("EmojiCompatInitializer", 1)
        // Zero core threads and at most one thread, so loading runs on a single named worker; the
        // unbounded deque makes extra tasks wait rather than be rejected.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), factory)
        // Once idle for 15 seconds the pool holds no thread at all.
        executor.allowCoreThreadTimeOut(true)
        // The task receives this loader, the callback to report to, and the executor that runs it.
        executor.execute(TaskRunner(this, converter, executor, 13))
    }


    /**
     * Returns the "apk_updates" folder under the app cache, creating it with any missing parents;
     * an existing folder is reused as is.
     */
    fun getApkUpdatesDir(): File {
        val dir = File(context!!.cacheDir, "apk_updates")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * First match wins: TV with a tuner input is ANDROID_TV, TV without one is TV_BOX, a smallest
     * width of at least 600 dp is TABLET, a touchscreen is MOBILE, otherwise OTHER; since the
     * width test comes first, a touchscreen device at 720 dp is TABLET.
     */
    fun getFormFactor(): FormFactor {
        val context = context!!

        val isTV = isTvDevice()
        val hasTvInput = hasTvInput()

        return when {
            isTV && hasTvInput -> FormFactor.ANDROID_TV
            isTV && !hasTvInput -> FormFactor.TV_BOX
            context.resources.configuration.smallestScreenWidthDp >= 600 -> FormFactor.TABLET
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) -> FormFactor.MOBILE
            else -> FormFactor.OTHER
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(format: CodecAdapter.Configuration): CodecAdapter {
        var flag = Build.VERSION.SDK_INT < 31

        if (flag) {
            val ctx = context

            // The asynchronous adapter is used from API 31 on, and on API 28 to 30 only when a
            // context is set and the device reports the TV-screen feature named here; API 29 with
            // the feature goes asynchronous, API 29 without it or API 27 stays synchronous.
            flag = ctx == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !ctx.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
        }

        if (flag) return androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter.Factory()
            .createAdapter(format)

        // The track type only labels the log line and is handed to both thread suppliers.
        val trackType = MimeUtils.getTrackType(format.format.sampleMimeType)
        LogUtils.d(
            "DMCodecAdapterFactory",
            "Creating an asynchronous MediaCodec adapter for track type " + UriUtils.getTrackTypeString(trackType)
        )

        // The two suppliers, same track type with selectors 0 and 1, fill the factory's
        // callback-thread and queueing-thread slots.
        return AsyncAdapterFactory(CodecThreadSupplier(trackType, 0),
            CodecThreadSupplier(trackType, 1)
        )
            .createAdapter(format)
    }


    /**
     * True only when some TV input is of tuner type; a missing service or an exception while
     * listing inputs gives false.
     */
    fun hasTvInput(): Boolean {
        val tvInputManager = context!!.getSystemService(Context.TV_INPUT_SERVICE) as? TvInputManager ?: return false
        return runCatching {
            tvInputManager.tvInputList.any { it.type == TvInputInfo.TYPE_TUNER }
        }.getOrDefault(false)
    }

    fun isTvDevice(): Boolean {
        val context = context!!

        val configUiMode = context.resources.configuration.uiMode
        // Masking keeps only the UI mode type bits, so night-mode bits don't affect the
        // comparison.
        val isUiModeTv = (configUiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION


        // Looks for a launcher activity in the TV settings package; a failing query counts as
        // absent.
        val hasSettings = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            setPackage("com.android.tv.settings")
        }.let {
            runCatching { context.packageManager.queryIntentActivities(it, 0).isNotEmpty() }.getOrDefault(false)
        }

        // Any HOME activity whose package or class name contains "leanback", ignoring case,
        // counts.
        val hasLeanback = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }.let {
            runCatching {
                context.packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY).any { resolveInfo ->
                    resolveInfo.activityInfo?.let { activityInfo ->
                        activityInfo.packageName?.contains("leanback", ignoreCase = true) == true ||
                                activityInfo.name?.contains("leanback", ignoreCase = true) == true
                    } == true
                }
            }.getOrDefault(false)
        }

        // A package counts as installed when the lookup succeeds; NameNotFoundException means
        // absent.
        val hasTvRecommendations = try {
            context.packageManager.getPackageInfo("com.google.android.tvrecommendations", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        val hasPartnerCustomizer = try {
            context.packageManager.getPackageInfo("com.android.tv.settings.partnercustomizer", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        val hasTvFeature = try {
            context.packageManager.hasSystemFeature("android.software.live_tv")
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        val conditions = arrayOf(
            isUiModeTv,
            hasSettings,
            hasLeanback,
            hasTvRecommendations,
            hasPartnerCustomizer,
            hasTvFeature
        )

        // At least two of the six signals must hold, and a touchscreen always rules TV out: TV UI
        // mode plus a leanback home gives 2 and returns true, while a touchscreen device with all
        // six returns false.
        return conditions.count { it } >= 2 &&
                !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
    }


    /**
     * Passes the URLs to GlideImagesCachingWorker as a string array under "LIST_URLS_TAG", since
     * Data stores typed arrays rather than lists.
     */
    fun enqueueImageCaching(urls: java.util.ArrayList<String>) {
        val values = LinkedHashMap<String, Any>()
        values["LIST_URLS_TAG"] = urls.toTypedArray()

        val builder: RequestBuilder = OneTimeRequestBuilder(GlideImagesCachingWorker::class.java)
        val inputData = WorkData(values)
        inputData.toByteArray()
        builder.setInputData(inputData)
        val request = builder.build() as OneTimeRequest

        val workManager = WorkManagerImpl.getInstance(context!!)
        val requests = listOf(request)
        if (requests.isEmpty()) {
            throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
        }
        // With KEEP, while work under this unique name is still pending or running the new request
        // is dropped, so only one caching pass is queued at a time.
        workManager.beginUniqueWork("GLIDE_WORKER_UNIQUE_TAG", ExistingWorkPolicy.KEEP, requests).enqueue()
    }

    companion object {
        // Support flags for an image format; which image types decode depends on the platform level.
        @JvmStatic
        fun getImageFormatSupport(format: androidx.media3.common.Format): Int {
            val mimeType = format.sampleMimeType
            // A missing or non-image MIME type yields the all-zero value; an image type yields 4
            // when decodable at this API level and 1 otherwise, e.g. AVIF gives 1 on API 33 and 4
            // on API 34.
            if (mimeType != null && MimeUtils.isImage(mimeType)) {
                val supported = when (mimeType) {
                    "image/avif" -> Build.VERSION.SDK_INT >= 34
                    "image/heic", "image/heif" -> Build.VERSION.SDK_INT >= 26
                    "image/jpeg", "image/webp", "image/bmp", "image/png" -> true
                    else -> false
                }
                return if (supported) RendererSupport.create(4, 0, 0, 0) else RendererSupport.create(1, 0, 0, 0)
            }
            return RendererSupport.create(0, 0, 0, 0)
        }
    }
}
