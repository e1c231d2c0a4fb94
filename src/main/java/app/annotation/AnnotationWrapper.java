/*
 * Adapts a Java reflection Annotation into Kotlin's internal SourceElement type, so an annotation
 * can be passed where a source element is expected; it always reports the shared no-source-file
 * value as its containing file.
 */
package app.annotation;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements SourceElement {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public SourceFile getContainingFile() {
        return SourceFile.NO_SOURCE_FILE;
    }
}
