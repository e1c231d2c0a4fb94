/*
 * Acts as a one-argument function whose behavior is picked by kind; with kind 5, passing true
 * opens DevSettingsActivity from the captured SettingsFragment, and every call returns Unit.
 */
package app.lambda2

import android.content.Intent
import com.ixdezo.tv.ui.settings.SettingsFragment
import com.ixdezo.tv.ui.settings.devsettings.DevSettingsActivity

class LambdaAdapter(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
      when (kind) {
          5 -> {
              val captured = this.captured as SettingsFragment
              // p1 must be a non-null Boolean, or this cast throws.
              if (p1 as Boolean) {
                  captured.startActivity(Intent(captured.requireContext(), DevSettingsActivity::class.java))
              }
              return Unit
          }
          // The other kinds wait in src/pending/java until a line constructs them.
          else -> return Unit
      }
  }
}
