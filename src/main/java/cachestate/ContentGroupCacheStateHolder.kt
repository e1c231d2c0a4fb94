package cachestate

/** The content groups' cache state the remote content-group source holds; the component builds one (provider 467). */
class ContentGroupCacheStateHolder
