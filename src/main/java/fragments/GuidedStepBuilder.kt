package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * A fragment transaction on [fragmentManager], set up step by step: the animations apply to the
 * operations added after them, and the back-stack entry (when [addToBackStack] is set) is named
 * by [stackName].
 */
class GuidedStepBuilder(fragmentManager: FragmentManager) {

    private val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    private var name: String? = null

    var addToBackStack: Boolean = false

    var reorderingAllowed: Boolean = false
        set(value) {
            field = value
            transaction.setReorderingAllowed(value)
        }

    var enterAnimationId: Int = 0
        set(value) {
            field = value
            applyAnimations()
        }

    var exitAnimationId: Int = 0
        set(value) {
            field = value
            applyAnimations()
        }

    var enterAnimationIdPop: Int = 0
        set(value) {
            field = value
            applyAnimations()
        }

    var exitAnimationIdPop: Int = 0
        set(value) {
            field = value
            applyAnimations()
        }

    var enterAnimation: Int
        get() = enterAnimationId
        set(value) { enterAnimationId = value }

    var exitAnimation: Int
        get() = exitAnimationId
        set(value) { exitAnimationId = value }

    var popEnterAnimation: Int
        get() = enterAnimationIdPop
        set(value) { enterAnimationIdPop = value }

    var popExitAnimation: Int
        get() = exitAnimationIdPop
        set(value) { exitAnimationIdPop = value }

    private fun applyAnimations() {
        transaction.setCustomAnimations(enterAnimationId, exitAnimationId, enterAnimationIdPop, exitAnimationIdPop)
    }

    fun replace(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.replace(containerId, fragment, tag)
    }

    /** Adds [fragment] with [command] 1 (add) or 2 (replace), the transaction's operation codes. */
    fun add(containerId: Int, fragment: Fragment, tag: String?, command: Int) {
        when (command) {
            1 -> transaction.add(containerId, fragment, tag)
            2 -> transaction.replace(containerId, fragment, tag)
            else -> throw IllegalArgumentException("Unknown fragment operation $command")
        }
    }

    fun addGuidedStepFragment(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.add(containerId, fragment, tag)
    }

    fun stackName(name: String?) {
        this.name = name
    }

    fun addToBackStack(name: String?) {
        addToBackStack = true
        this.name = name
    }

    fun build(): Int {
        if (addToBackStack) {
            transaction.addToBackStack(name)
        }
        return transaction.commit()
    }

    fun commit(): Int = build()
}
