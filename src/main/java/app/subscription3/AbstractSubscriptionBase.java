/*
 * Abstract class with no members, usable only as a supertype.
 */
package app.subscription3;

public abstract class AbstractSubscriptionBase {

}
