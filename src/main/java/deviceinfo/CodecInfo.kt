package deviceinfo

import app.media.factory.SecurityLevelResolver
import logging.LoggerModule
import mapping.IndexedMapper

class CodecInfo(
    val codecMapper: IndexedMapper,
    val codecLogger: LoggerModule
) {

    // The Widevine security level the device's decoders support, as the media factory resolves it.
    fun resolveSecurityLevel(level: String): String = SecurityLevelResolver(1).resolveSecurityLevel(level)
}
