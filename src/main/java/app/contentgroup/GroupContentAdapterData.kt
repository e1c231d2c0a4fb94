/*
 * Pairs a content group id with its optional selected predefined quick filter and sorting.
 */
package app.contentgroup

import com.ixdezo.android.domain.model.filter.QuickFilter
import com.brimetec.domain.navigation.GroupId
import tv.oneplusone.core.model.filter.Sorting

data class GroupContentAdapterData(
    val contentGroupId: GroupId,
    val quickFilter: QuickFilter.Predefined?,
    val sorting: Sorting?
)
