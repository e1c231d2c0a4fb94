package com.selletix.presentation.tv.core.recycler.view.core.adapter

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of a grid screen's rows. It keeps each row's saved scroll state by adapter position so a
 * rebound row can restore it.
 */
abstract class AbstractAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val savedStates = LinkedHashMap<Int, Parcelable?>()

    /** Drops what the adapter holds once its screen no longer needs it. */
    open fun release() {
        savedStates.clear()
    }
}
