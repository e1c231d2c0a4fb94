package app.annotations;

/**
 * Annotation collection that can be iterated or looked up by qualified name.
 */
public interface Annotations extends Iterable, lk0.a_2 {
    boolean hasAnnotation(zl0.c_2 fqName);

    AnnotationDescriptor findAnnotation(zl0.c_2 fqName);

    boolean isEmpty();
}
