package resources

/** A module of the application component (held by app.di.AppComponent); variant selects which resource mapping it stands for. */
class ResourceMapper(val variant: Int)
