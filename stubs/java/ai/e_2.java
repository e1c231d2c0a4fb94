// Stand-in for the Firestore SDK (not served here): CompositeFilter under its minified name (a filters, b operator, e isConjunction).
package ai;

import com.google.firebase.firestore.core.CompositeFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class e_2 extends l_2 {
    public final List<l_2> a;
    public final CompositeFilter.Operator b;

    public e_2(List<? extends l_2> filters, CompositeFilter.Operator operator) {
        this.a = new ArrayList<>(filters);
        this.b = operator;
    }

    public boolean e() {
        return b == CompositeFilter.Operator.AND;
    }

    @Override
    public List<l_2> b() {
        return Collections.unmodifiableList(a);
    }
}
