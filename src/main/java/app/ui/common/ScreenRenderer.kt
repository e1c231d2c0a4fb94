/*
 * Builds names that join a class's simple name with the current epoch milliseconds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.common

abstract class ScreenRenderer {


    companion object {


        @JvmStatic
        fun timestampedName(type: kotlin.reflect.KClass<*>): String {
            // A null simpleName, as for an anonymous class, gives "null_" followed by the
            // milliseconds.
            return type.simpleName + "_" + System.currentTimeMillis()
        }

    }
}
