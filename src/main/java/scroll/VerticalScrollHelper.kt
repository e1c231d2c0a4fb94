package scroll

import androidx.recyclerview.widget.RecyclerView

/** The vertical scrolling helper of a focused vertical list; it holds the list it scrolls. */
class VerticalScrollHelper(val recyclerView: RecyclerView)
