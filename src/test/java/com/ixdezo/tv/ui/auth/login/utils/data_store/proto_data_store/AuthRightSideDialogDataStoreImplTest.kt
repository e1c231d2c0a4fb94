package com.ixdezo.tv.ui.auth.login.utils.data_store.proto_data_store

import app.authdialog.AuthErrorState
import autherrortype.ExpiredTokenDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The right-side dialog the login screens keep in a proto file until AuthInteractor clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRightSideDialogDataStoreImplTest {
    /** A saved dialog reads back with its texts and kind; once cleared there is none. */
    @Test
    fun keepsTheDialogUntilCleared() = runBlocking {
        val store = AuthRightSideDialogDataStoreImpl(RuntimeEnvironment.getApplication())
        store.saveDialogData(AuthErrorState(11, 12, 13, ExpiredTokenDialog()))

        val read = store.getDialogData().first()!!
        assertEquals(listOf(11, 12, 13), listOf(read.titleRes, read.messageRes, read.buttonRes))
        assertTrue(read.type is ExpiredTokenDialog)

        store.clearAll()
        assertNull(store.getDialogData().first())
    }
}
