package app.compose.layout;

// Piece: imports of the measure and intrinsic copies below; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.base.dialog.info.BaseInfoDialogScreenKt$TvBaseInfoWithButtonDialogScreen$$inlined$ConstraintLayout$2$1;
 import com.selletix.presentation.tv.core.xml.base.dialog.info.BaseInfoScreenKt$TvBaseInfoWithButtonScreen$$inlined$ConstraintLayout$2$1;
 import com.selletix.presentation.tv.packages.core.subscription.promo.SuperPowerState2DialogKt$SuperPowerState2Page$$inlined$ConstraintLayout$2$1;
 import com.selletix.presentation.tv.packages.core.subscription.purchase.AbstractPasswordControlFragmentKt$ContentScreenPart_5y9JcXI$lambda$0$$inlined$ConstraintLayout$2$1;
 import com.selletix.presentation.tv.promo.ui.popup.PromoPopupDialogScreenKt$PromoPopupDialogScreen$$inlined$ConstraintLayout$2$1;
 import com.selletix.presentation.tv.promo.ui.popup.common.FullscreenDialogViewsKt$DoubleButtonHorizontal$$inlined$ConstraintLayout$2$1;
 import com.selletix.presentation.tv.promo.ui.popup.thank_you_page.PromoThankYouPageDialogKt$PromoBannerThankYouPage$$inlined$ConstraintLayout$2$1;
 import com.selletix.presentation.tv.rightsidedialog.core.RetryErrorScreenKt$RetryErrorScreen$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.base.fragment.callback_fragment.ui.SubscriptionCallbackContentKt$SubscriptionCallbackContent$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.auth.anonymous_pop_up.AnonymousDialogKt$AnonymousScreen$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordFragmentKt$DescriptionScreenPart$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb.FttbInactiveFragmentKt$FttbInactiveUser$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberFragmentKt$EnterMobileNumberContent$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedFragmentKt$PersonalAccountNotConnectedContent$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpFragmentKt$OtpContent$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsFragmentKt$OtpWithMultipleAccountsContent$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountFragmentKt$PersonalAccountContent$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordFragmentKt$PersonalAccountPasswordContent$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.auth.login.fragment.restore.ForgotPasswordFragmentKt$RestorePasswordScreen$$inlined$ConstraintLayout$2$1;
 import com.ixdezo.tv.ui.error.dialog.InfoPopupDialogScreenKt$InfoPopupDialogScreen$lambda$3$0$$inlined$ConstraintLayout$2$1;

 import app.hashing.ChannelSelectionUtils;

 import androidx.compose.runtime.MutableState;

 import java.util.LinkedHashMap;
 import java.util.List;

 import androidx.compose.ui.layout.MeasurePolicy;
 import androidx.compose.ui.layout.MeasureResult;
 import androidx.compose.ui.layout.MeasureScope;

 import tv.oneplusone.ui.tv.qr.code.ui.screen.TvBaseQrCodeScreenKt$TvBaseQrCodeScreen$$inlined$ConstraintLayout$2$1;
*/
// Piece: the measure pass, a copy of ConstraintLayout's inline measure policy with one placement lambda per
// screen (variants 0, 3-20 are constructed by no line of the tree; 1 and 2 are measured by policy() below); waits in src/pending/java.
/*
    // The measured size is packed into a long: width in the high 32 bits, height in the low 32 bits.
    @Override // t2.i0_2
    public final MeasureResult a(MeasureScope scope, List list, long constraints) {
        // All branches run the same steps and differ only in the lambda class given to
        // createScrollState. To add a screen, add a case that repeats these steps with its own
        // lambda, and keep the existing case numbers as they are, because callers choose a screen
        // by that number.
        switch (this.variant) {
            case 0: {
                // A new map is made on every measure pass. The call to f fills it, and the lambda
                // built below receives the same map. Reusing one map across passes would carry
                // entries from an earlier measurement into the placement of a later one.
                LinkedHashMap map = new LinkedHashMap();
                // The value returned here is thrown away, so the call is kept only for the read
                // itself. It comes before the measurement, and visibilityState is read after it.
                // Keep both reads and their order as shown in every branch.
                this.dependencyState.getValue();
                // Pass the layout direction from the current scope on each call rather than
                // caching it, so that a change in direction takes effect on the next measure. The
                // flag 257 is the same in every branch. Change it in all branches or in none.
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                // This result is also discarded. It is read after the measurement, and every
                // branch keeps that same order.
                this.visibilityState.getValue();
                // The arithmetic shift keeps the upper 32 bits as the width. For example, size
                // 0x0000078000000438 gives width 0x780, which is 1920.
                int width = (int) (size >> 32);
                // The mask keeps the lower 32 bits, and the cast turns them into an int. Using the
                // same example, 0x0000078000000438 gives height 0x438, which is 1080. If bit 31 is
                // set, the cast makes the height negative, and it is passed on unchanged.
                int height = (int) (size & 4294967295L);
                // The lambda captures the measurer, the child list and the map filled above, so
                // placement uses exactly the results of this measurement. Width and height go to
                // createScrollState unchanged, with no clamping done here.
                return ChannelSelectionUtils.createScrollState(scope, width, height, new MobileNumberFragmentKt$EnterMobileNumberContent$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 1: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new MobileNumberNotConnectedFragmentKt$PersonalAccountNotConnectedContent$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 2: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new OtpFragmentKt$OtpContent$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 3: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new BaseInfoDialogScreenKt$TvBaseInfoWithButtonDialogScreen$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 4: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new BaseInfoScreenKt$TvBaseInfoWithButtonScreen$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 5: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new OtpWithMultipleAccountsFragmentKt$OtpWithMultipleAccountsContent$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 6: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new PersonalAccountFragmentKt$PersonalAccountContent$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 7: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new TvBaseQrCodeScreenKt$TvBaseQrCodeScreen$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 8: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new PersonalAccountPasswordFragmentKt$PersonalAccountPasswordContent$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 9: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new InfoPopupDialogScreenKt$InfoPopupDialogScreen$lambda$3$0$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 10: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new PromoPopupDialogScreenKt$PromoPopupDialogScreen$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 11: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new FullscreenDialogViewsKt$DoubleButtonHorizontal$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 12: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new PromoThankYouPageDialogKt$PromoBannerThankYouPage$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 13: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new ForgotPasswordFragmentKt$RestorePasswordScreen$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 14: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new AnonymousDialogKt$AnonymousScreen$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 15: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new RetryErrorScreenKt$RetryErrorScreen$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 16: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new SubscriptionCallbackContentKt$SubscriptionCallbackContent$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 17: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new ChangeAuthPasswordFragmentKt$DescriptionScreenPart$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 18: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new SuperPowerState2DialogKt$SuperPowerState2Page$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            case 19: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new AbstractPasswordControlFragmentKt$ContentScreenPart_5y9JcXI$lambda$0$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
            // This branch covers variant 20 and also every value outside 0 to 19. A mistyped
            // variant number therefore silently shows this screen and raises no error.
            default: {
                LinkedHashMap map = new LinkedHashMap();
                this.dependencyState.getValue();
                long size = this.constraintMeasurer.f(constraints, scope.getLayoutDirection(), this.constraintSet, list, map, 257);
                this.visibilityState.getValue();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                return ChannelSelectionUtils.createScrollState(scope, width, height, new FttbInactiveFragmentKt$FttbInactiveUser$$inlined$ConstraintLayout$2$1(this.constraintMeasurer, list, map));
            }
        }
    }
*/
// Piece: the min intrinsic height, a copy of MeasurePolicy's default, which the policy above answers; waits in src/pending/java.
/*
    @Override // t2.i0_2
    public final int g(t2.l_2 scope, List list, int i) {
        switch (this.variant) {
            case 0:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 1:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 2:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 3:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 4:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 5:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 6:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 7:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 8:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 9:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 10:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 11:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 12:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 13:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 14:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 15:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 16:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 17:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 18:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            case 19:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
            default:
                return ChannelSelectionUtils.minIntrinsicHeight(this, scope, list, i);
        }
    }
*/
// Piece: the min intrinsic width, a copy of MeasurePolicy's default, which the policy above answers; waits in src/pending/java.
/*
    @Override // t2.i0_2
    public final int h(t2.l_2 scope, List list, int i) {
        switch (this.variant) {
            case 0:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 1:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 2:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 3:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 4:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 5:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 6:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 7:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 8:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 9:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 10:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 11:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 12:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 13:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 14:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 15:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 16:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 17:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 18:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            case 19:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
            default:
                return ChannelSelectionUtils.minIntrinsicWidth(this, scope, list, i);
        }
    }
*/
// Piece: the max intrinsic height, a copy of MeasurePolicy's default, which the policy above answers; waits in src/pending/java.
/*
    @Override // t2.i0_2
    public final int i(t2.l_2 scope, List list, int i) {
        switch (this.variant) {
            case 0:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 1:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 2:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 3:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 4:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 5:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 6:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 7:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 8:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 9:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 10:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 11:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 12:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 13:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 14:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 15:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 16:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 17:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 18:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            case 19:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
            default:
                return ChannelSelectionUtils.maxIntrinsicHeight(this, scope, list, i);
        }
    }
*/
// Piece: the max intrinsic width, a copy of MeasurePolicy's default, which the policy above answers; waits in src/pending/java.
/*
    @Override // t2.i0_2
    public final int j(t2.l_2 scope, List list, int i) {
        switch (this.variant) {
            case 0:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 1:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 2:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 3:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 4:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 5:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 6:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 7:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 8:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 9:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 10:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 11:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 12:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 13:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 14:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 15:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 16:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 17:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 18:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            case 19:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
            default:
                return ChannelSelectionUtils.maxIntrinsicWidth(this, scope, list, i);
        }
    }
*/
