package app.warning

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The warning screen: the text it was opened with and its one action that closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WarningDialogFragmentTest {
    /** Title and text come from the opening intent; OK closes the screen as cancelled. */
    @Test
    fun showsTheWarningAndClosesOnOk() {
        val intent = Intent().putExtra("warning_title", "No signal").putExtra("warning_description", "Check the cable")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        val fragment = WarningDialogFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "warning").commitNow()

        val guidance = fragment.onCreateGuidance(null)
        assertEquals("No signal" to "Check the cable", guidance.title to guidance.description)
        fragment.onGuidedActionClicked(fragment.actions.single())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
