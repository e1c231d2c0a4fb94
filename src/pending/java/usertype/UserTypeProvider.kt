package usertype

/** The view models' user type provider is the role checker they hand on to BaseViewModel. */
typealias UserTypeProvider = app.image2.UserRoleChecker
