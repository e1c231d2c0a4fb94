package live.cache

// Piece: import of the settings click listener, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.os.Bundle
*/
// Piece: imports of the settings click listener and variant 18, constructed by no line of the tree; waits in src/pending/java.
/*
 import callbacks.CallbackLambda
 import com.google.firebase.firestore.FirebaseFirestore
 import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
 import com.ixdezo.tv.ui.main.fragments.items.SettingsItem
 import com.ixdezo.tv.ui.settings.SettingsFragment
 import helpers.ImageLoader
 import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingChooseDialog
 import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerChooseDialog
 import com.ixdezo.tv.ui.settings.speed_test.SpeedTestDialog
*/
// Piece: imports of the settings click listener, constructed by no line of the tree; waits in src/pending/java.
/*
 import preferences.PreferenceItem
 import settingsdialogs.SettingsOptionDialog
 import startpage.StartPageDialog
 import dpad.DpadKeyTracker as TapCounter
 import taps.TapDialog
*/
    // Piece: the settings click listener's interface, constructed by no line of the tree; waits in src/pending/java.
/*
    androidx.leanback.widget.n_2,
*/
    // Piece: the BiConsumer interface, constructed by no line of the tree; waits in src/pending/java.
/*
    zi0.b_2<Any, Any>,
*/
    // Piece: the interfaces of variant 18, variant 25 and the z6 listener, constructed by no line of the tree; waits in src/pending/java.
/*
    hi.m_2<Any, Any>,
    n6.g_2<Any>,
    ji.a_2<Any> {
*/
    // Piece: variant 25's check, constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Throws when the provider already holds a value and does nothing otherwise. The check runs
     * while holding the target's lock.
     */
    private fun rejectIfSet(provider: ji.b_2<Any>) {
        synchronized(target as zh.a_2) {
            if (provider.get() != null) {
                throw ClassCastException()
            }
        }
    }
*/
    // Piece: the BiConsumer call, constructed by no line of the tree; waits in src/pending/java.
/*
    @Suppress("UNCHECKED_CAST")
    override fun accept(first: Any, second: Any) {
        (target as (Any, Any) -> Any?).invoke(first, second)
    }
*/
            // Piece: variant 18 (the Firestore client), constructed by no line of the tree; waits in src/pending/java.
/*
            18 -> {
                val firestore = target as FirebaseFirestore
                val queue = o as hi.e_2
                // The Firestore instance's lock is held while the client is built, so concurrent
                // calls do not build it twice.
                synchronized(firestore.h) {
                    val settings = firestore.g
                    val databaseInfo = ab.b_2(1, firestore.c, firestore.d, settings.a, settings.b)
                    return ai.o_2(
                        firestore.b, databaseInfo, firestore.e, firestore.f, queue, firestore.i,
                        firestore.a.apply(settings) as ai.t_2
                    )
                }
            }
*/
    // Piece: the settings click listener (SettingsFragment target), constructed by no line of the tree; waits in src/pending/java.
/*
    override fun g(viewHolder: androidx.leanback.widget.t1_2, item: Any?, row: Any?) {
        val fragment = target as SettingsFragment
        if (item is PreferenceItem) {
            when (item.key) {
                "start_page" -> {
                    val dialog = StartPageDialog()
                    val bundle = Bundle()
                    bundle.putBoolean("arg_navigate", false)
                    dialog.arguments = bundle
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
            // Ordinals 7 to 10 map to settings entries, and any other ordinal does nothing.
            when (item.ordinal) {
                7 -> {
                    val counter: TapCounter = fragment.dpadKeyTracker
                    val elapsed = System.currentTimeMillis() - counter.lastKeyTime
                    // A tap within 1000 ms of the last one, with both counters at 1, opens the tap
                    // dialog instead of the terms page.
                    if (counter.upCount == 1 && counter.downCount == 1 && elapsed < 1000L) {
                        TapDialog(CallbackLambda(fragment, 5))
                            .show(fragment.childFragmentManager, TapDialog::class.simpleName)
                        return
                    }
                    // The terms page opens on a plain tap. Nothing after this point returns, so it
                    // falls through to the end.
                    fragment.startActivity(ImageLoader.webIntent(WebActivityType.TERMS_OF_SERVICE, fragment.requireContext()))
                }
                8 -> {
                    SettingsOptionDialog().showIn(fragment.childFragmentManager)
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
*/
    // Piece: variants 25 and the deferred-provider handler, constructed by no line of the tree; waits in src/pending/java.
/*
    override fun l(provider: ji.b_2<Any>) {
        when (variant) {
            25 -> {
                rejectIfSet(provider)
                return
            }
            else -> {
                val component = target as zh.b_2
                synchronized(component) {
                    if (provider.get() == null) {
                        // u() runs before the throw, so its side effects happen even though the
                        // call fails.
                        component.u()
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
            }
        }
    }
*/
    // Piece: the z6 listener call, constructed by no line of the tree; waits in src/pending/java.
/*
    override fun accept(o: Any) {
        val listener = target as z6.w_2
        (o as z6.j).a(listener)
    }
*/
