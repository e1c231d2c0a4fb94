package playable

/** Holds the DRM licence URL of the playable info requested last. */
class LicenceStore {
    var licenceUrl: String? = null
}
