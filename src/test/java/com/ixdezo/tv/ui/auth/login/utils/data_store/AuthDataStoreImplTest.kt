package com.ixdezo.tv.ui.auth.login.utils.data_store

import data.store.DataStoreKeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The log-in screens' store: the typed mobile number and the QR log-in's code and link, in the auth preferences file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class AuthDataStoreImplTest {

    /** Clearing the QR data empties both the code and the link but keeps the mobile number; never saved reads "". */
    @Test
    fun clearQrDataEmptiesCodeAndLinkButKeepsTheNumber() = runBlocking {
        val store = AuthDataStoreImpl(RuntimeEnvironment.getApplication())
        store.clearAll()
        assertEquals("", store.getCode())

        store.putPreference(DataStoreKeys.MOBILE_NUMBER, "501112233")
        store.putPreference(DataStoreKeys.CODE, "AB12CD")
        store.putPreference(DataStoreKeys.QR_CODE_LINK, "https://tv.example/qr/AB12CD")
        assertEquals("AB12CD", store.getCode())

        store.clearQrData()
        assertEquals("", store.getCode())
        assertEquals("", store.getQrCodeLink())
        assertEquals("501112233", store.getMobileNumber())

        store.clearMobileNumber()
        assertEquals("", store.getMobileNumber())
    }
}
