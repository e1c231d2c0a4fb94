/*
 * Routes several callback interfaces through one object. Each override casts the untyped target to
 * the type it needs: a guided input fragment for IME keys, a function for RxJava apply and test,
 * and a settings fragment for item clicks. Because the cast happens only when a callback fires, a
 * target of the wrong type fails then with a ClassCastException, not at construction. Settings
 * clicks open dialogs or web pages. Preference items are chosen by string key and settings items
 * by their ordinal number.
 */
package live.cache

 import android.os.Bundle
 import app.lambda2.LambdaAdapter as CallbackLambda
 import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
 import com.ixdezo.tv.ui.main.fragments.items.SettingsItem
 import com.ixdezo.tv.ui.settings.SettingsFragment
 import helpers.ImageLoader
 import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingChooseDialog
 import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerChooseDialog
 import com.ixdezo.tv.ui.settings.speed_test.SpeedTestDialog
 import preferenceitems.SettingsPreferenceItem as PreferenceItem
 import app.click.LanguageDialogFragment as SettingsOptionDialog
 import startpage.StartPageDialog
 import dpad.DpadKeyTracker as TapCounter
 import devsettings.PinDialogFragment as TapDialog
import android.view.KeyEvent
import androidx.leanback.widget.GuidedActionEditText
import app.leanback.EditTextAwareFragment as GuidedInputFragment

class CallbackDispatcher(val target: Any, val variant: Int) :
    androidx.leanback.widget.n_2,
    io.reactivex.functions.Function<Any, Any>,
    androidx.leanback.widget.ImeKeyMonitor.ImeKeyListener,
    io.reactivex.functions.Predicate<Any> {


    /**
     * Only Enter is consumed by returning true. Every other key returns false and reaches the edit
     * text as usual.
     */
    override fun onKeyPreIme(text: android.widget.EditText, keyCode: Int, event: KeyEvent): Boolean {
        val fragment = target as GuidedInputFragment
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter on the IME is forwarded as a D-pad center press.
            fragment.activity?.dispatchKeyEvent(KeyEvent(event.action, KeyEvent.KEYCODE_DPAD_CENTER))
            // Returning true marks the original Enter as handled, so only the synthetic D-pad
            // center press acts on it.
            return true
        }
        return false
    }


    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        when (variant) {
            else -> return (target as (Any) -> Any).invoke(o)
        }
    }



    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean {
        // The function's result is cast to Boolean, so a function that returns null or a
        // non-Boolean throws here.
        return (target as (Any) -> Any?).invoke(o) as Boolean
    }

    /**
     * The row argument is not read. Items of other types, unknown keys and unlisted ordinals fall
     * through and do nothing.
     */
    override fun g(viewHolder: androidx.leanback.widget.Presenter.ViewHolder, item: Any?, row: Any?) {
        val fragment = target as SettingsFragment
        if (item is PreferenceItem) {
            when (item.key) {
                "start_page" -> {
                    val dialog = StartPageDialog()
                    val bundle = Bundle()
                    bundle.putBoolean("arg_navigate", false)
                    dialog.arguments = bundle
                    // The dialogs use the child fragment manager, so they belong to the settings
                    // fragment rather than the activity.
                    dialog.showDialog(fragment.childFragmentManager)
                    return
                }
                "auto_play_trailer" -> {
                    AutoPlayTrailerChooseDialog().showDialog(fragment.childFragmentManager)
                    return
                }
                "animation" -> {
                    AnimationSettingChooseDialog().showDialog(fragment.childFragmentManager)
                    return
                }
            }
        } else if (item is SettingsItem) {
            // Branches are keyed on the ordinal numbers 7 to 10, so changing how SettingsItem
            // values are numbered changes which action each item triggers.
            when (item.ordinal) {
                7 -> {
                    val counter: TapCounter = fragment.dpadKeyTracker
                    val elapsed = System.currentTimeMillis() - counter.lastKeyTime
                    // The dialog opens only when exactly one up key and one down key are recorded
                    // and the last key came less than 1000 ms ago. With counts of 1 and 1, a key
                    // 400 ms ago opens the dialog, while one 1200 ms ago opens the terms page.
                    if (counter.upCount == 1 && counter.downCount == 1 && elapsed < 1000L) {
                        // The dialog's result goes to a CallbackLambda built on the fragment with
                        // variant 5.
                        TapDialog { CallbackLambda(fragment, 5).invoke(it) }
                            .show(fragment.childFragmentManager, TapDialog::class.simpleName)
                        // The return keeps the terms page from also opening after the dialog.
                        return
                    }
                    fragment.startActivity(ImageLoader.webIntent(WebActivityType.TERMS_OF_SERVICE, fragment.requireContext()))
                }
                8 -> {
                    SettingsOptionDialog().show(fragment.childFragmentManager)
                    return
                }
                9 -> {
                    SpeedTestDialog().show(fragment.childFragmentManager)
                    return
                }
                10 -> {
                    fragment.startActivity(ImageLoader.webIntent(WebActivityType.ABOUT, fragment.requireContext()))
                    return
                }
                else -> {
                }
            }
        }
    }

}
