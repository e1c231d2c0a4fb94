/*
 * Carries Map<String, Long> as a Gson type token, keeping its type arguments.
 */
package promo.catfish

import com.google.gson.reflect.TypeToken

class CatfishShowTimeMapType  : TypeToken<Map<String, Long>>()
