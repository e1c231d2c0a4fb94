package factory

import mapping.IndexedMapper

/** A module of the application component (held by app.di.AppComponent); variant selects which factory it stands for. */
class IndexedFactory(val mapper: IndexedMapper?, val variant: Int) {

    constructor(variant: Int) : this(null, variant)
}
