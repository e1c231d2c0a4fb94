package app.content.groups

import app.content.repository.ContentGroupRepository
import app.content.state.ContentGroupsState
import io.reactivex.Single as ResultSingle
import app.reactive.internal.ValueSingle
import com.ixdezo.android.domain.model.content.ContentGroup

class ContentGroupFinder(
    val state: ContentGroupsState,
    val repository: ContentGroupRepository
) {
    var loadCount = 0

    /**
     * Looks only at groups already in state and never touches the repository; returns the first
     * uuid match, or fails with NoSuchElementException when none match.
     */
    fun findContentGroup(contentGroupId: String): ValueSingle<ContentGroup> {
        // look the content group up among the loaded content groups
        val contentGroupCandidates = state.data.contentGroups.filter { it.uuid == contentGroupId }
        return ResultSingle.fromCallable { contentGroupCandidates.firstOrNull() ?: throw NoSuchElementException(contentGroupId) }
    }
}
