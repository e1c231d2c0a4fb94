package usertype

/** The view models' user type provider is the role checker BaseViewModel takes. */
typealias UserTypeProvider = app.image2.UserRoleChecker
