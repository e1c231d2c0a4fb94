/*
 * Internal subclass of leanback's NonOverlappingView taking context and attributes, with nothing
 * added.
 */
package com.ixdezo.tv.leanback.widget

import android.content.Context
import android.util.AttributeSet

import androidx.leanback.widget.NonOverlappingView

internal class AppNonOverlappingView(
    context: Context,
    attrs: AttributeSet?
) : NonOverlappingView(context, attrs)
