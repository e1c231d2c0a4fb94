package screens

/**
 * What the promo code activity implements as well as its base activity: nothing in the tree calls a
 * member of it, so it holds none.
 */
interface ActivityRef
