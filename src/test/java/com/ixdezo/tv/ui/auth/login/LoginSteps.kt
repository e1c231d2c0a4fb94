package com.ixdezo.tv.ui.auth.login

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import com.brimetec.data.local.ProfileManager
import com.ixdezo.tv.AppBase
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordFragment
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel
import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.kyivstar.tv.nonmarket.R
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import org.robolectric.RuntimeEnvironment

/** The login tests' steps a user takes on the home with the remote: the side menu, its profile entry, the login screens. */
object LoginSteps {

    /**
     * The side menu's profile entry ("Sign in" for a guest, the user's name otherwise) and OK. The menu shows when the
     * home opens, with nothing focused: DPAD down focuses its first entry below the profile, DPAD up the profile entry.
     */
    fun openProfileEntry(run: AppRun, main: MainActivity) {
        check(run.runUntil(20) { menuEntry(run, main)?.isShown == true }) { "no side menu" }
        val entry = menuEntry(run, main)!!
        check(run.runUntil(20) { entry.hasFocus() || run.press(if (run.focused() == null) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_UP).let { false } }) {
            "the profile entry has no focus (${run.focused()})"
        }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** The side menu's profile entry, once the menu shows. */
    fun menuEntry(run: AppRun, main: MainActivity): View? =
        run.fragment<SideMenuDialog>(main)?.takeIf { it.dialog?.isShowing == true }?.view?.findViewById(R.id.sideMenuProfileLayout)

    /**
     * From the home as a guest: the profile entry's login choice, whose first button (the mobile number) has focus when
     * it opens; DPAD down to the button of the way given, and OK.
     */
    fun chooseLogin(run: AppRun, main: MainActivity, way: ChooseAuthType) {
        openProfileEntry(run, main)
        val root = main.window.decorView
        val button = main.getString(listOf(R.string.auth_mobile_number, R.string.auth_personal_account, R.string.auth_sign_up_via_qr)[way.ordinal])
        check(run.runUntil(20) { run.fragment<ChooseAuthTypeFragment>(main)?.view != null && button in composeTexts(root) }) {
            "the login choice shows no $button: ${composeTexts(root)}"
        }
        // The buttons stand in the ways' order. The window opens in touch mode (Robolectric's), which drops the screen's
        // focus request: the first key's leaving touch mode focuses the first button, before the key acts.
        repeat(way.ordinal) { run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        check(way.ordinal == 0 || focusedText(root) == button) { "$button has no focus (${focusedText(root)})" }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /**
     * The personal-account screen: its focused account field, erased, takes [account] and the keyboard's Done; gives the password
     * screen's model once it shows the account.
     */
    fun enterAccount(run: AppRun, main: MainActivity, account: String): PersonalAccountPasswordViewModel {
        run.runUntil(20) { run.fragment<PersonalAccountFragment>(main)?.view != null }
        // The field may show the account the screen last took (within the test's process): erased first.
        run.runUntil(10) { fieldFocused(main.window.decorView) }
        repeat(focusedText(main.window.decorView).orEmpty().length) { run.press(KeyEvent.KEYCODE_DEL) }
        typeAndDone(run, main, account)
        run.runUntil(20) { run.fragment<PersonalAccountPasswordFragment>(main)?.view != null }
        val password = run.fragment<PersonalAccountPasswordFragment>(main)!!.viewModelDelegate.value
        run.runUntil(10) { password.formStateReader.value.accountName == account }
        return password
    }

    /**
     * The password screen, which opens on its Sign in button: DPAD up to the password field, the field's text erased,
     * [password] typed and the keyboard's Done.
     */
    fun submitPassword(run: AppRun, main: MainActivity, password: String) {
        val root = main.window.decorView
        check(run.runUntil(20) { run.fragment<PersonalAccountPasswordFragment>(main)?.view != null && focusedText(root) != null }) { "the password screen has no focus" }
        val field = run.fragment<PersonalAccountPasswordFragment>(main)!!.requireView()
        check(run.runUntil(10) { fieldFocused(field) || run.press(KeyEvent.KEYCODE_DPAD_UP).let { false } }) { "the password field has no focus" }
        repeat(focusedText(root).orEmpty().length) { run.press(KeyEvent.KEYCODE_DEL) }
        typeAndDone(run, main, password)
    }

    /** The focused field (once the screen has focused it): [text] typed, shown in the field, and the keyboard's Done. */
    fun typeAndDone(run: AppRun, main: MainActivity, text: String) {
        val root = main.window.decorView
        check(run.runUntil(10) { fieldFocused(root) }) { "no field has focus: ${composeTexts(root)}" }
        run.type(text)
        check(run.runUntil(10) { focusedText(root) == text }) { "the field shows ${focusedText(root)}, not $text" }
        done(run)
    }

    /** The on-screen keyboard's Done key: the IME action of the focused field. */
    fun done(run: AppRun) {
        val connection = run.focused()!!.onCreateInputConnection(EditorInfo()) ?: error("the focused view takes no input")
        connection.performEditorAction(EditorInfo.IME_ACTION_DONE)
        run.runUntil(1) { true }
    }

    fun profiles(activity: Activity): ProfileManager =
        ((activity.application as AppBase).generatedComponent() as AppComponent).profileManagerProvider.get() as ProfileManager

    /** What a new process starts with: the application's component, built again on its next use. */
    fun newProcess() {
        val manager = (RuntimeEnvironment.getApplication() as AppBase).componentManager()
        ApplicationComponentManager::class.java.getDeclaredField("component").apply { isAccessible = true }.set(manager, null)
    }

    /** Logs in with account and password by the remote and waits for the new home with the account's first area. */
    fun logIn(run: AppRun, main: MainActivity, account: String, password: String) {
        chooseLogin(run, main, ChooseAuthType.PERSONAL_ACCOUNT)
        enterAccount(run, main, account)
        submitPassword(run, main, password)
        check(run.runUntil(30) { profiles(main).active.isLoggedIn && run.viewWithText(main.window.decorView, "New movies") != null }) {
            "not logged in as $account: ${composeTexts(main.window.decorView)}"
        }
    }

    /** Whether a Compose screen under [view] has focused an editable field: a user types once a screen has focused it. */
    fun fieldFocused(view: View): Boolean = composeNodes(view).any {
        it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsProperties.EditableText in it.config
    }

    /** The text of the focused Compose node under [view] (a button's label, a field's text), or null when none has focus. */
    fun focusedText(view: View): String? =
        composeNodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.let { text(it) }

    /** The texts that the Compose screens under [view] show (a field's typed text, then its other texts). */
    fun composeTexts(view: View): List<String> = composeNodes(view).flatMap { node ->
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }.filter { it.isNotEmpty() }

    /** Whether a Compose screen under [view] shows an image described as [description]. */
    fun imageShown(view: View, description: String): Boolean =
        composeNodes(view).any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    private fun text(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    /** The merged Compose nodes (as a user reads them: a button with its label) of the shown screens under [view]. */
    private fun composeNodes(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.rootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
