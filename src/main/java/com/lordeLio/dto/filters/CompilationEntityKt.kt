@file:JvmName("CompilationEntityKt")

package com.lordeLio.dto.filters

// Resolves the type from the discriminator, UNDEFINED if no mapping matches.
fun CompilationEntity.compilationPredefinedType(): CompilationType =
    CompilationType.map.filterValues { it == this.type }.keys.find { true }
        ?: CompilationType.UNDEFINED

// An explicit element type wins unless it is PREDEFINED.
fun CompilationEntity.compilationType(): CompilationType =
    if (compilationElementType != null) {
        // A name outside the enum becomes UNDEFINED.
        (CompilationType.values().find { it.name == compilationElementType } ?: CompilationType.UNDEFINED)
            .takeIf { it != CompilationType.PREDEFINED }
            ?: compilationPredefinedType()
    } else {
        // With no element type given, only the discriminator decides. For example,
        // "LinkCompilationElementEntity" gives LINK.
        compilationPredefinedType()
    }
