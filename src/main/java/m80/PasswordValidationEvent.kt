package m80

/** The change-password screen's event that the entered passwords are to be checked again (emitted by ChangeAuthPasswordViewModel on a failed change). */
class PasswordValidationEvent
