package app.update

/**
 * Outcome of an update check as the screens see it: an optional (soft) or a required update,
 * each holding the UpdateState it was made from.
 */
interface UpdateResult
