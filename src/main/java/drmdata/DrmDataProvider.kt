package drmdata

/** The DRM data the DRM error logger's use case holds; the component builds one (provider 32). */
class DrmDataProvider
