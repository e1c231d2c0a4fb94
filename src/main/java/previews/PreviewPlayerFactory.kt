/*
 * Holds an untyped context and an indexed mapper, and builds nothing itself.
 */
package previews

import mapping.IndexedMapper

class PreviewPlayerFactory(
    val context: Any?,
    val arg2: IndexedMapper
)
