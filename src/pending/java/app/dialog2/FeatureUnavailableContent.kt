package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.kyivstar.tv.nonmarket.R
import pj.bodyTextStyle
import pj.titleTextStyle

/**
 * Kind 0 wraps the content in the app theme and renders kind 1 inside it; any other kind builds
 * the dialog itself.
 */
class FeatureUnavailableContent(val fragment: FeatureUnavailableFragment, val kind: Int) {
  @Composable
  fun Content() {
    when (kind) {
      0 -> ao.AppTheme {
        FeatureUnavailableContent(fragment, 1).Content()
      }
      else -> {
        val texts = app.ui.DialogTexts(
          title = fragment.getString(R.string.feature_unavailable_title),
          titleStyle = titleTextStyle(),
          description = fragment.getString(R.string.feature_unavailable_description),
          descriptionStyle = bodyTextStyle(),
        )
        val buttonConfig = app.ui.ButtonConfig(fragment.getString(R.string.feature_unavailable_action))
        val icon = app.ui.DialogIcon(R.drawable.ic_sad_dialog_image)
        // The support line is built from the support label and phone number strings together.
        val supportConfig = app.ui.SupportConfig(
          android.support.v4.media.session.b_2.m(
            fragment.getString(R.string.info_dialog_failure_support_tv),
            fragment.getString(R.string.info_dialog_failure_support_tv_number)
          )
        )
        val config = app.ui.DialogConfig(
          texts,
          buttonConfig,
          true,
          icon,
          app.ui.DefaultIconStyle,
          supportConfig,
          app.ui.DefaultButtonsLayout
        )
        val padding = f0.paddingOf(top = 32.dp, end = 40.dp)
        // Kept across recompositions for the same fragment; Retry and Dismiss both navigate back
        // through ActionEventHandler kind 1.
        val onEvent = remember(fragment) { ActionEventHandler(fragment, 1) }
        android.support.v4.media.session.b_2.k(
          config = config,
          contentPadding = padding,
          onEvent = onEvent
        )
      }
    }
  }
}
