/*
 * Draws a full-screen background image chosen by the device language, with a login button at the
 * top left, a sign-up button centred vertically on the left and a hint at the bottom left, all
 * placed by a ConstraintLayout. Focus starts on sign-up, and the two buttons are linked so that
 * D-pad down and up move between them. Clicks go straight to the caller's callbacks.
 */
package com.ixdezo.tv.ui.auth.anonymous_pop_up

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.kyivstar.tv.nonmarket.R
import components.AnonymousHint
import components.Loader
import components.LoginButton
import components.TvButton
import java.util.Locale
import theme.Dimens

@Composable
fun AnonymousScreen(
    onClose: () -> Unit,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit
) {
    ConstraintLayout {
        // Only the three buttons and the hint get references. The image and the loader are left
        // unconstrained.
        val (loginRef, signUpRef, hintRef) = createRefs()
        // remember keeps the same requesters across recompositions, so the focusProperties links
        // below keep pointing at the attached nodes.
        val loginFocusRequester = remember { FocusRequester() }
        val signUpFocusRequester = remember { FocusRequester() }
        // Keyed on Unit, the effect runs once after the screen first composes, when the requester
        // is already attached to the sign-up button, so that button takes the initial focus.
        LaunchedEffect(Unit) {
            signUpFocusRequester.requestFocus()
        }

        val requestBuilder = ImageRequest.Builder(LocalContext.current)
        // For example, "en" selects the first image, "ru" the second and any other language, such
        // as "de", the third.
        val language = Locale.getDefault().language
        // The background image depends on the current locale
        val imageUrl = when {
            language == "en" -> "https://cdn.media.example/content/HLS/VOD/IMAGE/tarif_img/img/Big_Screens/live/anonymous-live-plug-en.jpg"
            language == "ru" -> "https://cdn.media.example/content/HLS/VOD/IMAGE/tarif_img/img/Big_Screens/live/anonymous-live-plug-ru.jpg"
            else -> "https://cdn.media.example/content/HLS/VOD/IMAGE/tarif_img/img/Big_Screens/live/anonymous-live-plug-ua.jpg"
        }
        // crossfade(true) fades the image in when it arrives instead of showing it abruptly.
        val painter = rememberAsyncImagePainter(
            requestBuilder
                .data(imageUrl)
                .crossfade(true)
                .build()
        )
        // The loader is shown only while the painter is in the Loading state. Painter state
        // changes recompose the screen, so the loader disappears once loading succeeds or fails.
        if (painter.state is AsyncImagePainter.State.Loading) {
            Loader(null)
        }
        Image(painter = painter, contentDescription = "image", modifier = Modifier.fillMaxSize())

        // The first modifier positions the button, and the second carries its focus requester and
        // the down link to sign-up.
        LoginButton(
            Modifier
                .padding(start = Dimens.startPadding, top = Dimens.topPadding)
                .constrainAs(loginRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            Modifier
                .focusRequester(loginFocusRequester)
                .focusProperties { down = signUpFocusRequester },
            onLoginClick
        )

        // IntrinsicSize.Min keeps the button only as wide as its content needs, and the inner
        // modifier adds 32 dp of horizontal padding around the text.
        TvButton(
            Modifier
                .layoutId("RegisterButton")
                .width(IntrinsicSize.Min)
                .focusRequester(signUpFocusRequester)
                .focusProperties { up = loginFocusRequester }
                .padding(start = Dimens.startPadding)
                .constrainAs(signUpRef) {
                    // Linking both the top and the bottom to the parent centres the button
                    // vertically.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
            Modifier.padding(horizontal = 32.dp),
            text = stringResource(R.string.anonymous_sign_up),
            onClick = onSignUpClick
        )

        // Pinned to the bottom left and tinted gray400.
        AnonymousHint(
            Modifier
                .padding(start = Dimens.startPadding, bottom = Dimens.bottomPadding)
                .constrainAs(hintRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
            colorResource(R.color.gray400)
        )
    }
}
