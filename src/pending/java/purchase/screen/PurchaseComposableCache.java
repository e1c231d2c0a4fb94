/*
 * Static holders: two zero ints and one lambda object built once at class load from
 * ButtonComposables(4) and a fixed key.
 */
package purchase.screen;

import app.ui.composables.ButtonComposables;

public abstract class PurchaseComposableCache {

    public static final int defaultSpacing = 0;
    public static final int defaultPadding = 0;

    public static final androidx.compose.runtime.internal.a_2 backNavigationLambda =
            new androidx.compose.runtime.internal.a_2(new ButtonComposables(4), 2125177382, false);
}
