package app.search.result

import com.ixdezo.tv.ui.search.model.SearchFilter.CategoryModel.Type
import org.junit.Assert.assertFalse
import org.junit.Test

/** The search screen's block of results by category. */
class AllTest {

    /** A search that matched only channels has results to show. */
    @Test
    fun onlyChannelsIsNotEmpty() {
        val all = All(
            FilteredResult("Movies and series", Type.MOVIES_AND_SERIES, emptyList()),
            FilteredResult("Cast and crew", Type.CAST_AND_CREW, emptyList()),
            FilteredResult("Channels", Type.CHANNEL, listOf("channel"))
        )
        assertFalse(all.isEmpty())
    }
}
