package app.observable;

import java.util.Set;

import app.tv.collections.o_2;

public abstract class TypeEnhancementAnnotations {
    /**
     * These names are matched exactly, so the spelling must stay as written.
     */
    public static final Set ANNOTATIONS = ArraysKt.toSet(new zl0.c_2[]{new zl0.c_2("kotlin.internal.NoInfer"), new zl0.c_2("kotlin.internal.Exact")});
}
