/*
 * Counts as empty only when the LiveData holds an empty list; a null value counts as non-empty.
 */
package app.search.result

import androidx.lifecycle.LiveData

data class HistoryResult(val title: String, val data: LiveData<List<Any>>) : SearchBlock() {
    override fun isEmpty(): Boolean {
        return data.value?.isEmpty() == true
    }
}
