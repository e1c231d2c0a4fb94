package m80

/** The change-password screen's event that the password change failed (emitted by ChangeAuthPasswordViewModel). */
class PasswordErrorEvent
