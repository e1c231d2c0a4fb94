/*
 * Routes events from several screens through one function object. The integer kind picks a branch,
 * and each branch casts the stored target and the argument to the types that kind expects. Kinds 0
 * and 1 turn error-dialog events into back navigation. Kinds 2-4 and 19 pass input on to a
 * callback, view model or fragment, kind 22 releases a mutex and kind 24 refreshes the player
 * position. Every branch returns Unit except kind 26, which returns its target's result; a
 * mismatched target or argument throws ClassCastException.
 */
package app.dialog2

import app.carousel.PasswordValidationResult as PasswordValidation
import com.selletix.presentation.tv.core.api.navigation.dispatchNavIntent
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel
import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackFragment
import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordViewModel
import app.formatting.ErrorEvent
import inputstate.InputState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import app.model.subscription.SubscriptionContentTab
import on.BackPressed as NavigateBack
import app.subscription3.SubscriptionCallbackEvent
import sa0.PasswordEmpty
import sa0.PasswordValid
import sa0.PasswordsMismatch
import ta0.ChangePasswordEvent
import java.util.LinkedHashMap

class ActionEventHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

	/**
	 * Takes the kind first and drops the third argument, so ActionEventHandler(1, f, x) equals
	 * ActionEventHandler(f, 1).
	 */
	constructor(kind: Int, target: Any?, ignored: Any?) : this(target, kind)


	override fun invoke(it: Any?): Any? {
			when(this.kind){
				0 -> { val p0 = this.target as ComposeFragment
				val p1 = it as ErrorEvent
				if (p1 == ErrorEvent.Retry) {
					p0.dispatchNavIntent(NavigateBack)
				} else if (p1 == ErrorEvent.Dismiss) {
					p0.dispatchNavIntent(NavigateBack)
					// Dismiss navigates back first and only then runs the fragment's onDismiss
					// callback; Retry skips the callback.
					p0.onDismiss()
				}
				return Unit
			}
				1 -> {
					val fragment = this.target as FeatureUnavailableFragment
					val event = it as ErrorEvent
					// Both events only go back; any other event is ignored.
					if (event == ErrorEvent.Retry || event == ErrorEvent.Dismiss) {
						fragment.dispatchNavIntent(NavigateBack)
					}
					return Unit
				}
				2 -> { val onClick = this.target as presenter.ActionPresenter
				val tab = it as SubscriptionContentTab
				(onClick.owner as (SubscriptionContentTab) -> Unit).invoke(tab)
				return Unit
			}
				3 -> { val viewModel = this.target as PlayerContentViewModel
				val previewItem = it as WidgetPreview
				viewModel.onItemSelected(previewItem)
				return Unit }
				4 -> { val fragment = this.target as SubscriptionCallbackFragment
				val event = it as SubscriptionCallbackEvent
				when(event) {
					is SubscriptionCallbackEvent.Input -> {
						val viewModel = fragment.viewModel
						val text = event.text
						// Input is ignored while loading
						if (!viewModel.isLoading) {
							// A single non-digit character drops the whole input, as with "12a";
							// empty text passes this check because all() is true for it.
							if (!text.all(Character::isDigit)) return Unit
							// Input longer than 10 digits leaves the state unchanged; accepted
							// text, empty included, also resets the input state to DEFAULT.
							if (text.length <= 10) {
								viewModel.onPhoneInput(text)
							}
							return Unit
						}
					}
					is SubscriptionCallbackEvent.CallMeBack -> fragment.viewModel.callMeBack()
				}
				return Unit
			}
				19 -> { val model = this.target as ChangeAuthPasswordViewModel
				when (val handler = it as ChangePasswordEvent) {
				is ChangePasswordEvent.OldPasswordChanged ->
					model.state.update { state -> state.copy(oldPassword = handler.value, hasOldPasswordError = false) }
				is ChangePasswordEvent.NewPasswordChanged -> {
					val value = handler.value
					val stateFlow = model.state
					// A non-empty repeated password that differs wins over emptiness: repeated
					// "abc" with new "abd" gives PasswordsMismatch and sets both error flags.
					val mode: PasswordValidation = if (stateFlow.value.repeatedPassword.length > 0 && stateFlow.value.repeatedPassword != value) {
						PasswordsMismatch
					} else if (value.length == 0) {
						PasswordEmpty
					} else {
						PasswordValid
					}
					// resError changes only on failure, so a valid value keeps the earlier error
					// resource.
					stateFlow.update { state ->
						state.copy(
							newPassword = handler.value,
							hasNewPasswordError = mode != PasswordValid,
							hasRepeatedPasswordError = mode == PasswordsMismatch,
							resError = if (mode != PasswordValid) mode else state.resError
						)
					}
				}
				is ChangePasswordEvent.RepeatedPasswordChanged -> {
					val stateFlow = model.state
					// With an empty new password, every repeated value mismatches. Otherwise an
					// empty repeated value passes, since slice(0..-1) is empty, and new "secret"
					// with repeated "sec" is valid.
					val mode: PasswordValidation = if (stateFlow.value.newPassword.length != 0) {
						val value = handler.value
						val newPassword = stateFlow.value.newPassword
						// The repeated password must be a prefix of the new one
						if (value.length <= newPassword.length && value == newPassword.slice(0..value.length - 1)) {
							PasswordValid
						} else {
							PasswordsMismatch
						}
					} else {
						PasswordsMismatch
					}
					stateFlow.update { state ->
						state.copy(
							repeatedPassword = handler.value,
							hasNewPasswordError = mode == PasswordsMismatch,
							hasRepeatedPasswordError = mode != PasswordValid,
							resError = if (mode != PasswordValid) mode else state.resError
						)
					}
				}
				is ChangePasswordEvent.Confirm -> model.validate()
			}
				return Unit
			}
				22 -> { val lock = this.target as Mutex
				// Releases the mutex without an owner token, so it must be locked when this runs
				// or unlock throws IllegalStateException.
				lock.unlock(null)
				return Unit }
				24 -> { val getPlayerPosition = this.target as app.tv.player.PlayerEventListener
				val stateHolder = getPlayerPosition.stateHolder
				// Republishes with a fresh position only while already playing; any other state is
				// left as it is.
				if (stateHolder.currentState is app.playback.error.PlayingState) {
					stateHolder.publishState(app.playback.error.PlayingState(getPlayerPosition.playerProvider.getCurrentPositionSeconds()))
				}
				return Unit }
				26 -> { val map = this.target as (Map<String, Any?>) -> Any?
				val list = it as List<*>
				val linkedHashMap = LinkedHashMap<String, Any?>()
				// An odd-length list throws IllegalStateException before any pair is read.
				if (!(list.size % 2 == 0)) error("non-zero remainder")
				for (i in 0 until list.size step 2) {
					// Even indexes are keys and must be strings: ["a", 1, "b", 2] gives {a=1,
					// b=2}, and a repeated key keeps its first position but takes the later value.
					linkedHashMap.put(list[i] as String, list[i + 1])
				}
				return map.invoke(linkedHashMap) }
				// No line of the tree constructs this handler with another kind.
				else -> throw NoWhenBranchMatchedException()
		}
	}
}
