/*
 * Compose content for the payment-method list. It reads the view model's summary and its current
 * selected index, then shows PaymentMethodsScreen with the methods list and four callbacks bound
 * to the view model: back, close, saving the focused index and picking a method. Each callback is
 * built once and kept, then rebuilt only when its own check on the view model or the stored slot
 * requires it.
 */
package com.selletix.presentation.tv.payment.core.methods;

import androidx.compose.runtime.f_2;

import androidx.compose.runtime.Composer;
import kotlin.reflect.KFunction;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import ui.payment.model.PaymentMethodsSubtitleUi;

public final class PaymentMethodsProvidedContent implements Function2 {
    public final List methods;
    public final PaymentMethodsFragment fragment;

    public PaymentMethodsProvidedContent(List list, PaymentMethodsFragment paymentMethodsFragment) {
        this.methods = list;
        this.fragment = paymentMethodsFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) flags).intValue();
        // Same flag rule as the package list: flags 2 pass (0, false) to Q and flags 3 pass (1,
        // true); a false result goes straight to composer.T().
        if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
            List list = this.methods;
            PaymentMethodsSubtitleUi subtitle = this.fragment.getViewModel().summary;
            // The index comes from selectedIndexState through f_2.b with this composer, and is
            // read fresh each time this branch runs.
            Integer value = (Integer) f_2.b(this.fragment.getViewModel().selectedIndexState, composer).getValue();
            PaymentMethodsViewModel backViewModel = this.fragment.getViewModel();
            // getViewModel() is called again for each callback, and each check uses the instance
            // returned at that moment.
            boolean backChanged = composer.h(backViewModel);
            Object backRemembered = composer.N();
            Object empty = Composer.Companion.getEmpty();
            // A callback is rebuilt only when composer.h(backViewModel) is true or N() returns the
            // empty marker; the new one is passed to composer.j0 and used at once.
            if (backChanged || backRemembered == empty) {
                // The first constructor argument is the callback's parameter count: 0 for
                // onBackClick()V here and for onCloseClick()V below, matching the Function0 casts.
                PaymentMethodsFragment$showData$1$1$1$1 backClick = new PaymentMethodsFragment$showData$1$1$1$1(0, backViewModel, PaymentMethodsViewModel.class, "onBackClick", "onBackClick()V", 0);
                composer.j0(backClick);
                backRemembered = backClick;
            }
            kotlin.jvm.functions.Function0 kFunction = (kotlin.jvm.functions.Function0) (KFunction) backRemembered;
            PaymentMethodsViewModel closeViewModel = this.fragment.getViewModel();
            boolean closeChanged = composer.h(closeViewModel);
            Object closeRemembered = composer.N();
            if (closeChanged || closeRemembered == empty) {
                PaymentMethodsFragment$showData$1$1$2$1 closeClick = new PaymentMethodsFragment$showData$1$1$2$1(0, closeViewModel, PaymentMethodsViewModel.class, "onCloseClick", "onCloseClick()V", 0);
                composer.j0(closeClick);
                closeRemembered = closeClick;
            }
            kotlin.jvm.functions.Function0 kFunction2 = (kotlin.jvm.functions.Function0) (KFunction) closeRemembered;
            PaymentMethodsViewModel indexViewModel = this.fragment.getViewModel();
            boolean indexChanged = composer.h(indexViewModel);
            Object indexRemembered = composer.N();
            if (indexChanged || indexRemembered == empty) {
                // The count is 1 here, since saveFocusedIndex(I)V takes one int, matching the
                // Function1 cast below; onPaymentMethodSelected likewise takes one
                // PaymentMethodUi.
                indexRemembered = new PaymentMethodsFragment$showData$1$1$3$1(1, indexViewModel, PaymentMethodsViewModel.class, "saveFocusedIndex", "saveFocusedIndex(I)V", 0);
                composer.j0(indexRemembered);
            }
            Function1 kFunction3 = (Function1) (KFunction) indexRemembered;
            PaymentMethodsViewModel selectViewModel = this.fragment.getViewModel();
            boolean selectChanged = composer.h(selectViewModel);
            Object selectRemembered = composer.N();
            if (selectChanged || selectRemembered == empty) {
                PaymentMethodsFragment$showData$1$1$4$1 methodSelected = new PaymentMethodsFragment$showData$1$1$4$1(1, selectViewModel, PaymentMethodsViewModel.class, "onPaymentMethodSelected", "onPaymentMethodSelected(Lcom/selletix/presentation/tv/payment/api/methods/model/PaymentMethodUi;)V", 0);
                composer.j0(methodSelected);
                selectRemembered = methodSelected;
            }
            Function1 kFunction4 = (Function1) (KFunction) selectRemembered;
            PaymentMethodsScreenKt.PaymentMethodsScreen(list, subtitle, value, kFunction, kFunction2, kFunction3, kFunction4, composer, 0);
        } else {
            composer.T();
        }
        return kotlin.Unit.INSTANCE;
    }
}
