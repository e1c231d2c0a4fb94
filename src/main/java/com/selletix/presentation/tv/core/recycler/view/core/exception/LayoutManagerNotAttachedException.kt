/*
 * Exception subclass with no message or cause, so catchers can tell it apart only by its type.
 */
package com.selletix.presentation.tv.core.recycler.view.core.exception

class LayoutManagerNotAttachedException : Exception()
