package usertype

/** The view models' user type resources provider is the one BaseViewModel takes. */
typealias UserTypeResourcesProvider = app.image2.Placeholder
