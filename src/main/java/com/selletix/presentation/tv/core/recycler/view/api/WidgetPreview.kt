/*
 * Base marker for all widget previews, requiring them to be Parcelable.
 */
package com.selletix.presentation.tv.core.recycler.view.api

import android.os.Parcelable

interface WidgetPreview : Parcelable
