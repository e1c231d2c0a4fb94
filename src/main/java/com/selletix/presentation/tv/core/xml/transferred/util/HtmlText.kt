package com.selletix.presentation.tv.core.xml.transferred.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Parses this string as HTML (legacy mode: block elements separated by two newlines) into styled
 * text for a TextView.
 */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
