package app.password.event

// Stands in for the parent of the password change events (old, new and repeated password) that no file of the tree declares.
sealed class PasswordChangeEvent
