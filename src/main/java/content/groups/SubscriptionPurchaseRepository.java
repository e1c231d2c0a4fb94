/*
 * Turns a subscription item into a DetailEvent. createPaymentItem first checks for the grace case,
 * a product purchased but not paid whose thank-you page type is SUPERPOWER_GRACE, and in that case
 * swaps in a string resource for the label. Items in the MyPackages group yield a payment info
 * event only while awaiting payment; any other item yields a subscribe event.
 */
package content.groups;

import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceUseCase;
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageTypeUi;
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi;
import com.selletix.presentation.tv.packages.api.model.order.OrderStatusUi;
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.AssetInfoRowPreviewCreator;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupRowPreviewCreator;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.DefaultEmptyRowPreviewCreator;
import app.model.subscription.DetailEvent;
import com.brimetec.data.repository.SubscriptionContentAreaRepository;
import resources.ResourceProvider;

public final class SubscriptionPurchaseRepository {
  public final BalanceUseCase balanceFormatter;
  /**
   * Supplies the replacement label text from string resources.
   */
  public final ResourceProvider priceFormatter;

  public final SubscriptionContentAreaRepository session;

  public SubscriptionPurchaseRepository(SubscriptionContentAreaRepository session, BalanceUseCase balanceUseCase, ResourceProvider resourceProvider) {
    this.session = session;
    this.balanceFormatter = balanceUseCase;
    this.priceFormatter = resourceProvider;
  }

  public final DetailEvent createPaymentItem(SubscriptionItem subscriptionItem, String itemText) {
    boolean purchasedButNotPayed = false;
    AvailableOrderUi availableOrderUi = subscriptionItem.getProduct();
    // Both conditions must hold, and the grace wording then replaces whatever itemText the caller
    // passed.
    if (availableOrderUi.getPurchasedButNotPayed() && availableOrderUi.getThankYouPageType() == ThankYouPageTypeUi.SUPERPOWER_GRACE) {
      purchasedButNotPayed = true;
    }
    if (purchasedButNotPayed) {
      itemText = this.priceFormatter.getString(R.string.super_power_state2_connect);
    }
    SubscriptionItem.Group group = subscriptionItem.getGroup();
    // Example: a MyPackages item awaiting payment in the grace case gives a PaymentInfoClick
    // carrying the product, and outside grace the product is null. A MyPackages item not awaiting
    // payment gives null, so callers must handle a null result.
    if (group instanceof SubscriptionItem.Group.MyPackages) {
      if (((SubscriptionItem.Group.MyPackages) group).isAwaitingPayment()) {
        boolean purchasedButNotPayed2 = false;
        AvailableOrderUi availableOrderUi2 = subscriptionItem.getProduct();
        if (availableOrderUi2.getPurchasedButNotPayed() && availableOrderUi2.getThankYouPageType() == ThankYouPageTypeUi.SUPERPOWER_GRACE) {
          purchasedButNotPayed2 = true;
        }
        if (purchasedButNotPayed2) {
          return new DetailEvent.PaymentInfoClick(itemText, availableOrderUi2);
        }
        return new DetailEvent.PaymentInfoClick(itemText, null);
      }
      return null;
    } else if (subscriptionItem.getOrderStatus() != OrderStatusUi.AVAILABLE) {
      // Outside MyPackages, the subscribe event carries the product only when its order status is
      // AVAILABLE.
      availableOrderUi = null;
    }
    return new DetailEvent.SubscribeClick(itemText, availableOrderUi);
  }
}
