package app.device

import android.content.Context
import com.brimetec.data.local.ProfileManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The device id header every server call from log in on carries, through WildfireHeaders and DeviceIdProvider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceIdProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("device_id_test", Context.MODE_PRIVATE)

    private fun headers() = WildfireHeaders(DeviceIdProvider(prefs), ProfileManager(context))

    /** An id stored by an earlier launch is sent as it is, whatever the network interfaces say. */
    @Test
    fun storedIdWins() {
        prefs.edit().putString("macAddress", "AA:BB:CC:DD:EE:FF").commit()
        assertEquals("AA:BB:CC:DD:EE:FF", headers().provideDeviceId())
    }

    /** With nothing stored, the id found is stored, so the next launch sends the same one. */
    @Test
    fun freshIdIsKeptForTheNextLaunch() {
        val first = headers().provideDeviceId()
        assertEquals(first, prefs.getString("macAddress", null))
        assertEquals(first, headers().provideDeviceId())
    }
}
