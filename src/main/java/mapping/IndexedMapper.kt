package mapping

/** A module of the application component (held by app.di.AppComponent); variant selects which mapping it stands for. */
class IndexedMapper(val variant: Int)
