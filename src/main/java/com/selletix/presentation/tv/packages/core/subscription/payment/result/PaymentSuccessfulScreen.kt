/*
 * Draws a centred thank-you column over a dark translucent backdrop, and picks the logo from
 * logoUrl together with PaymentSuccessfulLogoMode. The main button's FocusRequester is created
 * once and attached in the button row. The effect at the end of the composable then asks it for
 * focus. SuccessButton gives both buttons the same look, reading focus from its own interaction
 * source to pick the background colour.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import colors.composeColor
import com.kyivstar.tv.nonmarket.R
import typography.TextColors

/**
 * The thank-you screen after a payment: logo, title, description and the main button, plus a promo
 * button when [promoButtonText] is not empty. The main button starts playback, the promo button dismisses (Back
 * reaches the fragment through the flow's back callback); the main button takes focus when the screen is first shown.
 */
@Composable
fun PaymentSuccessfulScreen(
    onDismiss: () -> Unit,
    onStartPlaying: () -> Unit,
    buttonText: String,
    logoUrl: String?,
    title: String?,
    description: String?,
    promoButtonText: String,
    logoMode: PaymentSuccessfulLogoMode,
) {
    // remember keeps a single requester across recompositions, so the effect below focuses the
    // same requester the main button carries.
    val mainFocus = remember { FocusRequester() }

    // The backdrop fills the whole screen and centres the column; its colour comes from a resource
    // converted with composeColor().
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(R.color.black_a90.composeColor()),
        contentAlignment = Alignment.Center,
    ) {
        // widthIn caps the column at 640dp but lets it shrink on narrower layouts; the 16dp
        // spacing separates logo, texts and buttons.
        Column(
            modifier = Modifier.widthIn(max = 640.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The fallback painter is resolved up front because AsyncImage's error slot takes a
            // Painter, not composable content.
            val fallback = painterResource(R.drawable.right_corner_logo)
            // Logo cases: a non-blank url with ApiOnly shows the remote image and nothing if it
            // fails; a blank or null url with ApiLogoOrFallback shows the bundled logo; a blank or
            // null url with ApiOnly shows no logo at all.
            when {
                !logoUrl.isNullOrBlank() -> AsyncImage(
                    model = logoUrl,
                    contentDescription = null,
                    modifier = Modifier.height(80.dp),
                    error = if (logoMode == PaymentSuccessfulLogoMode.ApiLogoOrFallback) fallback else null,
                )
                // Reached only when logoUrl is null or blank, because the branch above takes every
                // other url.
                logoMode == PaymentSuccessfulLogoMode.ApiLogoOrFallback ->
                    Image(painter = fallback, contentDescription = null, modifier = Modifier.height(80.dp))
            }
            // A null title or description adds no Text, so the column's spacing closes up around
            // it.
            title?.let { Text(text = it, style = TextColors.titleStyle(), textAlign = TextAlign.Center) }
            description?.let { Text(text = it, style = TextColors.descriptionStyle(), textAlign = TextAlign.Center) }
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                // The main button is always drawn, even when buttonText is empty, so the focus
                // request always has a target.
                SuccessButton(buttonText, Modifier.focusRequester(mainFocus), onStartPlaying)
                // isNotEmpty rather than isNotBlank, so whitespace-only promo text still shows a
                // second button.
                if (promoButtonText.isNotEmpty()) {
                    SuccessButton(promoButtonText, Modifier, onDismiss)
                }
            }
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition, after the requester is
    // attached; later recompositions never move focus back.
    LaunchedEffect(Unit) { mainFocus.requestFocus() }
}

/** A button whose background turns primary300 while focused and lightOpacity otherwise. */
@Composable
private fun SuccessButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    // Each button owns its interaction source, so only the focused one reports isFocused.
    val interactionSource = remember { MutableInteractionSource() }
    // The collected focus state recomposes the button when focus enters or leaves, which swaps the
    // background colour.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // RoundedCornerShape(4) with an Int means four percent of the button's size, not 4dp.
    Button(
        onClick = onClick,
        modifier = modifier,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(4),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = (if (isFocused) R.color.primary300 else R.color.lightOpacity).composeColor()
        )
    ) {
        // The label stays white whether or not the button is focused.
        Text(text = text, color = R.color.white.composeColor())
    }
}
