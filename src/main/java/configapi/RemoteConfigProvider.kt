package configapi

/** What hands out the app's remote config values. */
interface RemoteConfigProvider
