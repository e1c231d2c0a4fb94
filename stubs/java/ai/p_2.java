// Stand-in for the Firestore SDK (not served here): InFilter under its minified name.
package ai;

import com.google.firebase.firestore.core.FieldFilter;
import oj.d1_2;

public class p_2 extends k_2 {
    public p_2(Object field, d1_2 value) {
        super(field, FieldFilter.Operator.IN, value);
    }
}
