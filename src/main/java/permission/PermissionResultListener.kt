package permission

/** The screen told the outcome of a runtime permission request. */
interface PermissionResultListener
