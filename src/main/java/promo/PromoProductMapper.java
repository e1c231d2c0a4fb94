/*
 * Converts a network promo product type to the shared ProductType by matching enum constant names.
 * A null input, or a name that has no matching constant, yields CONNECT.
 */
package promo;

import com.selletix.feature.shared.promo_decorator.model.type.ProductType;
import com.selletix.network.mooncat.api.response.promo.PromoProductType;

import kotlin.Result;
import kotlin.ResultKt;

public final class PromoProductMapper {

    // Falls back to CONNECT for a missing or unknown product type.
    public static ProductType toProductType(PromoProductType type) {
        if (type == null) return ProductType.CONNECT;

        Object result;
        try {
            // valueOf throws for any name that is missing from ProductType, so the throw is caught
            // and stored as a Result failure instead of propagating.
            result = ProductType.valueOf(type.name());
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ProductType value = ProductType.CONNECT;
        boolean failed = result instanceof Result.Failure;
        
        // A stored failure is replaced with CONNECT, so the cast below only ever sees a
        // ProductType.
        if (failed) {
            result = value;
        }

        return (ProductType) result;
    }
}
