package app.auth2;

import app.ui.common.ResultSingle;

import app.ui.common.ResultCompletable;

/**
 * Anonymous login returns a ResultSingle; session reset returns a ResultCompletable.
 */
public interface AuthFlowProvider {
    ResultSingle provideAnonymousLogin();

    ResultCompletable provideSessionReset();
}
