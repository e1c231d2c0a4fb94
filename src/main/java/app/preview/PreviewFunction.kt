/*
 * Acts as one function whose behavior is chosen by an integer kind over a shared list. Kind 0
 * wraps the list in a Single. Kinds 2, 3 and 6 return the list unchanged, and kind 4 returns its
 * size. Kind 1 refreshes filter variants, and kind 5 attaches one program to matching channel
 * previews. Any other kind builds a chain over a program list that reuses kinds 5 and 6 as its
 * steps.
 */
package app.preview

import callbacks.ConsumerWrapper as ActionWrapper
import io.reactivex.Single as ResultSingle
import io.reactivex.Observable as ResultSource
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.live.epg.Program
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupVodAllOnboardingPreviewCreator
import domain.filters.ActiveFiltersUseCase
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import live.cache.CallbackDispatcher
import operators.SingleOperator as MappedResult

// Several callbacks share this class; kind selects which one runs on the shared list.
class PreviewFunction(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {

    /**
     * The use case instance is dropped, because kind 1 calls updateVariantsEnabled on
     * ActiveFiltersUseCase itself.
     */
    constructor(items: List<*>, useCase: ActiveFiltersUseCase) : this(1, items)

    /**
     * The creator is not kept; only kind 7, which reaches the else branch, and the list are kept.
     */
    constructor(creator: ContentGroupVodAllOnboardingPreviewCreator, items: List<*>) : this(7, items)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                return ResultSingle.just(items)
            }
            1 -> {
                // Each filter's full and pinned variant lists are updated in place against its
                // selected variants and these ids, so the list emitted is the changed input.
                val enabledIds = arg as Set<String>
                for (filter in items as List<Filter>) {
                    ActiveFiltersUseCase.updateVariantsEnabled(filter.variants, filter.selectedVariants, enabledIds)
                    ActiveFiltersUseCase.updateVariantsEnabled(filter.pinnedVariants, filter.selectedVariants, enabledIds)
                }
                return ResultSource.just(items)
            }
            2 -> {
                return items
            }
            3 -> {
                return items
            }
            4 -> {
                return items.size
            }
            5 -> {
                val program = arg as Program
                // Previews that are not channel previews are skipped. Every channel preview whose
                // id equals the program's asset id gets the program, so duplicates all get the
                // same one.
                for (expanded in items as List<WidgetPreviewExpanded>) {
                    if (expanded is ChannelBasePreview.ChannelPreview) {
                        if (expanded.id == program.assetId) {
                            expanded.program = program
                        }
                    }
                }
                return Unit
            }
            6 -> {
                return items
            }
            else -> {
                // Attaches each program to its channel preview, then yields the previews.
                val programs = arg as List<*>
                val source = ResultSource.fromIterable(programs)
                val previews = items
                // Each emitted program runs through kind 5 on the same previews. After toList,
                // with capacity hint 16, which passes the positive check, kind 6 returns the
                // previews, not the programs.
                val attachProgram = ActionWrapper(9, PreviewFunction(5, previews))
                val emptyAction = Functions.EMPTY_ACTION
                val withPrograms = source.doOnNext(attachProgram)
                ObjectHelper.verifyPositive(16, "capacityHint")
                val collected = withPrograms.toList(16)
                val toPreviews = CallbackDispatcher(PreviewFunction(6, previews), 15)
                return MappedResult(2, collected, toPreviews)
            }
        }
    }
}
