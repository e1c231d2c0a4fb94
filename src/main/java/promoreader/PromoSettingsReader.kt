package promoreader

class PromoSettingsReader(
    val arg1: Any?
)
