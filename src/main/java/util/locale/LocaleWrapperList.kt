package util.locale

/** The device's locales in preference order, each wrapped as a LocaleWrapper. */
class LocaleWrapperList(val localeList: List<LocaleWrapper>)
