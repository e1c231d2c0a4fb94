/*
 * Holds one shared fully qualified name constant that refers to java.lang.Class.
 */
package classref;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ClassRefs {
    public static final FqName classRef = new FqName("java.lang.Class");
}
