package rowstate

/**
 * The row state GridViewModel keeps in savedRow; the grid only stores it and clears it when the
 * model is cleared or reset.
 */
class SavedRowState
