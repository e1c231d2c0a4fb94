/*
 * Adapts a JavaElement into a SourceElement that never reports a containing file.
 */
package app.annotation

import app.dispatch.StringBuilderUtils
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

class JavaElementWrapper(val javaElement: JavaElement) : SourceElement {
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

    /**
     * Prints the wrapper's class name, then ": ", then the wrapped element's own string form.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        StringBuilderUtils.appendClassName(JavaElementWrapper::class.java, builder, ": ")
        return builder.append(javaElement).toString()
    }
}
