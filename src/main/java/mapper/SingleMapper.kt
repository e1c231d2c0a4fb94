// The project's one-value mapper contract, written from its implementors (source type first, result type second).
package mapper

interface SingleMapper<S, T> {

    fun mapSingle(source: S): T
}
