package clickactions

import com.google.android.gms.internal.measurement.w3_2
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

/** Told when an item of a grid row is clicked, with the action the row reports for it (or none). */
fun interface ItemClickListener {
    fun onItemClick(item: WidgetPreview, action: w3_2?)
}
