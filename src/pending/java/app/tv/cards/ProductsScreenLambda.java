/*
 * Replays a ProductsScreen call with the captured state, event callback and enabled flag each time
 * Compose invokes it with a composer.
 */
package app.tv.cards;

import app.tv.base.PackageState;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.version.Unit;
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ProductsScreenLambda implements Function2 {
    public final PackageState packageState;
    public final Function1 onEvent;
    public final boolean enabled;

    public ProductsScreenLambda(final PackageState packageState, final Function1 onEvent, final boolean enabled, final int flags) {
        this.packageState = packageState;
        this.onEvent = onEvent;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // ProductsScreen always receives updateChangedFlags(1); neither the constructor's flags
        // nor the incoming changed argument affects it.
        ProductListScreenKt.ProductsScreen(this.packageState, this.onEvent, this.enabled, composer, RecomposeUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
