/*
 * Gives Gson a new empty container on each construct call, chosen by kind: 7 to 11 are maps, 12 is
 * a list, 13 and 14 are sets, and any other kind is an ArrayDeque.
 */
package transport

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor as ObjectSupplier
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

class ObjectFactory(@JvmField val kind: Int) : ObjectSupplier<Any> {


   override fun construct(): Any {
      return when (kind) {
         7 -> LinkedTreeMap<Any, Any>()
         8 -> LinkedHashMap<Any, Any>()
         // TreeMap here and TreeSet in kind 14 sort their contents, so keys or elements must be
         // comparable with each other.
         9 -> TreeMap<Any, Any>()
         10 -> ConcurrentHashMap<Any, Any>()
         11 -> ConcurrentSkipListMap<Any, Any>()
         12 -> ArrayList<Any>()
         13 -> LinkedHashSet<Any>()
         14 -> TreeSet<Any>()
         else -> ArrayDeque<Any>()
      }
   }

}
