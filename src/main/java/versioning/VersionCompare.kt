package versioning

/**
 * True when remoteVersion is newer than currentVersion, comparing the dot-separated numbers in
 * order; a missing or non-numeric part counts as 0.
 */
fun isUpdateAvailable(currentVersion: String, remoteVersion: String): Boolean {
    val current = currentVersion.split('.').map { it.trim().toIntOrNull() ?: 0 }
    val remote = remoteVersion.split('.').map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(current.size, remote.size)) {
        val c = current.getOrElse(i) { 0 }
        val r = remote.getOrElse(i) { 0 }
        if (r != c) return r > c
    }
    return false
}
