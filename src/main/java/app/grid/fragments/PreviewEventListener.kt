package app.grid.fragments

import app.widget.preview.WidgetPreviewBinder
import focus.PreviewFocusListener

/** Receives both the clicks and the focus changes of a row's preview items. */
interface PreviewEventListener : WidgetPreviewBinder, PreviewFocusListener
