package app.search.result

import androidx.lifecycle.i0_2

data class HistoryResult(val title: String, val data: i0_2<List<Any>>) : SearchBlock() {
    override fun isEmpty(): Boolean {
        // Empty only when a loaded list has no items; with no value yet it reads as not empty.
        return data.value?.isEmpty() == true
    }
}
