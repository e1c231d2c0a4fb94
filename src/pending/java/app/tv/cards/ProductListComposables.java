/*
 * Builds one composable from a ProductItemsLambda created with 0 at class initialization and
 * shares it through productItems.
 */
package app.tv.cards;

public abstract class ProductListComposables {
    public static final int stableFlags = 0;
    public static final int itemsStableFlags = 0;
    public static final androidx.compose.runtime.internal.a_2 productItems;

    static {
        final ProductItemsLambda itemsLambda = new ProductItemsLambda(0);
        productItems = new androidx.compose.runtime.internal.a_2(itemsLambda, -2024936390, false);
    }
}
