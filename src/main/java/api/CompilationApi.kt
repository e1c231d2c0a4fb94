// Stands in for the missing compilations API contract (quick filters of a content group), written from CompilationRemoteRepository, its one caller.
package api

import com.ixdezo.android.domain.model.filter.QuickFilter
import io.reactivex.Single

interface CompilationApi {
    fun getCompilationsForContentGroup(contentGroupId: String): Single<List<QuickFilter>>
}
