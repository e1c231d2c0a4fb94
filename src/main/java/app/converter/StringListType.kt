/*
 * Gson TypeToken preserving the List<String> type used by PurchaseConverter.
 */
package app.converter

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>()
