package app.click

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.speech.SpeechRecognizer
 import android.text.method.PasswordTransformationMethod
 import android.view.View
 import android.widget.Toast
 import androidx.fragment.app.Fragment
 import m0.DispatchLambda
 import app.epg.ui.EPGGridFragment
 import app.locale.LocaleChangeListener
 import app.payment.ui3.PaymentResultDialog
 import app.tv.reconnect.ReconnectionHostDialog
 import app.tv.reconnect.ReconnectionSuccessDialog
 import androidx.core.os.bundleOf
 import channel.ChannelActionDialog
 import com.google.android.material.datepicker.o_2
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.packages.core.subscription.payment.promo.superpower.dialog.AbstractErrorSuperPowerDialog
 import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
 import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
 import com.ixdezo.android.domain.model.menu.settings.language.LanguageItem
 import com.ixdezo.android.domain.model.menu.settings.language.Selectable
 import com.ixdezo.tv.ui.crew.CastAndCrewGridFragment
 import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
 import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
 import com.ixdezo.tv.ui.filters.FilterDialog
 import com.ixdezo.tv.ui.filters.result.FilterDialogResultFragment
 import com.ixdezo.tv.ui.filters.selection.FilterSelectionFragment
 import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment
 import com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsFragment
 import com.ixdezo.tv.ui.search.SearchFragment
 import com.ixdezo.tv.ui.settings.language.LanguageApplyAction
 import com.ixdezo.tv.ui.settings.language.LanguageFragment
 import com.ixdezo.tv.ui.settings.speed_test.SpeedTestDialog
 import com.ixdezo.tv.ui.view.SearchOrbView
 import filters.FilterHost
 import hilt.base.Action
 import hilt.base.HiltFragmentHost
 import navigation.findHostFragment
 import app.player.settings.PlayerSettingsDialog as PlayerSettings
 import toasts.ToastHolder
 import unsubscribe.UnsubscribeHolder
 import java.util.Locale
*/
// Piece: the language and date-picker clicks (kinds 0, 1), constructed by no line of the tree; waits in src/pending/java.
/*
        0 -> with(target as LanguageFragment) {
            val adapter = languageAdapter
            val items = adapter.items
            // A negative selectedPosition or a null item list means no selection, and the click
            // then does nothing.
            val selectable: Selectable? = if (items != null && adapter.selectedPosition >= 0) {
                items[adapter.selectedPosition] as Selectable
            } else {
                null
            }
            val appLanguage = (selectable as LanguageItem?)?.language

            if (appLanguage != null) {
                val model = viewModel
                val repository = model.languageRepository
                val locale = appLanguage.locale
                val onApplied = LanguageApplyAction(model, appLanguage)
                val storage = repository.storage
                val preferences = storage.preferences
                // The stored value is the JSON form of a Locale and is null when nothing has been
                // saved yet.
                val saved = preferences.getString("language_pref", null)
                val gson = storage.gson
                // Persist the locale only when it differs from the stored one.
                if (locale != gson.fromJson(saved, Locale::class.java) as Locale?) {
                    val json = gson.toJson(locale)
                    // The listener is registered before the write so it observes this very change
                    // and runs onApplied once the new value is stored.
                    preferences.registerOnSharedPreferenceChangeListener(LocaleChangeListener(0, onApplied))
                    preferences.edit().putString("language_pref", json).apply()
                }
                // The locale is published even when it matches the stored one, so subscribers
                // always hear about the click.
                repository.localeSubject.onNext(locale)
            }
        }
        1 -> with(target as o_2) {
            C1()
        }
*/
// Piece: the super-power, host, speed-test and reconnection clicks (kinds 6-9), constructed by no line of the tree; waits in src/pending/java.
/*
        6 -> (target as AbstractErrorSuperPowerDialog).dismiss()
        7 -> with(target as HiltFragmentHost) {
            // Walk up the parent fragments, falling back to the activity.
            var p: Fragment? = this
            var found: Action? = null
            while (p != null) {
                if (p is Action) {
                    found = p
                    break
                }
                p = p.parentFragment
            }
            // The activity is checked only when no fragment in the chain matches, and a null
            // result is ignored.
            if (found == null) found = activity as? Action
            found?.execute()
        }
        8 -> with(target as SpeedTestDialog) {
            val hasAvailableConnection =
                connectionManager.hasAvailableConnection()
            if (hasAvailableConnection) {
                showIntroFragment()
            } else {
                showCheckConnectionFragment()
            }
        }
        9 -> with(target as ReconnectionHostDialog) {
            val fragment = findHostFragment(this)
            if (fragment != null) {
                (fragment as SpeedTestDialog).showIntroFragment()
            }
        }
*/
// Piece: the unsubscribe click (kind 12), constructed by no line of the tree; waits in src/pending/java.
/*
        12 -> (target as UnsubscribeHolder).H1()
*/
// Piece: the filter-result back click (kind 14), constructed by no line of the tree; waits in src/pending/java.
/*
        14 -> with(target as FilterDialogResultFragment) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
*/
// Piece: the dispatch, grid, player-control, payment, crew and other clicks (kinds 16-28), constructed by no line of the tree; waits in src/pending/java.
/*
        16 -> (target as DispatchLambda).invoke()
        17 -> with(target as AbstractHomeGridFragment<*>) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        18 -> with(target as qf.c_2) {
            val editText = i
            if (editText != null) {
                editText.text?.clear()
                p()
            }
        }
        19 -> with(target as qf.k_2) {
            t()
        }
        20 -> with(target as qf.r_2) {
            if (f != null) {
                // Swapping the transformation method resets the cursor, so its position is saved
                // first and put back afterwards.
                val cursorPosition = f.selectionEnd

                if (f != null && f.transformationMethod is PasswordTransformationMethod) {
                    f.transformationMethod = null
                } else {
                    f.transformationMethod = PasswordTransformationMethod.getInstance()
                }

                // selectionEnd is -1 when the field has no selection, and that value is not
                // restored.
                if (cursorPosition >= 0) f.setSelection(cursorPosition)

                p()
            }
        }
        21 -> with(target as PaymentResultDialog) {
            onPrimaryAction()
        }
        22 -> with(target as CastAndCrewGridFragment) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        23 -> {
            val controlView = target as y8.r_2
            controlView.o(!controlView.S0)
        }
        24 -> {
            val controlView = (target as y8.f_2).H
            val player = controlView.R0
            // Nothing changes unless a player exists and reports support for command 29.
            if (player != null && player.Y0(29)) {
                val parameters = controlView.R0.t1()
                controlView.R0.B0(parameters.a().b(1).i(1, false).a())
                // Slot 1 of the settings list is relabelled to the auto track string so the menu
                // shows the reset choice.
                controlView.N.F[1] =
                    controlView.resources.getString(com.npaw.plugin.R.string.exo_track_selection_auto)
                controlView.S.dismiss()
            }
        }
        25 -> {
            val holder = target as y8.l_2
            val controlView = holder.x
            val position = holder.d()
            val anchorView = controlView.k0
            // Rows 0 and 1 each open their own submenu at the same anchor. Any other row only
            // dismisses the popup.
            if (position == 0) {
                controlView.e(controlView.O, anchorView)
            } else if (position == 1) {
                controlView.e(controlView.Q, anchorView)
            } else {
                controlView.S.dismiss()
            }
        }
        26 -> {
            val controlView = (target as y8.f_2).H

            // Bail early if there is no player or it does not support track selections.
            if (controlView.R0 == null || !controlView.R0.Y0(29)) {
                return
            }
            controlView.R0.B0(
                controlView.R0.t1()
                    .a()
                    .b(3)
                    .d()
                    .f()
                    .h()
                    .a()
            )
            controlView.S.dismiss()
        }
        27 -> {
            val controller = target as y8.w_2
            // g() runs before either animation starts, for both the show and the hide button.
            controller.g()
            // A view with neither id gets only the g() call.
            if (view.id == com.npaw.plugin.R.id.exo_overflow_show) {
                controller.r.start()
            } else if (view.id == com.npaw.plugin.R.id.exo_overflow_hide) {
                controller.s.start()
            }
        }
        28 -> with(target as AssetDetailsGridFragment) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
*/
