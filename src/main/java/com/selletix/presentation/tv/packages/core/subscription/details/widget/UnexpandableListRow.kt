/*
 * Wraps an ObjectAdapter in a Leanback ListRow, adding no behavior of its own.
 */
package com.selletix.presentation.tv.packages.core.subscription.details.widget

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

internal class UnexpandableListRow(adapter: ObjectAdapter) : ListRow(adapter)
