/*
 * Abstract TypeKind base whose constructor always passes 0 up.
 */
package app.data.schema;

import app.state4.TypeKind;

public abstract class AbstractTypeBase extends TypeKind {
    protected AbstractTypeBase() {
        super(0);
    }
}
