/*
 * Builds, once at class load, an insertion-ordered set of ClassIds for six well-known annotation
 * names, plus one separate ClassId for the repeatable annotation name.
 */
package app.metadata.deserialization;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.collections.CollectionsKt;

public abstract class KnownFlagSets {

    public static final ClassId DEFAULT_FLAG;

    public static final LinkedHashSet KNOWN_FLAGS;

    static {
        // The listed order becomes the iteration order of KNOWN_FLAGS, because the set is a
        // LinkedHashSet.
        Iterable<FqName> knownAnnotations = CollectionsKt.listOf(new FqName[]{
                JvmAnnotationNames.METADATA_FQ_NAME,
                JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
                JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
                JvmAnnotationNames.TARGET_ANNOTATION,
                JvmAnnotationNames.RETENTION_ANNOTATION,
                JvmAnnotationNames.DOCUMENTED_ANNOTATION
        });

        LinkedHashSet<ClassId> knownFlags = new LinkedHashSet<ClassId>();
        Iterator<FqName> iterator = knownAnnotations.iterator();
        while (iterator.hasNext()) {
            // topLevel treats each fully qualified name as a top-level class rather than a nested
            // one; an equal ClassId added twice is kept only once.
            ClassId classId = ClassId.topLevel((FqName) iterator.next());
            knownFlags.add(classId);
        }
        KNOWN_FLAGS = knownFlags;

        ClassId defaultClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
        DEFAULT_FLAG = defaultClassId;
    }
}
