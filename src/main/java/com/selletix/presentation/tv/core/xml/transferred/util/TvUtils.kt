package com.selletix.presentation.tv.core.xml.transferred.util

import android.content.Context

/** TV device helpers; App holds the instance, no member is called yet. */
class TvUtils(val context: Context)
