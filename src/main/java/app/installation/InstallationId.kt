/*
 * Pairs a nullable fid with a nullable auth token, both shown by toString.
 */
package app.installation

data class InstallationId(val fid: String?, val authToken: String?) {

    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
