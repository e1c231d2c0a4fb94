package model

/**
 * An item the type filters accept.
 */
interface TypedItem
