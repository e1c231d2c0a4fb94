/*
 * Resolves a Kotlin ClassId to a class loaded through the given ClassLoader and wraps that class's
 * reflected Kotlin header in a MultiHandler. The name is first converted to binary form, then
 * loaded, then read for its header. Either a failed load or a missing header ends the lookup with
 * null.
 */
package app.annotation

import app.dispatch2.StringSearch
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt
import tracing.MultiHandler
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion as JvmMetadataVersion

class ClassLoaderClassFinder(val loader: ClassLoader) {
    /**
     * Loads the class named by [classId] through [loader]; returns null when it or its metadata is missing.
     */
    fun findClass(classId: ClassId,
        jvmMetadataVersion: JvmMetadataVersion): MultiHandler? {
        // Nested class names use '$' in binary form, so a relative name such as "Outer.Inner"
        // becomes "Outer$Inner", which is what a class loader expects.
        val internalName = StringSearch.replaceChars(
            classId.relativeClassName.asString(),
            '.',
            '$'
        )
        // Classes in the root package get no prefix, so "Foo" stays "Foo" rather than becoming
        // ".Foo".
        val fqName = if (classId.packageFqName.isRoot()) {
            internalName
        } else {
            classId.packageFqName.toString() + "." + internalName
        }

        val kClass = ReflectJavaClassFinderKt.tryLoadClass(loader, fqName) ?: return null
        val header = (ReflectKotlinClass.Factory as ReflectKotlinClass.Factory).create(kClass) ?: return null
        return MultiHandler(header, 8)
    }

}
