package devsettings

import android.content.Context
import app.di.AppComponent
import app.dialog.BaseLifecycleLoggingFragment
import com.ixdezo.tv.AppBase
import lifecycle.FragmentLifecycleLogger

/**
 * The developer PIN dialog's Hilt base, as the other dialogs' Hilt bases are theirs: it fills the
 * dialog's lifecycle logger from the application component on attach, before the base logs it.
 */
abstract class PinDialogHiltBase : BaseLifecycleLoggingFragment() {

    abstract override var fragmentLifecycleLogger: FragmentLifecycleLogger

    override fun onAttach(context: Context) {
        fragmentLifecycleLogger = ((context.applicationContext as AppBase).generatedComponent() as AppComponent).createAppInitializationUseCase()
        super.onAttach(context)
    }
}
