/*
 * Drives fragment navigation for a screen. replaceChildFragment records each tag in backStack,
 * commits a back-stacked replace under the rootTag stack name, and then calls onFragmentAttached
 * for subclasses. The companion's static helpers add child fragments, show the toast dialog, and
 * build the replenishment and info dialogs with their argument bundles. replaceChildFragment and
 * showToastDialog skip their transaction once the FragmentManager has saved its state.
 */
package app.navigation2

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import timber.log.Timber

import dispatch.SelectionCallbacks as NavigatorCallback

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.RestoreRootStateCrashLogger
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoDialog
import com.selletix.presentation.tv.packages.core.subscription.qr_code.dialog.AbstractQRCodeDialog
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData

import fragments.GuidedStepBuilder

import java.util.LinkedList

import media.util.MediaUtils as QrDialogFactory

import toast.ToastDialog

import tv.oneplusone.qr_code.models.QRCodeScreenType

abstract class BaseNavigator(
    val crashHelper: CrashHelper
) {

    /**
     * Holds the tags pushed by replaceChildFragment. push adds at the head, so the newest tag
     * comes first.
     */
    val backStack = LinkedList<String>()
    var callback: NavigatorCallback? = null
    var pendingData: Any? = null
    /**
     * Stack name given to every replace transaction made by replaceChildFragment.
     */
    var rootTag: String = "AreaId.Section.UNDEFINED"

    /**
     * Runs after a replace transaction is built and does nothing unless overridden.
     */
    open fun onFragmentAttached(fragment: Fragment) {}

    /**
     * The crash helper's lazy value must be a RestoreRootStateCrashLogger, or the cast throws. It
     * logs the fragment with the back stack before the new tag is added.
     */
    fun replaceChildFragment(fragment: Fragment, fragmentTag: String, fm: FragmentManager, @IdRes containerIdRes: Int) {
        (crashHelper.restoreCrashHelperLazy.value as RestoreRootStateCrashLogger).logRestoreRootState(
            fragment,
            backStack
        )
        Timber.tag("Navigation")
        Timber.d("replace child. add: $fragmentTag")
        backStack.push(fragmentTag)
        // The tag is already pushed here, so when state is saved backStack keeps a tag with no
        // transaction behind it, and onFragmentAttached is not called.
        if (fm.isStateSaved) return
        with(GuidedStepBuilder(fm)) {
            addToBackStack = true
            replace(containerIdRes, fragment, fragmentTag)
            stackName(rootTag)
            build()
        }

        onFragmentAttached(fragment)
    }

    companion object {
        /**
         * Unlike replaceChildFragment, it neither touches backStack nor checks saved state, and it
         * names the back-stack entry by the fragment's own tag.
         */
        @JvmStatic
        fun addChildFragment(
            navigator: BaseNavigator,
            fragment: Fragment,
            fragmentTag: String,
            fm: FragmentManager,
            @IdRes containerIdRes: Int
        ) {
            Timber.tag("Navigation")
            Timber.d("add child. add: $fragmentTag")
            with(GuidedStepBuilder(fm)) {
                addToBackStack = true
                add(containerIdRes, fragment, fragmentTag, 1)
                stackName(fragmentTag)
                build()
            }
        }

        @JvmStatic
        fun showToastDialog(fm: FragmentManager, containerId: Int) {
            if (fm.isStateSaved) return

            val fragment = ToastDialog()

            with(GuidedStepBuilder(fm)) {
                // Uses the same animations for popping as for the first show.
                enterAnimationId = R.anim.enter_from_right
                exitAnimationId = R.anim.exit_to_right
                enterAnimationIdPop = R.anim.enter_from_right
                exitAnimationIdPop = R.anim.exit_to_right
                addToBackStack = true
                replace(
                    containerId,
                    fragment,
                    "TOAST_DIALOG"
                )
                build()
            }
        }

        @JvmStatic
        fun createAccountReplenishmentDialog(
            success: Boolean?,
            error: String?
        ): AbstractQRCodeDialog {
            val data = AccountReplenishmentDialogData(
                error = error,
                success = success
            )
            val bundle = Bundle()
            bundle.putParcelable("arg_replenishment_dialog", data)
            // Both success and error may be null. They travel in one parcelable under
            // arg_replenishment_dialog.
            return QrDialogFactory.createQrDialog(QRCodeScreenType.AccountReplenishment, bundle)
        }

        @JvmStatic
        fun createInfoDialog(assetType: Asset.AssetType): InfoDialog {
            // LIVE_CHANNEL gets the channel message in key_type and every other asset type gets
            // the asset message. Both set key_navigation to false.
            return when (assetType) {
                Asset.AssetType.LIVE_CHANNEL -> InfoDialog().apply {
                    val bundle = Bundle()
                    bundle.putBoolean("key_navigation", false)
                    bundle.putString("key_type", "channel error not package included")
                    arguments = bundle
                }
                else -> InfoDialog().apply {
                    val bundle = Bundle()
                    bundle.putBoolean("key_navigation", false)
                    bundle.putString("key_type", "asset error not package included")
                    arguments = bundle
                }
            }
        }
    }
}
