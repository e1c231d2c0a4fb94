/*
 * A two-value enum with no mapping or behavior of its own here.
 */
package com.lordeLio.dto.filters

enum class CompilationGroupType {
    CRISPS,
    IMAGE
}
