/*
 * Marker interface with no members; HiltFragmentBase casts its generated component to it.
 */
package app.subscription.payment;

public interface ComponentHost {

}
