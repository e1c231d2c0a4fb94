// Stand-in for the Firestore SDK (not served here): Filter under its minified name (b getFilters).
package ai;

import java.util.List;

public abstract class l_2 {
    public abstract List<l_2> b();
}
