// Stand-in for the Firestore SDK (not served here): FieldFilter under its minified name (c field, a operator, b value, e create).
package ai;

import com.google.firebase.firestore.core.FieldFilter;
import java.util.Collections;
import java.util.List;
import oj.d1_2;

public class k_2 extends l_2 {
    public final FieldFilter.Operator a;
    public final d1_2 b;
    public final Object c;

    protected k_2(Object field, FieldFilter.Operator operator, d1_2 value) {
        this.c = field;
        this.a = operator;
        this.b = value;
    }

    public static k_2 e(Object field, FieldFilter.Operator operator, d1_2 value) {
        if (operator == FieldFilter.Operator.IN) {
            return new p_2(field, value);
        }
        return new k_2(field, operator, value);
    }

    @Override
    public List<l_2> b() {
        return Collections.singletonList(this);
    }
}
