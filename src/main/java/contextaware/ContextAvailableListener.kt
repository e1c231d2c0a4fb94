package contextaware

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener

/** A context-available listener that receives the activity itself (the injection hooks use it). */
interface ContextAvailableListener : OnContextAvailableListener {
    fun onContextAvailable(activity: ComponentActivity)

    override fun onContextAvailable(context: Context) = onContextAvailable(context as ComponentActivity)
}
