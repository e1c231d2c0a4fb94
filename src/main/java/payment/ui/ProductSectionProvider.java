/*
 * Implementers report their ProductSectionTypeUi through getType.
 */
package payment.ui;

import com.selletix.presentation.tv.packages.core.subscription.payment.model.ProductSectionTypeUi;

public interface ProductSectionProvider {

    ProductSectionTypeUi getType();
}
