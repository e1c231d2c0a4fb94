/*
 * Pushes speed-test screens into the browse speed-test container, sliding in from the right and
 * out to the right, and adds each one to the back stack under "speed_test". showResult places a
 * result in a new result fragment's arguments and then sends it through showSpeedTest.
 */
package app.speedtest

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.tv.reconnect.SpeedTestResultFragment
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestResult
import com.kyivstar.tv.nonmarket.R
import fragments.GuidedStepBuilder

object SpeedTestLauncher {
    
    @JvmStatic
    fun showSpeedTest(fragmentManager: FragmentManager, handler: Fragment) {
        val builder = GuidedStepBuilder(fragmentManager)
        builder.enterAnimation = R.anim.enter_from_right
        builder.exitAnimation = R.anim.exit_to_right
        builder.popEnterAnimation = R.anim.enter_from_right
        builder.popExitAnimation = R.anim.exit_to_right
        // The tag is the handler's simple class name, so two handlers of the same class get the
        // same tag.
        builder.addGuidedStepFragment(
            R.id.browseSpeedTestContainer,
            handler,
            handler::class.simpleName
        )
        builder.addToBackStack("speed_test")
        builder.commit()
    }

    @JvmStatic
    fun showResult(fragmentManager: FragmentManager, result: SpeedTestResult) {
        val resultFragment = SpeedTestResultFragment()
        // The result goes under the key "extra", so any code reading it back must use that key.
        resultFragment.arguments = bundleOf("extra" to result)
        showSpeedTest(fragmentManager, resultFragment)
    }
}
