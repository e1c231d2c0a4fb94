// Stand-in for the Firestore SDK (not served here): the Value proto under its minified name (M arrayValue, whose g is the values list).
package oj;

import java.util.Collections;
import java.util.List;

public final class d1_2 {
    private final ArrayValue arrayValue;

    public d1_2(List<d1_2> values) {
        this.arrayValue = new ArrayValue(values);
    }

    public ArrayValue M() {
        return arrayValue;
    }

    public static final class ArrayValue {
        private final List<d1_2> values;

        ArrayValue(List<d1_2> values) {
            this.values = values;
        }

        public List<d1_2> g() {
            return Collections.unmodifiableList(values);
        }
    }
}
