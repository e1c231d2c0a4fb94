/*
 * Renders a full-screen TV settings chooser with a back control, a centred title and subtitle, and
 * a vertical column of buttons, one per variant. SettingChooserScreen observes the view model's
 * LiveData state and draws the chooser only while that state is Content; any other state draws
 * nothing. Clicking an item first reports it to the view model and then passes it to the caller's
 * onBack. The back control reaches only viewModel.onBack. On first display, focus goes to the item
 * flagged as focused, and each button picks its background colour from its own focus state.
 */
@file:JvmName("ChooserComposables")

package com.ixdezo.tv.ui.settings.preferences.chooser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.kyivstar.tv.nonmarket.R
import components.Backer
import theme.ButtonSizes as ComponentSizes
import theme.Dimens
import app.theme.FontFamilies
import theme.TextSizes as TextDimens
import app.settings.chooser.SettingChooseItem
import app.settings.chooser.ChooserState
import app.settings.chooser.Content
import androidx.lifecycle.asFlow
import app.settings.chooser.SettingChooser as ChooserSettings

/**
 * The title always uses white200 and the title text sizes. Only the subtitle takes the caller's
 * color and textStyle, and it sits spacingSmall below the title.
 */
@Composable
fun ChooserTitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        fontSize = TextDimens.bodyFontSize,
        fontWeight = androidx.compose.ui.text.font.FontWeight.W600,
        fontFamily = FontFamilies.montserratFamily,
        lineHeight = TextDimens.bodyLineHeight
    ),
    color: Color = colorResource(R.color.gray100)
) {
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        Text(
            text = title,
            color = colorResource(R.color.white200),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(
                fontSize = TextDimens.titleFontSize,
                fontWeight = androidx.compose.ui.text.font.FontWeight.W600,
                fontFamily = FontFamilies.montserratFamily,
                lineHeight = TextDimens.titleLineHeight
            )
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = Dimens.spacingSmall),
            color = color,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}

@Composable
fun SettingChooser(
    chooser: ChooserSettings,
    onItemClick: (SettingChooseItem) -> Unit,
    onBack: () -> Unit
) {
    // The requester is remembered, so it stays the same object across recompositions and can be
    // attached to one item and then asked for focus.
    val initialFocusRequester = remember { FocusRequester() }
    // The effect is keyed on chooser, so focus is requested again only when a different chooser
    // value arrives, not on every recomposition. It relies on one variant carrying the shared
    // requester.
    LaunchedEffect(chooser) {
        initialFocusRequester.requestFocus()
    }

    // Backer and the content column are siblings in a Box, so the back control is drawn over the
    // content at its own padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.app_background_color))
    ) {
        Backer(
            modifier = Modifier.padding(start = Dimens.screenPadding, top = Dimens.contentPadding),
            onBack = onBack
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.contentPadding)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ChooserTitle(
                title = stringResource(chooser.title),
                subtitle = stringResource(chooser.subtitle)
            )
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Variants are laid out in list order, which is the order the view model built
                // them in.
                chooser.variants.forEachIndexed { index, item ->
                    ChooserItem(
                        // Only the focused item shares the requester that takes focus on first show
                        modifier = Modifier.focusRequester(
                            if (item.isFocused) initialFocusRequester else FocusRequester()
                        ),
                        onClick = onItemClick,
                        item = item
                    )
                    // A spacer goes only between items. With three variants, indices 0 and 1 get
                    // one and index 2 does not.
                    if (index != chooser.variants.size - 1) {
                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                    }
                }
            }
        }
    }
}

@Composable
fun ChooserItem(
    modifier: Modifier,
    onClick: (SettingChooseItem) -> Unit,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        fontSize = TextDimens.bodyFontSize,
        fontWeight = androidx.compose.ui.text.font.FontWeight.W600,
        fontFamily = FontFamilies.montserratFamily,
        lineHeight = TextDimens.bodyLineHeight
    ),
    item: SettingChooseItem
) {
    // The same interaction source is passed to the Button, so the Button's focus events drive
    // isFocused. That switches the background between primary300 when focused and lightOpacity
    // otherwise.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    Button(
        onClick = { onClick(item) },
        modifier = modifier.size(ComponentSizes.chooserItem),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(Dimens.spacingSmall),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(if (isFocused) R.color.primary300 else R.color.lightOpacity)
        )
    ) {
        // The label is the string resource returned by the preference item's type().
        Text(
            text = stringResource(item.preferenceItem.type()),
            style = textStyle,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun SettingChooserScreen(
    viewModel: BaseSettingChooserViewModel,
    onState: (ChooserState) -> Unit,
    onBack: (SettingChooseItem) -> Unit
) {
    // The LiveData is turned into a Flow and collected with null as the starting value, so nothing
    // is drawn until the first emission.
    val state by viewModel.state.asFlow().collectAsState(null)
    // state is a delegated property, so Kotlin cannot smart-cast it and each use needs an explicit
    // cast.
    if (state is Content) {
        // This call happens during composition, so it runs on every recomposition that sees
        // Content.
        onState(state as Content)
        // On a click the view model handles the selection before the caller's onBack receives the
        // item.
        SettingChooser(
            chooser = (state as Content).settingChooser,
            onItemClick = { item ->
                viewModel.onItemSelected(item)
                onBack(item)
            },
            onBack = {
                viewModel.onBack()
            }
        )
    }
}
