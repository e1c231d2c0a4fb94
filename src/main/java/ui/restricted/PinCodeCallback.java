/*
 * Empty interface; the injector obtained from the component is cast to it.
 */
package ui.restricted;

public interface PinCodeCallback {
}
