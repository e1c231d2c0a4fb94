/*
 * Asks for a developer settings PIN in a dialog and reports through onPinChecked whether the
 * entered text matches the stored constant. onCreateDialog must run first because it sets
 * editView, which submitPin reads. The positive button, the Enter key and the Done action all lead
 * to submitPin. After a non-empty entry, submitPin shows a toast on a mismatch and dismisses the
 * dialog in both cases.
 */
package devsettings

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.kyivstar.tv.nonmarket.R
import java.util.Arrays
import lifecycle.FragmentLifecycleLogger

class PinDialogFragment(
    val onPinChecked: (Boolean) -> Unit
) : PinDialogHiltBase(), DialogInterface.OnClickListener, TextView.OnEditorActionListener {

    override lateinit var fragmentLifecycleLogger: FragmentLifecycleLogger

    lateinit var editView: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logCreateDialog()
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_content_edit, null)
        editView = view.findViewById(R.id.editView)
        editView.setOnEditorActionListener(this)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.dev_settings_pin_title)
            .setView(view)
            .setOnCancelListener(this)
            .setPositiveButton(R.string.dev_settings_pin_submit, this)
            .create()
        // The dialog cannot be closed by touching outside it, so it ends through the button, the
        // keyboard or a cancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    fun submitPin() {
        val text = editView.text.toString()
        // The empty check runs before trimming, so whitespace passes it and is then compared as an
        // empty string; fully empty input only shows a toast, sends no callback and keeps the
        // dialog open.
        if (text.length == 0) {
            Toast.makeText(requireContext(), R.string.dev_settings_incorrect_pin, Toast.LENGTH_SHORT).show()
            return
        }
        // Surrounding spaces are dropped before comparing UTF-8 bytes, so " 1234 " is compared as
        // "1234".
        val bytes = text.trim().toByteArray(Charsets.UTF_8)
        val matches = Arrays.equals(bytes, DEV_SETTINGS_PIN.toByteArray(Charsets.UTF_8))
        if (matches) {
            onPinChecked.invoke(true)
        } else {
            Toast.makeText(requireContext(), R.string.dev_settings_incorrect_pin, Toast.LENGTH_SHORT).show()
            onPinChecked.invoke(false)
        }
        dismiss()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        submitPin()
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // && binds tighter than ||, so either an Enter key event or the Done action submits.
        // Only the key-down of a key event submits; the matching key-up is ignored.
        if ((event == null || event.action == KeyEvent.ACTION_DOWN) &&
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)) {
            submitPin()
        }
        // Returning false leaves the editor's own handling of the action in place.
        return false
    }

    companion object {
        private const val DEV_SETTINGS_PIN = "PIN_PLACEHOLDER"
    }
}
