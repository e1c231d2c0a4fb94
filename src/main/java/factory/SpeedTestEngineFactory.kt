package factory

import okhttp3.OkHttpClient
import remoteconfig.RemoteConfigWrapper
import speedtest.SpeedTestEngine

/**
 * Builds the speed-test engine (kind 15): it downloads the file the remote config names under
 * [SPEED_TEST_URL_KEY].
 */
class SpeedTestEngineFactory(val kind: Int) : () -> SpeedTestEngine {

    override fun invoke(): SpeedTestEngine =
        SpeedTestEngine(OkHttpClient()) { RemoteConfigWrapper().getValue(SPEED_TEST_URL_KEY, String::class) }

    companion object {
        const val SPEED_TEST_URL_KEY = "speed_test_url"
    }
}
