/*
 * Function1 that updates the SubscriptionView behind router according to kind and always returns
 * Unit.INSTANCE. Kinds 0, 2 and 4 set the loading state to true, while kinds 1, 3 and every other
 * value show an error.
 */
package app.subscription.payment;

import com.ixdezo.android.domain.exception.LoginError;

import kotlin.jvm.functions.Function1;

import app.version.Unit;

public final class LoginErrorCallback implements Function1 {
    public final int kind;
    public final SubscriptionRouter router;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // setValue on MutableLiveData must be called on the main thread.
            case 0:
                ((SubscriptionView) this.router.view).getLoadingState().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((SubscriptionView) this.router.view).showError((Throwable) obj);
                return Unit.INSTANCE;
            case 2:
                ((SubscriptionView) this.router.view).getLoadingState().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Ignores obj and shows a fixed InvalidCredentialsError.
            case 3:
                ((SubscriptionView) this.router.view).showError(new LoginError.InvalidCredentialsError(""));
                return Unit.INSTANCE;
            case 4:
                ((SubscriptionView) this.router.view).getLoadingState().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Any kind outside 0-4, negatives included, casts obj to Throwable; any other type
            // throws ClassCastException.
            default:
                ((SubscriptionView) this.router.view).showError((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    public LoginErrorCallback(SubscriptionRouter subscriptionRouter, int i) {
        this.kind = i;
        this.router = subscriptionRouter;
    }
}
