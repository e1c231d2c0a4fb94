/*
 * Builds the restore-password screen as one stateless composable. A ConstraintLayout stacks a back
 * button, a title, a help paragraph, an "or" label, a contact-center heading and its description,
 * each linked below the one before. The logo is pinned to the bottom on its own. The caller
 * supplies the back action and the account name, which is formatted into one of the help strings.
 * Focus goes to the back button once, when the screen first enters composition.
 */
@file:JvmName("ForgotPasswordFragmentKt")

package com.ixdezo.tv.ui.auth.login.fragment.restore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.kyivstar.tv.nonmarket.R
import common.AppLogo
import components.AuthTitle
import components.BackButton
import theme.accentColor as AccentColor
import theme.Dimens
import theme.Fonts
import app.theme.SpacingToken
import theme.TextSizes as TextSpacing
import typography.TextColors.bodyStyle
import typography.TextColors.titleStyle

/**
 * The account name is only a format argument for help4. If the caller passes an empty string until
 * its data arrives, help4 is formatted with "" at first and recomposes when the value changes.
 */
@Composable
fun RestorePasswordScreen(onBackClick: () -> Unit, personalAccountName: String) {
  // This single requester drives the back button. It is remembered so it keeps pointing at the same
  // node across recompositions.
  val focusRequester = remember { FocusRequester() }
  // Keyed on Unit, so this runs once per entry into composition, not on every recomposition. It
  // runs after the composition is applied, by which time the focusRequester modifier on the back
  // button is attached.
  LaunchedEffect(Unit) {
    focusRequester.requestFocus()
  }
  // White, accent size and W700. It is used for the second and fourth parts of both annotated
  // paragraphs, so those stand out against the gray parts around them.
  val regularTextStyle =
    SpanStyle(
      color = colorResource(R.color.white200),
      fontSize = TextSpacing.accent,
      fontWeight = FontWeight.W700,
      fontFamily = Fonts.primary
    )
  // Gray, body size and W600. It is applied to the first, third and fifth parts of both annotated
  // paragraphs.
  val boldTextStyle =
    SpanStyle(
      color = colorResource(R.color.gray_300),
      fontSize = TextSpacing.body,
      fontWeight = FontWeight.W600,
      fontFamily = Fonts.primary
    )
  // Passed to the ConstraintLayout, so the background color covers the whole screen behind every
  // child.
  val app_bg =
    Modifier
      .fillMaxSize()
      .background(colorResource(R.color.app_background_color))

  ConstraintLayout(modifier = app_bg) {
    // The children form one chain: backButton, then title, help, orLabel, contactCenter and
    // contactCenterDescription, each with its top linked to the bottom of the previous one. If an
    // element is removed, the next element's top link must be moved to the element above it.
    val (backButton, title, logo, help, orLabel, contactCenter, contactCenterDescription) = createRefs()

    BackButton(
      Modifier
        .constrainAs(backButton) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
        }
        .padding(start = Dimens.horizontalPadding, top = SpacingToken.top)
        .focusRequester(focusRequester),
      onBackClick
    )

    AuthTitle(
      Modifier
        .constrainAs(title) {
          top.linkTo(backButton.bottom)
          start.linkTo(parent.start)
        }
        .padding(start = Dimens.horizontalPadding, top = SpacingToken.titleTop)
        .testTag("ForgotPasswordAuthTitle"),
      stringResource(R.string.auth_dont_remember_password_header),
      stringResource(R.string.auth_dont_remember_password_description1),
      androidx.compose.ui.Alignment.Start,
      titleStyle(),
      colorResource(R.color.gray_100)
    )

    // Help text: plain parts in the gray style, highlighted parts in the white style
    Text(
      text = buildAnnotatedString {
        val help1 = stringResource(R.string.auth_dont_remember_password_help1)
        val help2 = stringResource(R.string.auth_dont_remember_password_help2)
        val help3 = stringResource(R.string.auth_dont_remember_password_help3)
        // For example, if personalAccountName is "12345", the placeholder in this resource
        // receives "12345".
        val help4 = stringResource(R.string.auth_dont_remember_password_help4, personalAccountName)
        val help5 = stringResource(R.string.auth_dont_remember_password_help5)
        // One ParagraphStyle wraps all five spans, so the whole block shares a single line height.
        // The SpanStyles inside only change color, size and weight.
        withStyle(ParagraphStyle(lineHeight = TextSpacing.lineHeight)) {
          withStyle(boldTextStyle) {
            append(help1)
            // The space is appended inside the gray span. help2 and help4 get no trailing space,
            // so any gap after them must come from the resource text itself.
            append(" ")
          }
          withStyle(regularTextStyle) {
            append(help2)
          }
          withStyle(boldTextStyle) {
            append(help3)
            append(" ")
          }
          withStyle(regularTextStyle) {
            append(help4)
          }
          withStyle(boldTextStyle) {
            append(help5)
          }
        }
      },
      modifier = Modifier
        .constrainAs(help) {
          top.linkTo(title.bottom)
          start.linkTo(parent.start)
        }
        .width(Dimens.textWidth)
        .padding(start = Dimens.horizontalPadding, top = SpacingToken.sectionTop),
      textAlign = TextAlign.Start
    )

    Text(
      text = stringResource(R.string.auth_dont_remember_password_or),
      modifier = Modifier
        .constrainAs(orLabel) {
          top.linkTo(help.bottom)
          start.linkTo(parent.start)
        }
        .padding(start = Dimens.horizontalPadding, top = SpacingToken.top),
      textAlign = TextAlign.Start,
      style = bodyStyle().copy(color = colorResource(R.color.gray_300))
    )

    // Reuses the title style with only the color swapped to the accent color.
    Text(
      text = stringResource(R.string.auth_dont_remember_password_contact_center),
      modifier = Modifier
        .constrainAs(contactCenter) {
          top.linkTo(orLabel.bottom)
          start.linkTo(parent.start)
        }
        .padding(start = Dimens.horizontalPadding, top = SpacingToken.top),
      textAlign = TextAlign.Start,
      style = titleStyle().copy(color = AccentColor)
    )

    // Same alternating pattern as the help text, except that every part but the last gets a
    // trailing space. Width comes before padding in the modifier chain, so the start padding is
    // taken out of the fixed 620.dp: for example, a 48dp padding leaves 572dp for the text.
    Text(
      text = buildAnnotatedString {
        val description1 = stringResource(R.string.auth_dont_remember_password_contact_center_description1)
        val description2 = stringResource(R.string.auth_dont_remember_password_contact_center_description2)
        val description3 = stringResource(R.string.auth_dont_remember_password_contact_center_description3)
        val description4 = stringResource(R.string.auth_dont_remember_password_contact_center_description4)
        val description5 = stringResource(R.string.auth_dont_remember_password_contact_center_description5)
        withStyle(ParagraphStyle(lineHeight = TextSpacing.lineHeight)) {
          withStyle(boldTextStyle) {
            append(description1)
            append(" ")
          }
          withStyle(regularTextStyle) {
            append(description2)
            append(" ")
          }
          withStyle(boldTextStyle) {
            append(description3)
            append(" ")
          }
          withStyle(regularTextStyle) {
            append(description4)
            append(" ")
          }
          withStyle(boldTextStyle) {
            append(description5)
          }
        }
      },
      modifier = Modifier
        .constrainAs(contactCenterDescription) {
          top.linkTo(contactCenter.bottom)
          start.linkTo(parent.start)
        }
        .width(620.dp)
        .padding(start = Dimens.horizontalPadding, top = SpacingToken.sectionTop),
      textAlign = TextAlign.Start
    )

    // The logo is linked only to the parent's bottom and start, not to the column above, so its
    // position does not shift as the text grows.
    AppLogo(
      Modifier
        .constrainAs(logo) {
          bottom.linkTo(parent.bottom)
          start.linkTo(parent.start)
        }
        .padding(start = Dimens.horizontalPadding, bottom = SpacingToken.bottom)
    )
  }
}
