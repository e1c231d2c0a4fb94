package contracts

/**
 * The security-mode grid's scroll contract (SecurityModeRecyclerView's property of this type reads
 * null and ignores writes); no file calls a member of it.
 */
class SecurityModeScrollContract
