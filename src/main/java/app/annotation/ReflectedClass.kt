/*
 * Pairs a loaded Java class with its Kotlin class header and treats the class alone as its
 * identity.
 */
package app.annotation

import app.dispatch.StringBuilderUtils
import app.dispatch2.StringSearch
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader as ClassMetadata

class ReflectedClass(val javaClass: Class<*>, val metadata: ClassMetadata) {
    fun classFilePath(): String {
        // Dots become slashes and the suffix is appended, so "a.b.C" gives "a/b/C.class"; a nested
        // class keeps its '$'.
        return StringSearch.replaceChars(javaClass.name, '.', '/') + ".class"
    }

    /**
     * Equality is based on the wrapped class only.
     */
    override fun equals(other: Any?): Boolean {
        return other is ReflectedClass && javaClass == other.javaClass
    }

    /**
     * Hashes the class alone to stay consistent with equals, so instances with different metadata
     * but the same class collide.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        StringBuilderUtils.appendClassName(ReflectedClass::class.java, builder, ": ")
        return builder.append(javaClass).toString()
    }
}
