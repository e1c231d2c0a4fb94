/*
 * An empty class that holds no state and declares no members.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

class GridFocusHelper
