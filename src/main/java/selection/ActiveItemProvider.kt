package selection

/**
 * The grid item of what plays now, shown activated in the grid; it holds the persist id it is
 * given (null while nothing is marked).
 */
class ActiveItemProvider {
    private var active = ActiveItem(null)

    fun activeItem(): ActiveItem = active

    fun setActiveItem(persistId: Any?) {
        active = ActiveItem(persistId)
    }
}

/** The activated grid item, by the persist id its row state keeps. */
data class ActiveItem(val persistId: Any?)
