/*
 * Internal subclass of the leanback guided-actions layout taking context and attributes, adding no
 * behavior.
 */
package com.ixdezo.tv.leanback.widget

import android.content.Context
import android.util.AttributeSet

import androidx.leanback.widget.GuidedActionsRelativeLayout

internal class AppGuidedActionsRelativeLayout(
    context: Context,
    attrs: AttributeSet?
) : GuidedActionsRelativeLayout(context, attrs)
