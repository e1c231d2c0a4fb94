package classref;

import naming.QualifiedName;

public abstract class ClassRefs {
    /**
     * Fully qualified name of java.lang.Class, kept as one shared constant.
     */
    public static final QualifiedName classRef = new QualifiedName("java.lang.Class");
}
