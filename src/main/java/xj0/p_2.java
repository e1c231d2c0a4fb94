// Stands in for Kotlin's CollectionsKt under a minified name (K collectionSizeOrDefault).
package xj0;

public final class p_2 {
    private p_2() {
    }

    public static int K(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
