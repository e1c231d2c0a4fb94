package app.tv.lambdas

// Piece: Import of the unconstructed callbacks (kinds 0-5, 7, 8, 11, 12, 14-20 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import actionscreen.ActionScreen
*/
// Piece: Imports of the unconstructed callbacks (kinds 0-5, 7, 8, 11, 12, 14-20 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.runtime.composeImmediateRuntimeError
 import androidx.compose.runtime.snapshots.SnapshotStateObserver
 import androidx.compose.runtime.updateChangedFlags
 import androidx.compose.ui.geometry.Offset
 import androidx.compose.ui.input.pointer.PointerInputChange
 import auth.LoginState
*/
// Piece: Imports of the unconstructed callbacks (kinds 0-5, 7, 8, 11, 12, 14-20 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.airbnb.epoxy.paging3.PagedListEpoxyController
 import com.airbnb.epoxy.paging3.PagingDataEpoxyController
 import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
 import com.selletix.presentation.tv.packages.core.subscription.list.PackageListFragment
 import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionFragment
 import com.selletix.presentation.tv.packages.core.subscription.promo.SubscriptionPromoFragment
 import com.selletix.presentation.tv.parental.control.core.ParentalControlFragment
 import com.selletix.presentation.tv.playback.ui.base.player.BasePlayerController
 import com.selletix.presentation.tv.promo.ui.popup.PromoPopupContent
 import com.selletix.presentation.tv.promo.ui.popup.PromoPopupDialogFragment
 import com.ixdezo.android.domain.exception.General
*/
// Piece: Imports of the unconstructed callbacks (kinds 0-5, 7, 8, 11, 12, 14-20 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb.FttbInactiveContentLambda as FttbInactiveContent
 import com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb.FttbInactiveFragment
 import com.ixdezo.tv.ui.main.home.HomeDialog
 import com.ixdezo.tv.ui.main.home.HomeOpenAction
 import com.ixdezo.tv.util.connection.Connection
 import o1.f_2 as ComposableLambdas
 import containers.ScreenContainers
*/
// Piece: Imports of the unconstructed callbacks (kinds 0-5, 7, 8, 11, 12, 14-20 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import homecontrol.HomeController
 import kotlin.jvm.internal.Ref
 import logging.Logging
 import menu.LabeledItem
 import pages.PageFragment
 import player.ConnectionFailure
 import player.ConnectionResults
 import player.PlayerController
 import screens.ScreenFragment
 import state.MultiCaseAction
*/
// Piece: Imports of the unconstructed callbacks (kinds 0-5, 7, 8, 11, 12, 14-20 and else), constructed by no line of the tree; waits in src/pending/java.
/*
 import toast.ToastNavigation
 import tv.oneplusone.player.core.error.PlayerError
*/
// Piece: Callbacks (kinds 0-5), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val fragment = capturedTarget as PromoPopupDialogFragment
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                // Bit 0 of the changed flags forces execution; when the low two bits equal 2
                // nothing changed and the composer may skip the group.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    ScreenContainers.Popup(
                        ComposableLambdas.d(553279665, PromoPopupContent(fragment), composer),
                        composer,
                        6
                    )
                } else {
                    // Skipping restores the composer to the group end so the slot table stays
                    // aligned with the last composition.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> PagedListEpoxyController.o(capturedTarget as PagedListEpoxyController, p1 as Int, p2)
            2 -> PagingDataEpoxyController.o(capturedTarget as PagingDataEpoxyController, p1 as Int, p2)
            3 -> {
                val fragment = capturedTarget as TariffSelectionFragment
                val composer = p1 as ComposerImpl
                // Flag 1 forces the content to recompose rather than be skipped.
                fragment.Content(updateChangedFlags(1), composer)
                Unit
            }
            4 -> {
                val fragment = capturedTarget as ParentalControlFragment
                val composer = p1 as ComposerImpl
                fragment.ScreenContent(updateChangedFlags(1), composer)
                Unit
            }
            5 -> {
                val fragment = capturedTarget as ScreenFragment
                val composer = p1 as ComposerImpl
                fragment.ScreenContent(updateChangedFlags(1), composer)
                Unit
            }
*/
// Piece: Callbacks (kinds 7, 8), constructed by no line of the tree; waits in src/pending/java.
/*
            7 -> {
                val fragment = capturedTarget as PageFragment
                val composer = p1 as ComposerImpl
                fragment.Content(updateChangedFlags(1), composer)
                Unit
            }
            8 -> {
                val item = capturedTarget as LabeledItem
                val composer = p1 as ComposerImpl
                // The group is opened and closed around the label read so the call keeps the same
                // group structure in every composition.
                composer.startReplaceGroup(666084174)
                val label = item.label
                composer.endReplaceGroup()
                label
            }
*/
// Piece: Callbacks (kinds 11, 12), constructed by no line of the tree; waits in src/pending/java.
/*
            11 -> {
                val fragment = capturedTarget as PackageListFragment
                val composer = p1 as ComposerImpl
                fragment.Content(updateChangedFlags(1), composer)
                Unit
            }
            12 -> {
                val action = capturedTarget as Function0<*>
                val composer = p1 as ComposerImpl
                ActionScreen.Content(action, composer, updateChangedFlags(1))
                Unit
            }
*/
// Piece: Callbacks (kinds 14-20 and the else branch), constructed by no line of the tree; waits in src/pending/java.
/*
            14 -> {
                val data = capturedTarget as ToastNavigationData
                val composer = p1 as ComposerImpl
                ToastNavigation.Content(data, composer, updateChangedFlags(1))
                Unit
            }
            15 -> {
                val controller: PlayerController = capturedTarget as BasePlayerController
                val loginState = p1 as LoginState
                val state = p2 as Connection.State
                val status = loginState.status
                // Seeds the stored status on the first call, so the first connected callback with
                // the same code reports UNCHANGED rather than CHANGED.
                if (controller.lastAuthStatus == null) {
                    controller.lastAuthStatus = status.code
                }
                val authCode = status.code
                val connected = controller.isConnected
                val updateNeeded = controller.isUpdateNeeded
                Logging.tree.log(
                    "network: %s, isAuth: %s, connection: %s isUpdateNeeded: %s",
                    state.toString(),
                    authCode.toString(),
                    connected.get(),
                    updateNeeded.get()
                )
                // Throws before any connection result is produced whenever authorization is
                // required, the status code is not 2 and the session validator reports the session
                // invalid.
                if (controller.requiresAuthorization() && authCode != 2 && !controller.sessionValidator.isValid()) {
                    throw PlayerError.SessionExpired()
                }
                // Ordinal 0 maps to a network failure and ordinal 1 to a comparison against the
                // stored status; any other state throws.
                when (state.ordinal) {
                    0 -> ConnectionFailure(General.NetworkConnection(null))
                    1 -> {
                        if (!updateNeeded.get() || connected.get()) {
                            // Reports UNCHANGED only when a previous status exists and equals the
                            // current code; an update-needed player that is not connected always
                            // falls through to CHANGED.
                            val lastStatus = controller.lastAuthStatus
                            if (lastStatus != null && authCode == lastStatus) {
                                return ConnectionResults.UNCHANGED
                            }
                        }
                        // Records the new status so the next call with the same code yields
                        // UNCHANGED.
                        controller.lastAuthStatus = authCode
                        ConnectionResults.CHANGED
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            16 -> {
                val fragment = capturedTarget as SubscriptionPromoFragment
                val composer = p1 as ComposerImpl
                fragment.ScreenContent(updateChangedFlags(1), composer)
                Unit
            }
            17 -> {
                val observer = capturedTarget as SnapshotStateObserver
                val applied = p1 as Set<*>
                val pending = observer.pendingChanges
                while (true) {
                    val old = pending.get()
                    // The pending slot grows from nothing, to a single applied set, to a list of
                    // sets, so each notification is kept in arrival order.
                    val changes: Collection<*> = when (old) {
                        null -> applied
                        is Set<*> -> listOf(old, applied)
                        is List<*> -> (old as Collection<Any?>) + listOf(applied)
                        else -> composeImmediateRuntimeError("Unexpected notification")
                    }
                    // Retries the swap while the slot still holds the value the change list was
                    // built from; once another thread replaces it, the outer loop rebuilds from
                    // the new value.
                    do {
                        if (pending.compareAndSet(old, changes)) {
                            // The executor is only handed work when draining finds something to
                            // process.
                            if (observer.drainChanges()) {
                                observer.onChangedExecutor.invoke(MultiCaseAction(observer, 5))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
                // Both loops exit only through the return above, so this value is never reached.
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            18 -> {
                val controller = capturedTarget as HomeController
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // As in case 6, the two remembered slots must be read in this fixed order.
                    val openChanged = composer.changedInstance(controller)
                    var openAction = composer.rememberedValue()
                    if (openChanged || openAction === empty) {
                        openAction = HomeOpenAction(controller)
                        composer.updateRememberedValue(openAction)
                    }
                    val secondChanged = composer.changedInstance(controller)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = MultiCaseAction(controller, 6)
                        composer.updateRememberedValue(secondAction)
                    }
                    HomeDialog.Content(openAction as Function0<*>, secondAction as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val offsetRef = capturedTarget as Ref.LongRef
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // Consuming the change stops other pointer handlers from reacting to the same
                // drag.
                change.consume()
                // Only the most recent drag delta is kept, in its packed form; earlier deltas are
                // overwritten, not summed.
                offsetRef.element = dragAmount.packedValue
                Unit
            }
            20 -> {
                val target = capturedTarget as androidx.compose.animation.core.c_2
                val composer = p1 as ComposerImpl
                target.a(updateChangedFlags(1), composer)
                Unit
            }
            else -> {
                val fragment = capturedTarget as FttbInactiveFragment
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                // Same skip rule as case 0.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    ScreenContainers.Screen(
                        ComposableLambdas.d(-1689921703, FttbInactiveContent(fragment), composer),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
*/
