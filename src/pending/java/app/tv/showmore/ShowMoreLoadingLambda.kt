/*
 * Handles the stages of a show-more page load, chosen by variant. 0 marks loading, 1 reports an
 * error, 2 stores a retry action and then reports the error, and any other variant counts a loaded
 * page. Variants 1 and 2 expect a Throwable and the last expects a list, so a value of the wrong
 * type throws ClassCastException.
 */
package app.tv.showmore

import callbacks.DeferredAction
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsViewModel

class ShowMoreLoadingLambda(
    val viewModel: ShowMoreAssetsViewModel,
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                viewModel.loaderState.b(LoaderState.Loading)
                return Unit
            }
            1 -> {
                viewModel.handleError(value as Throwable)
                return Unit
            }
            2 -> {
                val error = value as Throwable
                // The retry action is stored before handleError runs, so it is already in place
                // while the error is handled.
                viewModel.setRetryAction(DeferredAction(viewModel, 4))
                viewModel.handleError(error)
                return Unit
            }
            else -> {
                val assetPreviews = value as List<*>
                val size = assetPreviews.size
                // A page shorter than 18 items clears firstLoad; for example, 12 items set it to
                // false and move pageIndex forward by 12, while 18 items leave firstLoad as it
                // was.
                if (size < 18) {
                    viewModel.firstLoad = false
                }
                viewModel.pageIndex += size
                return assetPreviews
            }
        }
    }
}
