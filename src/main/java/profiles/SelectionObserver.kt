package profiles

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import com.ixdezo.tv.ui.child_profile.ChangeProfileFragment

/**
 * Once the rows [adapter] holds have changed, moves the selection of [fragment] back to the row and
 * item its view model saved, then stops observing.
 */
class SelectionObserver(
    private val adapter: ObjectAdapter,
    private val fragment: ChangeProfileFragment,
) : ObjectAdapter.DataObserver() {

    /** False once [onChanged] has unregistered this observer; unregistering it again would throw. */
    var isRegistered = true
        private set

    override fun onChanged() {
        adapter.unregisterObserver(this)
        isRegistered = false
        val position = fragment.viewModel.lastSelectedPosition
        if (position.rowPosition < adapter.size()) {
            fragment.setSelectedPosition(
                position.rowPosition,
                false,
                ListRowPresenter.SelectItemViewHolderTask(position.itemPosition),
            )
        }
    }
}
