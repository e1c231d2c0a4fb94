/*
 * Builds response mappers that pair a content group with its preview items. ContentGroupLoader
 * reads the assets from a group preview and, unless an event group is too small, copies onboarding
 * data onto the group itself. QuickFilterPreviewLoader wraps each quick filter in a grid preview
 * only when there are more than two filters. Both return the group with an empty list when their
 * condition fails.
 */
package contentgroup

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.filter.QuickFilter
import content.group.ContentGroupPreview

fun ContentGroupLoader(
    group: ContentGroup,
    dependencies: ContentGroupDependencies,
): (Any?) -> Any? = run {
    { response: Any? ->
        val assets = (response as ContentGroupPreview).assets as List<WidgetPreviewExpanded>
        // Event groups with fewer than three items yield no previews
        if (assets.any { event -> event.type == "SPORT_EVENT" || event.type == "EVENT" }
            && assets.size < 3
        ) {
            Pair(group, emptyList<WidgetPreviewExpanded>())
        } else {
            // The onboarding lookup runs only on this path. Its fields, including the name,
            // overwrite the group's own values before the pair is returned.
            dependencies.onboardingUseCase.findOnboardingData(group.uuid).also { onboarding ->
                group.onboarding = onboarding.onboarding
                group.posterTitle = onboarding.posterTitle
                group.posterDescription = onboarding.posterDescription
                group.groupDescription = onboarding.groupDescription
                group.linkBackgroundPage = onboarding.linkBackgroundPage
                group.name = onboarding.groupName
            }
            Pair(group, assets)
        }
    }
}

fun QuickFilterPreviewLoader(
    group: ContentGroup,
    dependencies: ContentGroupDependencies,
): (Any?) -> Any? = run {
    { response: Any? ->
        @Suppress("UNCHECKED_CAST") val filters = response as List<QuickFilter>
        // Two or fewer filters yield no previews. For example, three filters produce three grid
        // previews that share the group's aspect ratio, type and uuid.
        if (filters.size > 2) {
            Pair(
                group,
                filters.map { filter ->
                    CompilationGridPreview(
                        filter,
                        group.imageAspectRatio,
                        group.type,
                        group.uuid,
                        filter.id,
                        filter.displayName
                    )
                }
            )
        } else {
            Pair(
                group,
                emptyList<CompilationGridPreview>()
            )
        }
    }
}
