/*
 * Abstract TypeKind base that forwards its int argument unchanged.
 */
package app.data.schema;

import app.state4.TypeKind;

public abstract class BaseSizeType extends TypeKind {
    public BaseSizeType(int num) {
        super(num);
    }
}
