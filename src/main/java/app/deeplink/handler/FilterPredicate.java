/*
 * Tests a deep-link action together with its parameters and returns a boolean.
 */
package app.deeplink.handler;

import app.deeplink.model.DeepLinkActionWithParams;

public interface FilterPredicate {
    boolean test(DeepLinkActionWithParams deepLinkActionWithParams);
}
