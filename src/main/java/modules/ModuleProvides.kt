package modules

import app.row.IntCache
import image.listener.PreviewItemMapper
import playermodule.PlayerModule
import tv.oneplusone.qr_code.config.QrCodeConfig
import ui.UiModule

/** The player module's provider methods the view-model factory calls. */
object ModuleProvides {

    /** A fresh int cache whose entries start empty and keep insertion order. */
    @JvmStatic
    fun provideContentTracker(module: PlayerModule): IntCache {
        val cache = IntCache()
        cache.entries = LinkedHashMap<Any, Any>()
        return cache
    }

    @JvmStatic
    fun provideViewTracker(module: PlayerModule): PreviewItemMapper = PreviewItemMapper

    /** The QR-code screens' code size, the size the QR generator renders by default. */
    @JvmStatic
    fun provideQrCodeConfig(module: UiModule): QrCodeConfig = QrCodeConfig(qrCodeSize = 700)
}
