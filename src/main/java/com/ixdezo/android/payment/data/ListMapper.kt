/*
 * Maps each list element through the single-item Mapper in order, then keeps only results passing
 * filter.
 */
package com.ixdezo.android.payment.data

class ListMapper<K : Any, V : Any>(
    private val singleMapper: Mapper<K, V>,
    private val filter: V.() -> Boolean,
) : Mapper<List<K>, List<V>> {
    override fun mapSingle(input: List<K>): List<V> {
        return input
            .map { singleMapper.mapSingle(it) }
            .filter(filter)
    }
}
