/*
 * Exposes anonymous login as a Single and session reset as a Completable. Both return types are
 * raw.
 */
package app.auth2;

import io.reactivex.Single;

import io.reactivex.Completable;

public interface AuthFlowProvider {
    Single provideAnonymousLogin();

    Completable provideSessionReset();
}
