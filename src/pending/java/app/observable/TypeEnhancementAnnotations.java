package app.observable;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class TypeEnhancementAnnotations {
    /**
     * These names are matched exactly, so the spelling must stay as written.
     */
    public static final Set ANNOTATIONS = ArraysKt.toSet(new zl0.c_2[]{new zl0.c_2("kotlin.internal.NoInfer"), new zl0.c_2("kotlin.internal.Exact")});
}
