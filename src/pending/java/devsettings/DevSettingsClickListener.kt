/*
 * Runs one of three dev settings button actions, chosen by variant. 0 turns logging off, 1 applies
 * the selected server environment, and any other value turns logging on through the logging
 * facade.
 */
package devsettings

import android.view.View
import com.ixdezo.tv.ui.settings.devsettings.DevSettingsFragment
import java.io.FileDescriptor
import java.io.FileOutputStream
import logging.FileLoggingTree
import streams.ConsoleStreams
import timber.log.Timber

class DevSettingsClickListener(
    val fragment: DevSettingsFragment,
    val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val loggingFacade = fragment.loggingFacade
                // Stop file logging and point the standard streams back at the console.
                val fileTree = Timber.forest().firstOrNull { it is FileLoggingTree }
                if (fileTree != null) {
                    Timber.uproot(fileTree)
                }
                // The new streams wrap the process's standard output and error descriptors and
                // take their encodings from system properties, which are null when not set.
                val stream = FileOutputStream(FileDescriptor.out)
                val errorStream = FileOutputStream(FileDescriptor.err)
                System.setOut(ConsoleStreams.open(stream, System.getProperty("sun.stdout.encoding")))
                System.setErr(ConsoleStreams.open(errorStream, System.getProperty("sun.stderr.encoding")))
                loggingFacade.disableLogging(fragment.requireActivity())
            }
            1 -> {
                val model = fragment.viewModel
                val environment = model.selectedEnvironment
                // Switch servers only when another environment was picked.
                if (environment != null && environment != model.currentEnvironment.d()) {
                    // serverChangedEvent is sent only after changeServer returns, and only when
                    // the server actually changed.
                    model.serverManager.changeServer(environment, true)
                    model.serverChangedEvent.i(Unit)
                }
            }
            else -> {
                fragment.loggingFacade.enableLogging(fragment.requireActivity())
            }
        }
    }
}
