// Stands in for kotlinx-coroutines Dispatchers under a minified name (a the Default dispatcher).
package gn0;

import qn0.d_2;

public final class i0_2 {
    public static final d_2 a = new d_2();

    private i0_2() {
    }
}
