/*
 * Two shared PairType constants, FIRST and SECOND, created once when the class loads, both built
 * with 10 but as separate objects.
 */
package app.data.schema;

import app.state4.TypeKind;

public final class PairType extends TypeKind {

    public static final PairType FIRST;
    public static final PairType SECOND;

    static {
        PairType p1;
        PairType p2;
        p1 = new PairType(10);
        FIRST = p1;
        p2 = new PairType(10);
        SECOND = p2;
    }

    public PairType(int num) {
        super(num);
    }
}
