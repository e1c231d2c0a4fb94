package app.dispatch3

import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.tv.packages.TabItems
import app.ui.compose4.FocusSelectionHolder

/** The Java row lambda's class, named apart from the composable below that builds it. */
private typealias PackageListRowLambda = PackageListRowContent

/**
 * The package row with its arguments named: composes [PackageListRowContent] in place.
 */
@Composable
fun PackageListRowContent(
    modifier: Modifier,
    width: Float,
    onClick: Function1<*, *>,
    lazyListState: LazyListState,
    spacing: Float,
    selection: TabItems,
    packages: List<FocusRequester>,
    anchorView: View,
    onPackageSelected: Function1<*, *>,
    onPackageDetails: Function1<*, *>,
    onRemove: Function1<*, *>,
    contentModifier: FocusRequester?,
    indexState: FocusSelectionHolder,
    scrollState: FocusSelectionHolder,
) {
    PackageListRowLambda(
        modifier, width, onClick, lazyListState, spacing, selection, packages, anchorView,
        onPackageSelected, onPackageDetails, onRemove, contentModifier, indexState, scrollState
    ).invoke(currentComposer, 0)
}
