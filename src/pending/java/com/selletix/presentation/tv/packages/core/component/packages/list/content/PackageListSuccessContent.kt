/*
 * Renders the package list screen for a loaded state. It shows a header built from the tab state,
 * then either the selected tab's description text or a horizontal row of the selected group's
 * packages. Per-tab memory is kept in two maps keyed by the selected tab id: scroll state in a map
 * held with remember, and the selected item index in a saveable state map. One focus requester is
 * built per row item, and two launched effects use these requesters with the list state and
 * selected index to place focus and react to tab changes. User actions leave only through onEvent
 * as PackagesViewAction values.
 */
package com.selletix.presentation.tv.packages.core.component.packages.list.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.bumptech.glide.b
import com.selletix.presentation.tv.packages.core.component.packages.PackagesRow
import app.ui.layout2.Dimens
import epg.descriptionContainer
import kotlinx.coroutines.android.awaitFrame
import lazylist.isItemVisible
import ui.screen.Success
import rowdimens.PackageRowDimens
import savers.selectedIndexesSaver
import theme.ColorTokens
import app.theme.FontFamilies
import theme.TextSizes as TextSpacing

@Composable
internal fun PackageListSuccessContent(
    state: Success,
    onEvent: (PackagesViewAction) -> Unit,
) {
    // Both requesters are passed to the header call below, and the row requester also goes to
    // PackagesRow. Remember keeps the same instances across recompositions.
    val headerTabsFocusRequester = remember { FocusRequester() }
    val packagesRowFocusRequester = remember { FocusRequester() }
    val tabsUi = state.tabs
    val selectedId = tabsUi.selectedId
    val selectedGroup = state.selectedGroup()
    // Empty when there is no selected group or row, so focusRequesters is then empty too.
    val items = selectedGroup?.packagesRow?.items.orEmpty()
    // If no tab matches selectedId, the description is null and the row branch is taken.
    val selectedTab = tabsUi.tabs.find { it.id == selectedId }
    val selectedTabDescriptionResId = selectedTab?.descriptionResId
    // One list state per tab, so each tab keeps its own scroll position
    val lazyListStateMap = remember { LinkedHashMap<String, LazyListState>() }
    // A state starting at item 0, offset 0 is created the first time a tab id is seen and stored
    // under that id. The map is a plain remembered map, so these states survive recomposition but
    // not recreation, unlike the saved selected indexes below.
    val lazyListState =
        lazyListStateMap[selectedId] ?: LazyListState(0, 0).also { rowState ->
            lazyListStateMap[selectedId] = rowState
        }
    // Tabs never touched default to index 0. Writes come from onSelectedIndexChange, and because
    // this is a state map they recompose this function.
    val selectedIndexes = rememberSaveable(saver = selectedIndexesSaver) { mutableStateMapOf<String, Int>() }
    val selectedIndex = selectedIndexes[selectedId] ?: 0
    // Rebuilt when the tab or the item count changes, so requester i always belongs to item i of
    // the current row.
    val focusRequesters = remember(selectedId, items.size) { List(items.size) { FocusRequester() } }

    // Initial focus: the header tabs when there is nothing to focus in the row, otherwise the selected item
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once with the values of the first composition. A shown
        // description replaces the row, so focus goes to the header even when items exist.
        if (focusRequesters.isEmpty() || selectedTabDescriptionResId != null) {
            // Waits a frame so the focus target is composed and attached before requestFocus,
            // which fails on an unattached requester.
            awaitFrame()
            headerTabsFocusRequester.requestFocus()
            return@LaunchedEffect
        }
        // j is called only when the selected item is not already visible.
        if (!lazyListState.isItemVisible(selectedIndex)) {
            lazyListState.j(selectedIndex)
        }
        awaitFrame()
        focusRequesters[selectedIndex].requestFocus()
    }

    // On tab change, bring the tab's selected item into view
    LaunchedEffect(selectedId) {
        awaitFrame()
        // Waiting first lets the new tab's row compose; an empty row has nothing to bring into
        // view.
        if (focusRequesters.isEmpty()) return@LaunchedEffect
        if (!lazyListState.isItemVisible(selectedIndex)) {
            lazyListState.f(selectedIndex)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("PackageListScreen")
            .background(ColorTokens.backgroundColor)
            .padding(top = Dimens.paddingSmall),
        verticalArrangement = Arrangement.b,
        horizontalAlignment = Alignment.M,
    ) {
        // Receives the whole state, both focus requesters, the per-item requesters with the
        // selected index, and back and tab-click callbacks wrapped as PackagesViewAction events.
        b(
            state,
            headerTabsFocusRequester,
            packagesRowFocusRequester,
            focusRequesters,
            selectedIndex,
            { onEvent(PackagesViewAction.OnBackClick) },
            { tab -> onEvent(PackagesViewAction.OnTabClick(tab)) },
        )
        // The let block ends in a Box call, which yields Unit rather than null, so run executes
        // only when the tab has no description. A tab with one shows a 30 dp spacer and the text,
        // and no package row.
        selectedTabDescriptionResId?.let { descriptionResId ->
            Spacer(modifier = Modifier.height(30.dp))
            Box(
                modifier = Modifier.fillMaxWidth().descriptionContainer(),
                contentAlignment = Alignment.F,
            ) {
                Text(
                    text = stringResource(descriptionResId),
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                    color = ColorTokens.textColor,
                    textAlign = TextAlign.Center,
                    style = LocalTextStyle.current.copy(
                        fontSize = TextSpacing.bodyFontSize,
                        fontWeight = FontWeight.F,
                        fontFamily = FontFamilies.main,
                        lineHeight = TextSpacing.bodyLineHeight,
                    ),
                )
            }
        } ?: run {
            // With no selected group, nothing is drawn below the header.
            selectedGroup?.let { group ->
                PackagesRow(
                    packageListRow = group.packagesRow,
                    lazyListState = lazyListState,
                    focusRequesters = focusRequesters,
                    onSelectedIndexChange = { index -> selectedIndexes[selectedId] = index },
                    modifier = Modifier.height(PackageRowDimens.rowHeight),
                    horizontalPadding = Dimens.horizontalPadding,
                    packagesRowFocusRequester = packagesRowFocusRequester,
                    onItemClick = { item ->
                        onEvent(PackagesViewAction.OnPackageClick(item))
                    },
                    onItemFocused = { item ->
                        onEvent(PackagesViewAction.OnPackageFocusChanged(item))
                    },
                )
            }
        }
    }
}
