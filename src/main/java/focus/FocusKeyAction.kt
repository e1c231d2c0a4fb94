package focus

import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment

/**
 * What a key on a grid screen's header does, by kind: 0 (up) puts the home background's lower
 * guideline back where it stands while the menu shows, 1 (down) moves focus into the grid, to its
 * first item.
 */
class FocusKeyAction(
    private val fragment: AbstractHomeGridFragment<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.updateGuideline(MENU_GUIDELINE_PERCENT)
            else -> fragment.focusFirstAdapterItem()
        }
    }

    private companion object {
        // The lower guideline's level while the menu shows (the home background's default).
        const val MENU_GUIDELINE_PERCENT = 0.4f
    }
}
