/*
 * Abstract TypeKind base that forwards its int argument unchanged.
 */
package app.data.schema;

import app.state4.TypeKind;

public abstract class BaseStepType extends TypeKind {
    public BaseStepType(int num) {
        super(num);
    }
}
