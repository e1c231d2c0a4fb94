package app.annotation;

import app.meta.AnnotationElement;

import java.lang.annotation.Annotation;

/**
 * Holds an Annotation so it can be passed where an AnnotationElement is expected.
 */
public final class AnnotationWrapper implements AnnotationElement {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
}
