/*
 * Builds, once at class load, a set holding the two qualified annotation names
 * kotlin.internal.NoInfer and kotlin.internal.Exact.
 */
package app.observable;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class TypeEnhancementAnnotations {
    public static final Set ANNOTATIONS = ArraysKt.toSet(new kotlin.reflect.jvm.internal.impl.name.FqName[]{new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.internal.NoInfer"), new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.internal.Exact")});
}
