package drm

/** The licence URL the developer option "mocked licence message" plays with, from Remote Config. */
object LicenseUrls {

    /** The mocked licence message is appended to the mock server URL. */
    fun buildMockLicenseUrl(mockUrl: String, mockLicense: String): String = mockUrl + mockLicense
}
