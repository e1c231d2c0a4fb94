// Stands in for the missing list helper the billing mappers call on themselves (a null list maps to an empty one).
package mapping

import mapper.Mappers
import mapper.SingleMapper

fun <S, T> SingleMapper<S, T>.mapAll(list: List<S>?): List<T> = Mappers.mapList(this, list)
