/*
 * Wraps a Compose AnnotatedString, aliased here as SupportContact, as a Tintable value.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString as SupportContact

data class SupportTextConfiguration(val text: SupportContact):Tintable
