// Stands in for the missing static list helper of SingleMapper (a null list maps to an empty one).
package mapper

object Mappers {
    @JvmStatic
    fun <S, T> mapList(mapper: SingleMapper<S, T>, list: List<S>?): List<T> = list?.map { mapper.mapSingle(it) } ?: emptyList()
}
