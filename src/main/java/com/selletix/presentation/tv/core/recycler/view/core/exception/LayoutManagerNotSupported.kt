/*
 * Exception subclass with no message or cause; only its type carries meaning.
 */
package com.selletix.presentation.tv.core.recycler.view.core.exception

class LayoutManagerNotSupported : Exception()
