/*
 * Supplies the composable body of a promo popup dialog fragment as a Function2 that Compose calls
 * with a Composer and a change mask. Each executed pass reads the loading flag and a
 * FocusRequester from the view model's flows. It builds four callbacks bound to the view model or
 * the fragment and passes them, with the popup preview, to the popup renderer. Each callback is
 * remembered in the composition and rebuilt only when its receiver instance changes. When the mask
 * allows skipping, the whole group is skipped.
 */
package com.selletix.presentation.tv.promo.ui.popup;

import android.os.Parcelable;

import kotlin.reflect.KFunction;

import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview;
import com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel;

import androidx.compose.ui.focus.FocusRequester;

import graphics.DrawableBitmapConverter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import androidx.compose.runtime.Composer;

public final class PromoPopupContent implements Function2 {
    public final PromoPopupDialogFragment fragment;

    public PromoPopupContent(PromoPopupDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // The body runs unless the low two bits of $changed equal 2 and the composer permits
        // skipping.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            PromoPopupDialogFragment promoPopupDialogFragment = this.fragment;
            // loadingFlow is collected as state, so a new loading value triggers recomposition.
            // The Boolean is unboxed to a primitive for the renderer.
            boolean isLoading = ((Boolean) androidx.lifecycle.compose.a_2.b(promoPopupDialogFragment.getViewModel().loadingFlow, $composer).getValue()).booleanValue();
            // The value collected from pendingActionFlow is a FocusRequester. It is passed to the
            // renderer after the loading flag.
            FocusRequester purchaseFocusIndex = (FocusRequester) androidx.lifecycle.compose.a_2.b(promoPopupDialogFragment.getViewModel().pendingActionFlow, $composer).getValue();
            PromoOrderViewModel viewModel$iv = promoPopupDialogFragment.getViewModel();
            boolean invalid$iv = $composer.changed((Object) viewModel$iv);
            Object it$iv = $composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (invalid$iv || it$iv == empty) {
                // Function reference to onBackClick on the view model. The leading 0 is its arity,
                // which matches the later cast to Function0.
                PromoPopupDialogFragment$onCreateView$1$1$1$1$1 promoPopupDialogFragment$onCreateView$1$1$1$1$1 = new PromoPopupDialogFragment$onCreateView$1$1$1$1$1(0, viewModel$iv, PromoOrderViewModel.class, "onBackClick", "onBackClick()V", 0);
                $composer.updateRememberedValue(promoPopupDialogFragment$onCreateView$1$1$1$1$1);
                it$iv = promoPopupDialogFragment$onCreateView$1$1$1$1$1;
            }
            Function0 onBack = (Function0) (KFunction) it$iv;
            // The purchase and info callbacks call methods on the fragment, so they are keyed on
            // the fragment rather than the view model.
            boolean invalid$iv2 = $composer.changed((Object) promoPopupDialogFragment);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == empty) {
                PromoPopupDialogFragment$onCreateView$1$1$1$2$1 promoPopupDialogFragment$onCreateView$1$1$1$2$1 = new PromoPopupDialogFragment$onCreateView$1$1$1$2$1(0, promoPopupDialogFragment, PromoPopupDialogFragment.class, "onPurchaseClicked", "onPurchaseClicked()V", 0);
                $composer.updateRememberedValue(promoPopupDialogFragment$onCreateView$1$1$1$2$1);
                it$iv2 = promoPopupDialogFragment$onCreateView$1$1$1$2$1;
            }
            Function0 onPurchase = (Function0) (KFunction) it$iv2;
            boolean invalid$iv3 = $composer.changed((Object) promoPopupDialogFragment);
            Object it$iv3 = $composer.rememberedValue();
            if (invalid$iv3 || it$iv3 == empty) {
                PromoPopupDialogFragment$onCreateView$1$1$1$3$1 promoPopupDialogFragment$onCreateView$1$1$1$3$1 = new PromoPopupDialogFragment$onCreateView$1$1$1$3$1(0, promoPopupDialogFragment, PromoPopupDialogFragment.class, "openInfo", "openInfo()V", 0);
                $composer.updateRememberedValue(promoPopupDialogFragment$onCreateView$1$1$1$3$1);
                it$iv3 = promoPopupDialogFragment$onCreateView$1$1$1$3$1;
            }
            Function0 onInfo = (Function0) (KFunction) it$iv3;
            PromoOrderViewModel viewModel$iv2 = promoPopupDialogFragment.getViewModel();
            boolean invalid$iv4 = $composer.changed((Object) viewModel$iv2);
            Object it$iv4 = $composer.rememberedValue();
            if (invalid$iv4 || it$iv4 == empty) {
                // Arity 1: when invoked with a FocusRequester, this reference forwards it to
                // setLastFocusedFocusRequester on the view model. That arity is why it is cast to
                // Function1.
                PromoPopupDialogFragment$onCreateView$1$1$1$4$1 promoPopupDialogFragment$onCreateView$1$1$1$4$1 = new PromoPopupDialogFragment$onCreateView$1$1$1$4$1(1, viewModel$iv2, PromoOrderViewModel.class, "setLastFocusedFocusRequester", "setLastFocusedFocusRequester(Landroidx/compose/ui/focus/FocusRequester;)V", 0);
                $composer.updateRememberedValue(promoPopupDialogFragment$onCreateView$1$1$1$4$1);
                it$iv4 = promoPopupDialogFragment$onCreateView$1$1$1$4$1;
            }
            Function1 onFocusChanged = (Function1) (KFunction) it$iv4;
            // popupPreview is a plain field read on each pass, not a collected flow, so a change
            // to it alone does not trigger recomposition.
            PromoPopupPreview promoPopupPreview = promoPopupDialogFragment.getViewModel().popupPreview;
            Parcelable.Creator<PromoPopupPreview> creator = PromoPopupPreview.CREATOR;
            DrawableBitmapConverter.promoPopup(onBack, onPurchase, onInfo, isLoading, purchaseFocusIndex, onFocusChanged, promoPopupPreview, $composer, 2097152);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
