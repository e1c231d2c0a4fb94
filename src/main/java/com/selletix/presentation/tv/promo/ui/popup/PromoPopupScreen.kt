/*
 * Draws the promo order popup in Compose from the view model's popup preview and its loading flow,
 * handing back presses, clicks and focus changes to the caller's callbacks. Every colour comes
 * from a hex code on the preview through the private color helper, which returns null for a blank
 * code or one hexToColor rejects, so each use site falls back to a fixed colour; for example an
 * empty popupBgColor code gives a black background.
 */
package com.selletix.presentation.tv.promo.ui.popup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel
import hexcolor.hexToColor
import tv.oneplusone.core.common.resources.PopcornImageSource
import tv.oneplusone.core.common.resources.asString
import typography.TextColors

/**
 * The promo popup: banner, title, description, the order button (a progress indicator while the
 * order runs), the details link when the preview has one, and the footnote. Back runs [onClose];
 * the focused button is reported through [onFocusChanged], and the order button takes focus first.
 */
@Composable
fun PromoPopupScreen(
    viewModel: PromoOrderViewModel,
    onClose: () -> Any?,
    onPrimaryClick: () -> Any?,
    onDetailsClick: () -> Any?,
    onFocusChanged: (FocusRequester) -> Any?,
) {
    // Without a preview nothing is composed, so no back handler is registered and no button takes
    // focus.
    val preview = viewModel.popupPreview ?: return
    // Each change of loading recomposes, swapping the order button's label for the progress
    // indicator and back.
    val loading by viewModel.loading.collectAsState()
    // Remembered so the same requesters survive recomposition; the one handed to onFocusChanged is
    // the one attached to the button.
    val primaryFocus = remember { FocusRequester() }
    val detailsFocus = remember { FocusRequester() }
    BackHandler { onClose() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(preview.popupBgColor.color() ?: Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.widthIn(max = 720.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // White unless the preview names a colour; it also colours the details label when the
            // preview has no secondary text colour.
            val textColor = preview.textColor.color() ?: Color.White
            // A blank url leaves the image out entirely rather than reserving its 160 dp of
            // height.
            if (preview.bannerImages.url.isNotBlank()) {
                AsyncImage(model = preview.bannerImages.url, contentDescription = null, modifier = Modifier.height(160.dp))
            }
            Text(text = preview.title.asString(), style = TextColors.titleStyle(), color = textColor, textAlign = TextAlign.Center)
            Text(text = preview.description.asString(), style = TextColors.descriptionStyle(), color = textColor, textAlign = TextAlign.Center)
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                // Clicks are dropped while an order runs, so it cannot start twice, yet the button
                // stays focusable.
                Button(
                    onClick = { if (!loading) onPrimaryClick() },
                    modifier = Modifier
                        .focusRequester(primaryFocus)
                        .onFocusChanged { if (it.isFocused) onFocusChanged(primaryFocus) },
                    shape = RoundedCornerShape(4),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = preview.mainButtonColor.color() ?: Color.White
                    )
                ) {
                    // The indicator takes the button text colour so it shows against the same
                    // button background.
                    if (loading) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = preview.mainButtonTextColor.color() ?: Color.Black)
                    } else {
                        Text(text = preview.mainButtonTitle.asString(), color = preview.mainButtonTextColor.color() ?: Color.Black)
                    }
                }
                // The details button and detailsFocus are only attached when the preview has a
                // details title; focus is never requested on detailsFocus here.
                preview.detailsLinkTitle?.let { detailsTitle ->
                    Button(
                        onClick = { onDetailsClick() },
                        modifier = Modifier
                            .focusRequester(detailsFocus)
                            .onFocusChanged { if (it.isFocused) onFocusChanged(detailsFocus) },
                        shape = RoundedCornerShape(4),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = preview.secondaryButtonColor?.color() ?: Color.Transparent
                        )
                    ) {
                        Text(text = detailsTitle.asString(), color = preview.secondaryButtonTextColor?.color() ?: textColor)
                    }
                }
            }
            // The footnote is left out when null, so the column's spacing falls only between the
            // items present.
            preview.footnote?.let {
                Text(text = it.asString(), style = TextColors.descriptionStyle(), color = textColor, textAlign = TextAlign.Center)
            }
        }
    }

    // Runs once, after the first composition has attached primaryFocus, so the order button gets
    // focus and reports it through onFocusChanged.
    LaunchedEffect(Unit) { primaryFocus.requestFocus() }
}

/** The colour a preview's hex code names; null when it names none. */
private fun PopcornImageSource.color(): Color? =
    hexCode.takeIf { it.isNotBlank() }?.let { runCatching { hexToColor(it) }.getOrNull() }
