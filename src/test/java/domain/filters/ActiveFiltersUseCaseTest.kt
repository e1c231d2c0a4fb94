/*
 * Checks that ActiveFiltersUseCase sends each filter's picked variants to FiltersRepository. From
 * the ids the server returns, it then enables or disables the filter's other variants in place.
 * The repository answers with one fixed id and records what it was sent. Its other methods throw,
 * so any other call fails the test.
 */
package domain.filters

import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import com.ixdezo.android.domain.model.filter.QuickFilter
import filterrepository.FiltersRepository
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The filter screen after a pick: the variants the server still finds content for. */
class ActiveFiltersUseCaseTest {

    /** Unpicked variants, pinned ones too, are enabled only when the server names them active; picked ones are left alone. */
    @Test
    fun enablesOnlyTheVariantsTheServerReportsActive() {
        val drama = FilterVariant.Genre("g-drama", "Drama", listOf("drama"))
        val comedy = FilterVariant.Genre("g-comedy", "Comedy", listOf("comedy")).apply { isEnabled = false }
        val horror = FilterVariant.Genre("g-horror", "Horror", listOf("horror"))
        // A pinned copy of horror with the same id; it is judged by id like the listed one.
        val pinnedHorror = FilterVariant.Genre("g-horror", "Horror", listOf("horror"))
        // drama is in both the variant list and the last list, which is the one sent, so it counts
        // as picked.
        val genres = Filter("genres", "Genres", listOf(drama, comedy, horror), listOf(pinnedHorror), listOf(drama), true)
        var sent: List<FilterVariant>? = null
        val repository = object : FiltersRepository {
            override fun getActiveFiltersIdForContentArea(filterVariants: List<FilterVariant>, quickFilter: QuickFilter?) =
                Single.just(listOf("g-comedy")).also { sent = filterVariants }
            override fun getAllFilters() = throw UnsupportedOperationException()
            override fun getSortingVariants() = throw UnsupportedOperationException()
            override fun getFiltersForContentArea(contentAreaId: String) = throw UnsupportedOperationException()
            override fun getQuickFilterForContentArea(contentAreaId: String) = throw UnsupportedOperationException()
            override fun getPredefineQuickFilters() = throw UnsupportedOperationException()
        }

        // blockingFirst waits for the first emission of the use case's stream.
        val filters = ActiveFiltersUseCase(repository).loadFilters(listOf(genres)).blockingFirst()

        assertEquals(listOf(drama), sent)
        assertEquals(listOf(genres), filters)
        // comedy started disabled and is enabled because g-comedy came back. horror and its pinned
        // copy were not named, so both are disabled. drama is picked and keeps true.
        assertEquals(listOf(true, true, false, false), listOf(drama, comedy, horror, pinnedHorror).map { it.isEnabled })
    }
}
