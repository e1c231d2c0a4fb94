/*
 * An iterable collection of annotation descriptors that can be asked whether a qualified name is
 * present or for the matching descriptor.
 */
package app.annotations;

public interface Annotations extends Iterable<AnnotationDescriptor>, kotlin.jvm.internal.markers.KMappedMarker {
    boolean hasAnnotation(kotlin.reflect.jvm.internal.impl.name.FqName fqName);

    AnnotationDescriptor findAnnotation(kotlin.reflect.jvm.internal.impl.name.FqName fqName);

    boolean isEmpty();
}
