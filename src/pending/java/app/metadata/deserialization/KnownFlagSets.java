package app.metadata.deserialization;

import java.util.Iterator;
import java.util.LinkedHashSet;

import annotations.AnnotationNames;

import names.ClassId;
import names.FqName;

import app.util.ListUtils;

public abstract class KnownFlagSets {

    public static final ClassId DEFAULT_FLAG;

    public static final LinkedHashSet KNOWN_FLAGS;

    static {
        // The listing order here becomes the iteration order of KNOWN_FLAGS.
        Iterable<FqName> knownAnnotations = ListUtils.listOf(new FqName[]{
                AnnotationNames.FIRST_ANNOTATION,
                AnnotationNames.SECOND_ANNOTATION,
                AnnotationNames.THIRD_ANNOTATION,
                AnnotationNames.FOURTH_ANNOTATION,
                AnnotationNames.FIFTH_ANNOTATION,
                AnnotationNames.SIXTH_ANNOTATION
        });

        // LinkedHashSet keeps that order and drops any duplicate ClassId.
        LinkedHashSet<ClassId> knownFlags = new LinkedHashSet<ClassId>();
        Iterator<FqName> iterator = knownAnnotations.iterator();
        while (iterator.hasNext()) {
            ClassId classId = ClassId.fromName((FqName) iterator.next());
            knownFlags.add(classId);
        }
        KNOWN_FLAGS = knownFlags;

        // DEFAULT_FLAG is built on its own and is never added to KNOWN_FLAGS.
        ClassId defaultClassId = ClassId.fromName(AnnotationNames.DEFAULT_ANNOTATION);
        DEFAULT_FLAG = defaultClassId;
    }
}
