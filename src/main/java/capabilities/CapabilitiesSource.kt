package capabilities

/** The source the DRM info collector holds (its fourth argument); the component builds one (provider 359). */
class CapabilitiesSource
