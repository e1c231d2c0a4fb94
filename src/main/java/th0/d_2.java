// Stands in for Dagger's SingleCheck under its minified name (a provider).
package th0;

import dagger.internal.SingleCheck;

public final class d_2 {
    private d_2() {
    }

    public static <T> dagger.internal.Provider<T> a(dagger.internal.Provider<T> delegate) {
        return SingleCheck.provider(delegate);
    }

    public static <T> javax.inject.Provider<T> a(javax.inject.Provider<T> delegate) {
        return SingleCheck.provider(delegate);
    }
}
