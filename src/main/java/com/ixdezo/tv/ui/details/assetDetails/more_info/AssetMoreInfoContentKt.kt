/*
 * Builds a scrolling "more info" page for an asset: a back button with a title, an optional
 * trailer button, the description, a column of labelled metadata rows, and a scrollbar track
 * pinned to the bottom. AssetMoreInfoScreen owns the scroll state and the focus requesters. The
 * back button hands focus to the trailer button when a trailer link is present, and to the
 * description heading otherwise. Up and down key presses scroll the column by a fixed step in
 * coroutines launched on a composition-bound scope. DescriptionText shows Spanned text through a
 * TextView, and InfoRow and TrailerButton are the shared building blocks for the rows and the
 * trailer action.
 */
@file:JvmName("AssetMoreInfoContentKt")
@file:JvmMultifileClass

package com.ixdezo.tv.ui.details.assetDetails.more_info

import android.text.Spanned
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.purchase.BackButton
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import app.theme.CardSizes
import app.theme.SpacingToken
import modifiers.focusHighlight
import keys.onVerticalKeyScroll
import kotlinx.coroutines.launch
import app.asset2.SUPPORTED_PLATFORMS
import scrollbar.scrollbar
import theme.AppColors
import theme.AppShapes
import typography.ApplicationTypography

/**
 * Hosts a TextView because Compose Text does not take a Spanned. The factory runs once, and update
 * runs again whenever spanned or style change. Only the numeric font size of style is copied,
 * through TextView's sp-based textSize setter.
 */
@Composable
fun DescriptionText(spanned: Spanned, style: TextStyle) {
    AndroidView(
        factory = { context -> TextView(context) },
        update = {
            it.text = spanned
            it.textSize = style.fontSize.value
        }
    )
}

@Composable
fun AssetMoreInfoScreen(
    trailerFocusRequester: FocusRequester,
    trailerText: String,
    trailerLink: String,
    countryOfOrigin: String,
    audioLocalizations: List<AudioLocalization>,
    availableAtList: List<String>,
    subtitles: List<String>,
    ageRating: String,
    onTrailerClick: (String) -> Unit,
    onBackButtonClick: () -> Unit,
    description: Spanned,
    toolbarText: String,
    showDefaultAvailableAt: Boolean,
    eventLocation: String = "",
    country: String = ""
) {
    // One scroll state is shared by the scrolling column, both key-scroll handlers and the
    // scrollbar modifier, so all three work on the same offset.
    val scrollState = rememberScrollState()
    // The requesters are remembered so the same instances survive recomposition; new ones on each
    // pass would not match the modifiers already holding the old ones.
    val backButtonFocusRequester = remember { FocusRequester() }
    val descriptionFocusRequester = remember { FocusRequester() }
    // Scroll animations launched on this scope are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Pixels moved per key press. For example, a down press at offset 0 animates to 100, and the
    // scroll state keeps the offset within its valid range.
    var scrollStep = 100

    Box(Modifier.fillMaxSize()) {
        // Each key press launches its own animateScrollBy on the same state, so a new press cuts
        // off a running animation before it has covered its full step.
        Column(
            Modifier
                .verticalScroll(scrollState)
                .onVerticalKeyScroll(
                    onScrollUp = { coroutineScope.launch { scrollState.animateScrollBy(-scrollStep.toFloat()) } },
                    onScrollDown = { coroutineScope.launch { scrollState.animateScrollBy(scrollStep.toFloat()) } }
                )
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a blank trailerLink the trailer button is not composed, so the next focus
                // target is the description heading instead of a requester attached to nothing.
                BackButton(
                    onClick = onBackButtonClick,
                    focusRequester = backButtonFocusRequester,
                    nextFocusRequester = if (trailerLink.isNotBlank()) trailerFocusRequester else descriptionFocusRequester,
                    focusable = true
                )
                Spacer(Modifier.width(SpacingToken.sectionSpacing))
                Text(
                    text = toolbarText,
                    style = ApplicationTypography.HeadingMedium.copy(color = colorResource(R.color.white200))
                )
            }
            Spacer(Modifier.height(SpacingToken.headerSpacing))

            Row(Modifier.fillMaxWidth()) {
                // An empty or whitespace-only link drops the trailer button and its spacer, which
                // leaves this row empty.
                if (trailerLink.isNotBlank()) {
                    TrailerButton(
                        modifier = Modifier,
                        trailerFocusRequester = trailerFocusRequester,
                        trailerText,
                        trailerLink,
                        onTrailerClick
                    )
                    Spacer(Modifier.width(SpacingToken.sectionSpacing))
                }
            }

            Spacer(Modifier.height(SpacingToken.trailerSpacing))
            Row {
                Column(Modifier.width(SpacingToken.descriptionWidth)) {
                    // The description heading carries descriptionFocusRequester so focus has a
                    // target below the back button when there is no trailer.
                    Text(
                        text = stringResource(R.string.details_description),
                        modifier = Modifier.focusRequester(descriptionFocusRequester),
                        style = ApplicationTypography.HeadingXS.copy(color = colorResource(R.color.white200))
                    )
                    Spacer(Modifier.height(SpacingToken.labelSpacing))
                    DescriptionText(
                        spanned = description,
                        style = ApplicationTypography.ParagraphRegular.copy(color = colorResource(R.color.gray_300))
                    )
                    Spacer(Modifier.height(SpacingToken.descriptionSpacing))
                }
                Spacer(Modifier.width(SpacingToken.sectionSpacing))

                Column {
                    if (audioLocalizations.isNotEmpty()) {

                        // Joins the languages with ", ". For example, "en" then "uk" goes from ""
                        // to "en" to "en, uk". The first item is detected with acc.isBlank(), so a
                        // blank leading language adds no separator before the next one.
                        val audioTracks = audioLocalizations.fold("") { acc, audio ->
                            if (acc.isBlank()) audio.language else acc + ", " + audio.language
                        }
                        InfoRow(stringResource(R.string.audio_tracks), audioTracks)
                    }

                    // joinToString puts a separator between every entry, blank ones included,
                    // unlike the folds used for the other lists.
                    if (subtitles.isNotEmpty()) {
                        Spacer(Modifier.height(SpacingToken.sectionSpacing))
                        InfoRow(
                            stringResource(R.string.subtitles),
                            subtitles.joinToString(", ")
                        )
                    }

                    // A non-empty availableAtList always wins. When it is empty, the supported
                    // platforms list is shown only when showDefaultAvailableAt is true, and the
                    // whole row is skipped when it is false.
                    if (availableAtList.isNotEmpty()) {
                        Spacer(Modifier.height(SpacingToken.sectionSpacing))
                        // Uses the same fold as the audio tracks, so ["TV", "Web"] becomes "TV,
                        // Web".
                        val availableAtString = availableAtList.fold("") { acc, s ->
                            if (acc.isBlank()) s else acc + ", " + s
                        }
                        InfoRow(stringResource(R.string.available_at), availableAtString)
                    } else if (showDefaultAvailableAt) {
                        Spacer(Modifier.height(SpacingToken.sectionSpacing))
                        // The fallback SUPPORTED_PLATFORMS list is joined the same way.
                        val availableAtString = SUPPORTED_PLATFORMS.fold("") { acc, s ->
                            if (acc.isBlank()) s else acc + ", " + s
                        }
                        InfoRow(stringResource(R.string.available_at), availableAtString)
                    }

                    // The location, origin and country rows each appear only when their text is
                    // not blank. eventLocation and country default to empty, so callers that omit
                    // them get no row.
                    if (!eventLocation.isBlank()) {
                        Spacer(Modifier.height(SpacingToken.sectionSpacing))
                        InfoRow(stringResource(R.string.event_location), eventLocation)
                    }

                    if (!countryOfOrigin.isBlank()) {
                        Spacer(Modifier.height(SpacingToken.sectionSpacing))
                        InfoRow(stringResource(R.string.country_of_origin), countryOfOrigin)
                    }

                    if (!country.isBlank()) {
                        Spacer(Modifier.height(SpacingToken.sectionSpacing))
                        InfoRow(stringResource(R.string.country), country)
                    }

                    // The age rating row is always shown, even for a blank ageRating, and a
                    // trailing spacer closes the column.
                    Spacer(Modifier.height(SpacingToken.sectionSpacing))
                    InfoRow(stringResource(R.string.age_rating), ageRating)
                    Spacer(Modifier.height(SpacingToken.sectionSpacing))
                }
            }
            // Keyed on Unit, so the effect runs once when the column first enters composition and
            // puts the initial focus on the back button. It does not run again on recomposition.
            LaunchedEffect(Unit) {
                backButtonFocusRequester.requestFocus()
            }
        }

        // The flag starts false and only the scrollbar callback sets it, always to true. Once the
        // track appears it stays visible.
        val isScrollbarVisible = remember { mutableStateOf(false) }
        // This overlay is a sibling of the scrolling column inside the Box and is aligned to the
        // bottom. The negative offset moves it left by scrollbarOffset, and the end padding
        // narrows its content by the same amount.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = -SpacingToken.scrollbarOffset)
                .padding(end = SpacingToken.scrollbarOffset)
                .height(MoreInfoSizes.scrollbarHeight)
                .scrollbar(scrollState, onScrollbarVisible = { isScrollbarVisible.value = true })
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The track is a full-height bar of indicatorWidth with fully rounded corners, centred
            // horizontally in the overlay.
            if (isScrollbarVisible.value) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .width(SpacingToken.indicatorWidth)
                        .clip(RoundedCornerShape(SpacingToken.indicatorWidth))
                        .background(colorResource(R.color.black100))
                )
            }
        }
    }
}

/**
 * Emits the header and the value as two sibling Texts with no wrapping layout, so they stack
 * inside the caller's Column. The value is limited to infoWidth, so long joined lists wrap.
 */
@Composable
fun InfoRow(header: String, subtitle: String) {
    Text(
        text = header,
        style = ApplicationTypography.HeadingXS.copy(color = colorResource(R.color.white200))
    )
    Spacer(Modifier.height(SpacingToken.labelSpacing))
    Text(
        text = subtitle,
        modifier = Modifier.width(MoreInfoSizes.infoWidth),
        style = ApplicationTypography.ParagraphRegular.copy(color = colorResource(R.color.gray300))
    )
}

@Composable
fun TrailerButton(
    modifier: Modifier = Modifier,
    trailerFocusRequester: FocusRequester,
    trailerText: String,
    trailerLink: String,
    onTrailerClick: (String) -> Unit,
) {
    // The focus flag picks the button colours and is updated by onFocusChanged in the modifier
    // chain below.
    val isFocused = remember { mutableStateOf(false) }
    val colors = if (isFocused.value) {
        ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.primary300),
            contentColor = Color.White
        )
    } else {
        ButtonDefaults.buttonColors(
            backgroundColor = AppColors.buttonBackground,
            contentColor = Color.White
        )
    }

    // A click passes trailerLink back through onTrailerClick. Elevation is zero in every state, so
    // only the background colour and focusHighlight show focus.
    Button(
        onClick = { onTrailerClick(trailerLink) },
        modifier = modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .onFocusChanged { isFocused.value = it.isFocused }
            .focusRequester(trailerFocusRequester)
            .focusHighlight(),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp
        ),
        shape = AppShapes.button,
        colors = colors,
    ) {
        // The explicit black colour overrides the white contentColor set in colors, so the label
        // stays black whether or not the button is focused.
        Text(
            text = trailerText,
            style = ApplicationTypography.HeadingS,
            color = Color.Black
        )
    }
}
