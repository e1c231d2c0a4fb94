/*
 * Describes a single annotation through its qualified name, raw argument map, source element and
 * Kotlin type.
 */
package app.annotations;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface AnnotationDescriptor {
    kotlin.reflect.jvm.internal.impl.name.FqName getFqName();

    Map getArguments();

    SourceElement getSource();

    KotlinType getType();
}
