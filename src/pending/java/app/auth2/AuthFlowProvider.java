package app.auth2;

import io.reactivex.Single;

import app.ui.common.ResultCompletable;

/**
 * Anonymous login returns a ResultSingle; session reset returns a ResultCompletable.
 */
public interface AuthFlowProvider {
    Single provideAnonymousLogin();

    ResultCompletable provideSessionReset();
}
