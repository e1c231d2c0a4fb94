/*
 * Declares an empty class with no members or state.
 */
package areabanner

class AreaBannerStyle
