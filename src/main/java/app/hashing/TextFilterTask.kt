package app.hashing

import androidx.compose.runtime.MutableState

/**
 * Drops characters rejected by isAllowed before storing the text; any pending selection is cleared
 * on every call, even when the text is rejected.
 */
internal class TextFilterTask(
    private val maxLength: Int,
    private val state: MutableState<String>,
    private val onValueChange: (String) -> Unit,
    private val selectedText: String,
    private val setTextSelection: (String) -> Unit,
    private val isAllowed: (Char) -> Boolean
) : (String) -> Unit {
    override fun invoke(text: String) {
        // A maxLength of -1 means there is no length limit
        if (maxLength == -1 || text.length <= maxLength) {
            // Filter text based on allowed characters
            val filteredText = buildString {
                text.forEach { char ->
                    if (isAllowed(char)) {
                        append(char)
                    }
                }
            }

            // Update the state
            state.value = filteredText

            // The callback receives filteredText, so the callback and state agree even when
            // characters were dropped.
            this@TextFilterTask.onValueChange(filteredText)
        }
        // Runs whether or not the length check passed.
        if (selectedText.isNotEmpty()) {
            setTextSelection("")
        }
    }
}
