/*
 * Row presenter view holder that only wraps the given view.
 */
package app.tv.presenter

import android.view.View
import androidx.leanback.widget.RowPresenter

class EmptyHintViewHolder(view: View) : RowPresenter.ViewHolder(view)
