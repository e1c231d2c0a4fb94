package com.selletix.presentation.tv.core.xml.transferred.ui.recommendations.api.exceptions

/**
 * Thrown if unable to create a new program.
 */
internal class ProgramCreationException : Exception()
