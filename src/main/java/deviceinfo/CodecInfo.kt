package deviceinfo

import logging.LoggerModule
import mapping.IndexedMapper

class CodecInfo(
    val codecMapper: IndexedMapper,
    val codecLogger: LoggerModule
)
