/*
 * Draws the feature-unavailable screen for a fragment. Kind 0 wraps the screen in ScreenScaffold
 * by composing itself again with kind 1. Any other kind builds the title, subtitle, button, icon
 * and support contact from the fragment's string resources into one configuration for
 * InfoWithButtonScreen. The button action goes to ActionEventHandler kind 1, which navigates back.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.kyivstar.tv.nonmarket.R
import androidx.compose.foundation.layout.PaddingValues
import app.formatting.ErrorEvent
import app.util.SharedHelpers.failureSupportContact
import scaffold.ScreenScaffold
import typography.TextColors.bodyStyle as bodyTextStyle
import typography.TextColors.titleStyle as titleTextStyle

class FeatureUnavailableContent(val fragment: FeatureUnavailableFragment, val kind: Int) {
  @Composable
  fun Content() {
    when (kind) {
      0 -> ScreenScaffold {
        FeatureUnavailableContent(fragment, 1).Content()
      }
      else -> {
        val texts = app.ui.TitleSubtitle(
          title = fragment.getString(R.string.feature_unavailable_title),
          titleTextStyle = titleTextStyle(),
          subtitle = fragment.getString(R.string.feature_unavailable_description),
          subtitleTextStyle = bodyTextStyle(),
        )
        val buttonConfig = app.ui.PrimaryButton(fragment.getString(R.string.feature_unavailable_action))
        val icon = app.ui.Icon(R.drawable.ic_sad_dialog_image)
        // The support line joins the support label with its phone number string.
        val supportConfig = app.ui.SupportTextConfiguration(
          failureSupportContact(
            fragment.getString(R.string.info_dialog_failure_support_tv),
            fragment.getString(R.string.info_dialog_failure_support_tv_number)
          )
        )
        val config = app.ui.BaseInfoWithButtonScreenConfigurationUi(
          texts,
          buttonConfig,
          true,
          icon,
          app.ui.DialogDismissAction,
          supportConfig,
          app.ui.DialogCloseAction
        )
        val padding = PaddingValues(top = 32.dp, end = 40.dp)
        // remember keyed on the fragment keeps one handler across recompositions and makes a new
        // one only when the fragment changes.
        val onEvent = remember(fragment) { ActionEventHandler(fragment, 1) }
        app.ui.InfoWithButtonScreen(
          config = config,
          padding = padding,
          onAction = { onEvent(ErrorEvent.Dismiss) }
        )
      }
    }
  }
}
