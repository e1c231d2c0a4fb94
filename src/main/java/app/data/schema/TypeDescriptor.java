/*
 * Describes a type by name, base kind, size, nullability, inline flag and annotations, with
 * per-element names, types, annotations and set flags read by index i.
 */
package app.data.schema;

import java.util.List;

import app.state4.TypeKind;

public interface TypeDescriptor {

    List getAnnotations();

    List getAnnotationsAt(int i);

    TypeDescriptor getElementType(int i);

    TypeKind getBaseType();

    int getSize();

    String getName();

    String getNameAt(int i);

    boolean isInline();

    boolean isNullable();

    boolean isSetAt(int i);

    int indexOfName(String string);
}
