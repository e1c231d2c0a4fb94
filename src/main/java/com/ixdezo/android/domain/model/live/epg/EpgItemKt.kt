/*
 * Flattens a nullable list of entries into one program list, keeping entry order. A null list, or
 * an entry whose programList is null, adds nothing.
 */
@file:JvmName("EpgItemKt")

package com.ixdezo.android.domain.model.live.epg

fun List<EpgItem>?.toProgramsList(): List<Program> {
    if (this == null) return emptyList()
    val result = mutableListOf<Program>()
    forEach {
        result.addAll(it.programList ?: emptyList())
    }
    return result
}
