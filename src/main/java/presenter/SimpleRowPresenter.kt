package presenter

import androidx.leanback.widget.ListRowPresenter

/** Presents a banner or filter row as a plain leanback list row. */
open class SimpleRowPresenter : ListRowPresenter()
