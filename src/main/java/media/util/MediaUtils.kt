/*
 * Gathers unrelated media and UI helpers behind one class. Companion functions send Timber output
 * and System.out/err to logs.txt in the app's files directory, map a video height to a
 * VideoResolution, list HDR profiles that codecs report, and build a QR-code dialog for a screen
 * type. Each instance carries a mode number that createHolder uses to choose which row layout and
 * holder to build. Other instance methods feed a ByteBuffer to a MediaExtractor or
 * MediaMetadataRetriever, report module versions, build an analytics connector from a Firebase
 * component container, and supply the default locale as the LocaleProvider.
 */
package media.util

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.firebase.components.ComponentContainer as c0
import app.advertising.HomeFragment as AdvertisingDownloadsDialog
import app.binding.FastScrollLinearLayoutAltBinding
import app.dispatch.StringBuilderUtils
import app.replenishment.ReplenishmentDialog
import app.subscription.ui.TopUpDialog
import app.superpower.dialog.SuperPowerError110Dialog
import app.superpower.dialog.SuperPowerError126Dialog
import app.tasks.LogTaskBuilder
import app.tvplatform.ViewUtils
import app.ui.qrcode.QrCodeDialogFragment
import base.BaseActivity
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.events.Subscriber
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.packages.core.subscription.qr_code.dialog.AbstractQRCodeDialog
import app.ui.binding4.ContractRowBinder as CompilationRowBinding
import tv.viewholders.TertiaryViewHolder as CompilationRowHolder
import decoder.ByteBufferDataSource
import border.BorderBinding
import app.ui.layout3.FrameBinding
import layouts.FrameTextBinding
import app.logging.Logger2
import logs.LogAppender
import logtypes.LogType
import peltavio.EventDateHolder
import ui.holder3.ItemViewHolder as MenuAreaHolder
import app.tv.binding.ChipCardHolder as MenuRowHolder
import app.dialog3.CardUnsubscribeDialog as RecoverPasswordDialog
import profile.dialog.WebSiteProfileDialog
import tv.oneplusone.player.core.model.VideoResolution
import tv.oneplusone.qr_code.models.QRCodeScreenType
import util.locale.LocaleWrapperList as LocaleList
import util.locale.LocaleListProvider as LocaleProvider
import util.locale.LocaleWrapper
import com.google.android.gms.dynamite.DynamiteModule as ModuleVersions
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintStream
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.util.Locale
import timber.log.Timber

class MediaUtils(val mode: Int) :
    LocaleProvider {

    companion object {
        /**
         * Mode 15 matches none of createHolder's numbered branches, so DEFAULT builds the
         * horizontal menu row.
         */
        @JvmField
        val DEFAULT = MediaUtils(15)

        /**
         * These hold the streams installed by the last redirectLogsToFile call, so that the next
         * call can close them once it has installed new ones.
         */
        private var logOutStream: PrintStream? = null
        private var logErrStream: PrintStream? = null

        /**
         * A file-logging Timber tree is planted only when no LogAppender is already planted, so
         * repeated calls don't add duplicate trees. Any exception is printed and swallowed, and
         * the remaining steps are skipped.
         */
        @JvmStatic
        fun redirectLogsToFile(activity: BaseActivity) {
            try {
                val logAppender = Timber.forest().firstOrNull {
                    it is LogAppender
                }
                if (logAppender == null) {
                    val taskBuilder = LogTaskBuilder()
                        .setFileName("log")
                        .setDirectory("")
                        .setBackupCount(4)
                        .setMaxFileSize(1048576)
                        .setLevel(3)
                        .setAppend(true)
                        .setType(LogType.DEFAULT)
                        .setFileName("logs.txt")
                        .setDirectory(activity.filesDir.absolutePath)
                        .setMaxFileSize(200000)
                        .setLevel(1)
                        .setBackupCount(2)
                        .setAppend(true)

                    val appender = taskBuilder.build()
                    Timber.plant(appender)
                }
                val f = File(activity.filesDir, "logs.txt")
                // Two separate append-mode streams are opened on the same file, so closing one
                // later leaves the other open.
                val printStream = PrintStream(FileOutputStream(f, true))
                val errStream = PrintStream(FileOutputStream(f, true))
                // The new streams are installed before the old ones are closed, so System.out and
                // System.err never point at a closed stream in between.
                System.setOut(printStream)
                System.setErr(errStream)
                logOutStream?.close()
                logErrStream?.close()
                logOutStream = printStream
                logErrStream = errStream
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * VideoResolution entries are checked in declaration order and the first range containing
         * the height wins. A height inside no range yields AUTO.
         */
        @JvmStatic
        fun findResolution(height: Int): VideoResolution {
            return VideoResolution.entries.firstOrNull {
                it.range.contains(height)
            } ?: VideoResolution.AUTO
        }

        /**
         * Every codec on the device is scanned for video MIME types, and the HDR names that
         * hdrProfileName gives for their profile levels are collected.
         */
        @JvmStatic
        fun getSupportedCodecProfiles(): List<String> {
            val mediaCodecList: MediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
            val list = mediaCodecList.codecInfos
            // A set is used so that a profile offered by several codecs appears only once in the
            // result.
            val hdrProfiles = mutableSetOf<String>()
            list.forEach { codecInfo ->
                codecInfo.supportedTypes.forEach { mimeType ->
                    if (mimeType.startsWith("video/")) {
                        // A codec that throws while reporting its capabilities is logged and
                        // skipped, so the other codecs still contribute.
                        try {
                            val profiles = codecInfo.getCapabilitiesForType(mimeType).profileLevels
                            profiles.forEach { profile ->
                                val profileName = profile.profile.hdrProfileName(mimeType)
                                // An empty name marks a profile with no HDR label, and such
                                // profiles are dropped.
                                if (profileName.isNotEmpty()) {
                                    hdrProfiles.add(profileName)
                                }
                            }
                        } catch (e: Exception) {
                            Timber.e("Codec $codecInfo type $mimeType error $e")
                        }
                    }
                }
            }
            return hdrProfiles.toSet().toList()
        }

        /**
         * The caller's args are copied, or an empty Bundle is used in their place, and SCREEN_TYPE
         * is added to the copy, which becomes the arguments of the dialog chosen for the type.
         */
        @JvmStatic
        fun createQrDialog(type: QRCodeScreenType, args: Bundle?): AbstractQRCodeDialog {
            val bundle = Bundle(args ?: Bundle()).apply {
                putParcelable("SCREEN_TYPE", type)
            }
            // Every branch yields a dialog except EmptyType and AuthInactiveFFTBUser, which throw
            // IllegalStateException.
            return when (type) {
                is QRCodeScreenType.AccountReplenishment -> ReplenishmentDialog()
                is QRCodeScreenType.AdvertisingDownloads -> AdvertisingDownloadsDialog()
                is QRCodeScreenType.EmptyType -> throw IllegalStateException("Typ is unsupported")
                is QRCodeScreenType.RecoverPassword -> RecoverPasswordDialog()
                is QRCodeScreenType.SuperPowerErrorUnavailable110 -> SuperPowerError110Dialog()
                is QRCodeScreenType.SuperPowerErrorUnavailable126 -> SuperPowerError126Dialog()
                is QRCodeScreenType.TopUpAccount -> TopUpDialog()
                is QRCodeScreenType.SuperPowerB2B -> QrCodeDialogFragment()
                is QRCodeScreenType.AuthInactiveFFTBUser -> throw IllegalStateException("Typ is unsupported")
                is QRCodeScreenType.CreateProfile -> WebSiteProfileDialog()
            }.apply { arguments = bundle }
        }

        /**
         * Maps a codec profile constant, read in the context of its MIME type, to an HDR label or
         * to an empty string. For example, HEVC with HEVCProfileMain10HDR10 gives "HDR10", while a
         * VP9 profile other than 2 or 3 gives "".
         */
        @JvmStatic
        fun Int.hdrProfileName(mimeType: String): String {
            return when (mimeType) {
                MediaFormat.MIMETYPE_VIDEO_VP9 -> {
                    when (this) {
                        MediaCodecInfo.CodecProfileLevel.VP9Profile2 -> "VP9Profile2"
                        MediaCodecInfo.CodecProfileLevel.VP9Profile3 -> "VP9Profile3"
                        else -> ""
                    }
                }
                MediaFormat.MIMETYPE_VIDEO_AV1 -> {
                    when (this) {
                        MediaCodecInfo.CodecProfileLevel.AV1ProfileMain10HDR10 -> "AV1HDR10"
                        MediaCodecInfo.CodecProfileLevel.AV1ProfileMain10HDR10Plus -> "AV1HDR10Plus"
                        else -> ""
                    }
                }
                // The profile value is not checked here, so every Dolby Vision profile level maps
                // to the same name.
                MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION -> {
                    return "DolbyVision"
                }
                MediaFormat.MIMETYPE_VIDEO_HEVC -> {
                    when (this) {
                        MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10 -> "HDR10"
                        MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus -> "HDR10Plus"
                        else -> ""
                    }
                }
                else -> ""
            }
        }

        /**
         * The file stream is wrapped in a 128-byte buffered, auto-flushing PrintStream that uses
         * the given encoding.
         */
        @JvmStatic
        fun createPrintStream(fileOutputStream: FileOutputStream, encoding: String?): PrintStream {
            var printStream: PrintStream?
            try {
                val bufferedOutputStream = BufferedOutputStream(fileOutputStream, 128)
                printStream = encoding?.let { PrintStream(bufferedOutputStream, true, it) }
            } catch (e: UnsupportedEncodingException) {
                printStream = null
            }
            // A null encoding, or one rejected with UnsupportedEncodingException, falls back to
            // the platform default charset over a fresh 128-byte buffer.
            return printStream ?: PrintStream(BufferedOutputStream(fileOutputStream, 128), true)
        }
    }


    fun onEvent(name: String) {}

    /**
     * The context, name and flag are passed to ModuleVersions unchanged.
     */
    fun getRemoteVersion(context: Context, name: String, flag: Boolean): Int {
        return ModuleVersions.zza(context, name, flag)
    }

    fun notifyChanged() {}

    /**
     * The arguments are reordered into the (context, name) order that the ModuleVersions call
     * takes.
     */
    fun getLocalVersion(name: String, context: Context): Int {
        return ModuleVersions.getLocalVersion(context, name)
    }

    fun i(value: Int, data: Any?) {}

    // Builds the holder whose layout is selected by the mode
    fun createHolder(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): Any {
        // Mode 8 builds the event-date holder, 24 the transparent menu area, 25 the square
        // compilation row, and any other value the horizontal menu row.
        when (mode) {
            8 -> {
                // This branch inflates through StringBuilderUtils instead of the passed inflater.
                val view = StringBuilderUtils.inflate(parent, R.layout.item_match_center_event_date, parent, false)
                val date = ViewUtils.findChildViewById(R.id.date, view) as TextView?
                if (date == null) {
                    val message = "Missing required view with ID: "
                        .plus(view.resources.getResourceName(R.id.date))
                    throw NullPointerException(message)
                }
                val layout = view as FrameLayout
                val binding = FrameTextBinding(layout, date, 1)
                return EventDateHolder(binding)
            }
            24 -> {
                val view = inflater.inflate(R.layout.item_menu_transparent_area, parent, false)
                    ?: throw NullPointerException("rootView")
                val layout = view as FrameLayout
                val binding = FrameBinding(layout, 4)
                return MenuAreaHolder(binding, layout)
            }
            25 -> {
                val view = inflater.inflate(R.layout.row_item_square_compilation_content_group, parent, false)
                val root = view as LinearLayoutCompat
                // missingId moves to the next ID after each view is found, so the error names the
                // first absent one. For example, if focusFrame and headerName are found but
                // recyclerContainer is absent, the message names recyclerContainer.
                var missingId = R.id.focusFrame
                val focusFrame = ViewUtils.findChildViewById(R.id.focusFrame, view)
                if (focusFrame != null) {
                    val border = BorderBinding.bind(focusFrame)
                    missingId = R.id.headerName
                    val headerName = ViewUtils.findChildViewById(R.id.headerName, view) as TextView?
                    if (headerName != null) {
                        missingId = R.id.recyclerContainer
                        // recyclerContainer is only checked for presence and is not passed to the
                        // binding.
                        if ((ViewUtils.findChildViewById(R.id.recyclerContainer, view) as FrameLayout?) != null) {
                            missingId = R.id.rowOpacityView
                            val rowOpacityView = ViewUtils.findChildViewById(R.id.rowOpacityView, view)
                            if (rowOpacityView != null) {
                                missingId = R.id.rowRecycler
                                val rowRecycler =
                                    ViewUtils.findChildViewById(R.id.rowRecycler, view) as FastScrollHorizontalRecyclerView?
                                if (rowRecycler != null) {
                                    val binding = CompilationRowBinding(root, border, headerName, rowOpacityView, rowRecycler)
                                    return CompilationRowHolder(binding, root)
                                }
                            }
                        }
                    }
                }
                val message = "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                throw NullPointerException(message)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_horizontal_menu_adapter_row, parent, false)
                val root = view as LinearLayoutCompat
                // rowRecycler is the only child this layout requires.
                val rowRecycler = ViewUtils.findChildViewById(R.id.rowRecycler, view) as FastScrollHorizontalRecyclerView?
                if (rowRecycler == null) {
                    val message = "Missing required view with ID: "
                        .plus(view.resources.getResourceName(R.id.rowRecycler))
                    throw NullPointerException(message)
                }
                val binding = FastScrollLinearLayoutAltBinding(root, rowRecycler)
                return MenuRowHolder(binding, root)
            }
        }
    }

    /**
     * data must be a ByteBuffer, and anything else fails the cast with ClassCastException before
     * the extractor is touched. An IOException from setDataSource propagates to the caller.
     */
    @Throws(IOException::class)
    fun initializeExtractor(extractor: MediaExtractor, data: Any) {
        val buffer = data as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    /**
     * FirebaseApp, Context and Subscriber are fetched from the component container and passed to
     * AnalyticsConnectorImpl.getInstance.
     */
    fun create(container: c0): Any {
        return AnalyticsConnectorImpl.getInstance(container.get(FirebaseApp::class.java), container.get(Context::class.java), container.get(Subscriber::class.java))
    }

    fun run() {}


    fun stop() {}

    /**
     * The default locale is read again on each call, so a changed default shows up in the next
     * result.
     */
    override fun getLocales(): LocaleList {
        return LocaleList(listOf(LocaleWrapper(Locale.getDefault())))
    }

    /**
     * The same ByteBuffer requirement as initializeExtractor applies here, for a metadata
     * retriever.
     */
    fun initializeRetriever(retriever: MediaMetadataRetriever, data: Any) {
        val buffer = data as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }
}
