package app.ui

import app.mapping2.SupportContact

/**
 * Support block whose text comes from a SupportContact, used as the Tintable support config.
 */
data class SupportTextConfiguration(val text: SupportContact):Tintable
