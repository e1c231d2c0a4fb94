package app.converter

import jsontype.TypeToken

/**
 * Subclassing keeps List<String> available at runtime for deserialization.
 */
class StringListType : TypeToken<List<String>>()
