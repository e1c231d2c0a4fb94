package com.ixdezo.tv.ui.main.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.net.callbacks.RequestHandler
import kotlinx.coroutines.launch

/**
 * Reads the setting's current value each time [owner] starts and hands it to [action] when it
 * differs from the value read before, so a change made on the settings screen reaches the owner.
 */
fun <T> RequestHandler<T>.collectValueSettings(owner: LifecycleOwner, action: (T) -> Unit) {
    owner.lifecycleScope.launch {
        var last: Any? = null
        var read = false
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val value = getCurrentValue()
            if (read && value != last) action(value)
            last = value
            read = true
        }
    }
}
