/*
 * Gson type token whose captured type is plain Any.
 */
package app.result3

import com.google.gson.reflect.TypeToken

class EmptyResult : TypeToken<Any>()
