// Stands in for the list helper that callers invoke on any SingleMapper (a null list maps to an empty one).
package mapper

fun <S, T> SingleMapper<S, T>.mapList(list: List<S>?): List<T> = Mappers.mapList(this, list)
