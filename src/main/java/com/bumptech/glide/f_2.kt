/*
 * Gathers standalone static helpers that share no state. They attach a prefetcher to a
 * RecyclerView, find the Application behind a Context, flatten the selected filter variants, and
 * draw updater screen states as an info dialog in Compose. They also show and remove a tooltip
 * inside a parent view, and write one typed SharedPreferences value. x only forwards to the set
 * operator, so Java callers reach the same editor path.
 */
package com.bumptech.glide

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import com.kyivstar.tv.nonmarket.R
import app.tvplatform.ViewUtils
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.InfoTooltipLayoutListener
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import app.updater.screen.UpdaterState as d0_2
import app.updater.screen.IdleProcess as t_2

object f_2 {
    // Applies a list's row prefetching to the list.
    @JvmStatic
    fun d(recycler: androidx.recyclerview.widget.RecyclerView, prefetcher: recyclerutils.BaseFootballPreview) {
        prefetcher.attach(recycler)
    }



    @JvmStatic
    fun Context.getApplication(): Application {
        // Application is itself a ContextWrapper, so without this check the loop would step past
        // it to its base context and miss it.
        if (this is Application) {
            return this
        }
        var context: Context = this
        // Unwraps one layer per pass and stops at the first context that is not a wrapper;
        // reaching that point without meeting an Application leads to the exception below.
        while (context is ContextWrapper) {
            context = context.baseContext
            if (context is Application) {
                return context
            }
        }
        throw IllegalStateException(("Could not find an Application in the given context: $this"))
    }


    @JvmStatic
    fun List<Filter>.flattenSelectedVariants(): ArrayList<FilterVariant> {
        // Keeps filter order and then each filter's variant order, and keeps duplicates across
        // filters; an empty receiver gives an empty list.
        val activeFilters = ArrayList<FilterVariant>()
        for (filter in this) {
            for (selectedVariant in filter.selectedVariants) {
                activeFilters.add(selectedVariant)
            }
        }
        return activeFilters
    }


    /** The updater screens that name no button show none. */
    private object NoUpdaterButtons : app.ui.ButtonConfig

    @JvmStatic
    @Composable
    fun renderSubscriptionState(
        state: d0_2,
        onEvent: (Any?) -> Unit,
    ) {
        when (state) {
            is app.updater.screen.ScreenState -> {
                // A ScreenState without screenData throws NullPointerException here.
                val info = state.screenData!!
                // The updater screen as the app's info dialog: title and text, the optional removal
                // note and extra text below them, the primary button and, when the screen names
                // one, the secondary button that dismisses it.
                val titleText = stringResource(info.titleRes)
                val bodyText = stringResource(info.textRes)
                // With no removal note and extra text "x", description is "x"; with neither, it is
                // empty, which picks the two-part TitleSubtitle below.
                val description = listOfNotNull(info.textRemoval?.let { stringResource(it) }, info.textExtra)
                    .joinToString("\n")
                val texts: app.ui.TextConfig = if (description.isEmpty()) {
                    app.ui.TitleSubtitle(titleText, typography.TextColors.titleStyle(), bodyText,
                        typography.TextColors.bodyStyle())
                } else {
                    app.ui.TitleSubtitleDescription(titleText, typography.TextColors.titleStyle(), bodyText,
                        typography.TextColors.bodyStyle(), description, typography.TextColors.bodyStyle(),
                        typography.TextColors.secondary())
                }
                val primaryText = info.primaryButtonRes?.let { stringResource(it) }
                val secondaryText = info.secondaryButtonRes?.let { stringResource(it) }
                // A secondary label without a primary label falls through to NoUpdaterButtons, so
                // that screen shows no button.
                val buttons: app.ui.ButtonConfig = when {
                    primaryText != null && secondaryText != null -> app.ui.PrimaryAndSecondaryButtons(primaryText, secondaryText)
                    primaryText != null -> app.ui.PrimaryButton(primaryText)
                    else -> NoUpdaterButtons
                }
                val config = app.ui.BaseInfoWithButtonScreenConfigurationUi(texts, buttons, false, app.ui.NoIcon,
                    app.ui.DialogDismissAction, dialogconfig.NoSupportTextConfig, app.ui.DialogCloseAction)
                // The secondary action sends a dismiss event carrying allowCancel, and the primary
                // button sends the click action; both go through onEvent.
                app.ui.InfoWithButtonScreen(
                    config = config,
                    padding = androidx.compose.foundation.layout.PaddingValues(
                        top = androidx.compose.ui.unit.Dp(32f), end = androidx.compose.ui.unit.Dp(40f)),
                    onSecondaryAction = { onEvent(updatecontract.DismissPopupAction(info.allowCancel)) },
                    onAction = { onEvent(updatecontract.OnPrimaryButtonClickedAction) },
                )
            }

            // The t_2 instance draws nothing; every other state reaches the else branch and
            // throws.
            t_2.INSTANCE -> Unit

            else -> throw NoWhenBranchMatchedException()
        }
    }


    @JvmStatic
    fun showInfoTooltip(
        text: String,
        parentView: ViewGroup,
        anchorView: Int,
        white: Boolean
    ) {
        // parentView must contain buttonsContainer; the non-null View type makes a missing view
        // throw NullPointerException here.
        val buttonsContainer: View = parentView.findViewById(R.id.buttonsContainer)
        val margin = ViewUtils.dpToPx(4)
        // Passing parentView with attachToRoot false builds layout params from the parent without
        // attaching, so the listener is registered before addView triggers layout.
        val tooltipView = LayoutInflater.from(parentView.context)
            .inflate(R.layout.view_info_live_tooltip, parentView, false)
        val textView = tooltipView.findViewById<TextView>(R.id.view_info_live_tooltip_text)
        textView.text = text

        val textColor = if (white)
            R.color.white100
        else
            R.color.gray300
        textView.setTextColor(parentView.context.getColor(textColor))

        // Делаем tooltip невидимым для правильного измерения
        tooltipView.visibility = View.INVISIBLE
        // Positioning is left to the listener, which receives the button container, the 4 dp
        // margin in pixels, the parent and the anchor id.
        tooltipView.viewTreeObserver.addOnGlobalLayoutListener(
            InfoTooltipLayoutListener(tooltipView, buttonsContainer, margin, parentView, anchorView)
        )

        parentView.addView(tooltipView)
    }

    @JvmStatic
    fun removeInfoTooltip(parentView: View) {
        // The search covers all descendants, but removal only happens when parentView itself is a
        // ConstraintLayout; a found view of another type throws ClassCastException at this cast.
        val tooltip = parentView.findViewById<View>(R.id.viewInfoTooltipLive) as ConstraintLayout?
        if (tooltip != null) {
            (parentView as? ConstraintLayout)?.removeView(tooltip)
        }
    }

    @JvmStatic
    operator fun SharedPreferences.set(key: String, value: Any?) {
        val editor = this.edit()
        // Null removes the key. Any type not listed throws before apply, so nothing is written for
        // it.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // Each call opens and applies its own editor, so every set is a separate asynchronous
        // write.
        editor.apply()
    }

    @JvmStatic
    fun x(prefs: SharedPreferences, key: String, value: Any?) {
        prefs[key] = value
    }

}
