package checks

import androidx.media3.common.util.Assertions

/** The buffer-threshold checks a load control makes on its durations, as media3's DefaultLoadControl does. */
object LoadControlChecks {

    /** Throws IllegalArgumentException unless value is at least minimum. */
    fun requireAtLeast(name: String, value: Int, minimum: Int, minimumName: String) {
        Assertions.checkArgument(value >= minimum, "$name cannot be less than $minimumName")
    }
}
