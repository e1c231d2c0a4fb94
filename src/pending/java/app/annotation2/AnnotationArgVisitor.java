/*
 * Receives the string array collected for an annotation argument and stores it on the holder's
 * header visitor, choosing the primary or secondary data slot by the kind fixed at construction.
 */
package app.annotation2;

import androidx.lifecycle.t_2;

public final class AnnotationArgVisitor extends t_2 {
    // 0 stores the received array as primary data, any other value as secondary data
    public final int kind;

    public AnnotationArgVisitor(DeprecatedArgumentVisitor holder, int classKind) {
        super(12);
        this.kind = classKind;
        this.holder = holder;
    }

    /**
     * Owner whose headerVisitor receives the array; set once in the constructor.
     */
    public final DeprecatedArgumentVisitor holder;

    @Override // androidx.lifecycle.t_2
    public final void p2(String[] data) {
        // A null array throws IllegalArgumentException in either branch, so this method never sets
        // either slot to null.
        switch (kind) {
            case 0:
                if (data != null) {
                    holder.headerVisitor.primaryData = data;
                    return;
                }
                throw new IllegalArgumentException("Argument for @NotNull parameter 'data' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$OldDeprecatedAnnotationArgumentVisitor$1.visitEnd must not be null");
            default:
                if (data != null) {
                    holder.headerVisitor.secondaryData = data;
                    return;
                }
                throw new IllegalArgumentException("Argument for @NotNull parameter 'data' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$OldDeprecatedAnnotationArgumentVisitor$2.visitEnd must not be null");
        }
    }
}
