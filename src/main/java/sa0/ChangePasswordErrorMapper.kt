package sa0

/**
 * The change-password view model's error mapper (ChangeAuthPasswordViewModel takes and keeps it); no file calls a member of it yet. One per application component.
 */
class ChangePasswordErrorMapper
