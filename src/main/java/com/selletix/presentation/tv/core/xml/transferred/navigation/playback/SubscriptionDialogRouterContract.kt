/*
 * Declares the dialogs a playback screen asks its router to show: fragment and player dialogs,
 * subscription choice, asset-type and account-replenishment dialogs, and the handling of a
 * subscription callback. The one default method, showInfoDialog, turns a dialog config into error
 * arguments and delegates to showPlayerDialog, so an implementer gets it by implementing
 * showPlayerDialog.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation.playback

import androidx.fragment.app.FragmentManager as f_2
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import dialogresult.DialogResultListener as ScrollState
import java.io.Serializable
import dispatch.SelectionCallbacks

interface SubscriptionDialogRouterContract : Serializable {
    /**
     * f_2 is an import alias of FragmentManager, so the first parameter is a nullable
     * FragmentManager.
     */
    fun showFragmentDialog(
        fragment: f_2?,
        baseVideadoPlaybackFragment: AbstractPlaybackFragment<*, *>?
    )

    fun showPlayerDialog(fragmentDialog: AbstractPlaybackFragment<*, *>, errorData: app.error.ErrorArguments)

    /**
     * ScrollState is an import alias of DialogResultListener, so preselectSubscription here,
     * scrollState below and productSelectType are all result listeners whatever their names say.
     */
    fun showSubscriptionWithId(
        initialId: String?,
        preselectSubscription: ScrollState?,
        shouldSubscribe: Boolean?,
    )

    fun showSubscriptionDialog(scrollState: ScrollState)

    fun showAssetTypeDialog(type: Asset.AssetType)

    fun showAccountReplenishmentDialog(
        accountReplenishment: AccountReplenishmentDialogData?,
        productSelectType: ScrollState?,
    )

    fun handleSubscriptionCallback(subscriptionCallbackTypeEntity: SubscriptionCallbackType)

    /** Shows an info dialog from [config] in the player dialog; its result comes back under the ok key. */
    fun showInfoDialog(fragment: AbstractPlaybackFragment<*, *>, config: app.error.dialog.ErrorDialogConfig) {
        // Maps resultOkKey to resultKey, description to message and mainButtonText to okButton;
        // any other ErrorArguments parameter takes its default value.
        showPlayerDialog(
            fragment,
            app.error.ErrorArguments(
                resultKey = config.resultOkKey,
                title = config.title,
                message = config.description,
                okButton = config.mainButtonText,
            )
        )
    }
}
