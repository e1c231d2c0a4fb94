/*
 * Abstract ListRow base built with a null adapter; only subclasses can construct it.
 */
package com.selletix.presentation.tv.core.fragment

import androidx.leanback.widget.ListRow

abstract class BannerRow protected constructor() : ListRow(null)
