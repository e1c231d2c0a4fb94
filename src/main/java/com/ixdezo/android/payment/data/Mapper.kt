/*
 * One-way conversion contract; asListMapper lifts it to lists, keeping all results by default.
 */
package com.ixdezo.android.payment.data

interface Mapper<in K, out V> {
    fun mapSingle(input: K): V
}

fun <K : Any, V : Any> Mapper<K, V>.asListMapper(filter: V.() -> Boolean = { true }): ListMapper<K, V> {
    return ListMapper(this, filter)
}
