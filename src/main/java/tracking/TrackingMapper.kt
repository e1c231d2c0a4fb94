package tracking

/** A module of the application component (held by app.di.AppComponent); variant selects which tracking mapping it stands for. */
class TrackingMapper(val variant: Int)
