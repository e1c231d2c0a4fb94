/*
 * Empty marker that the password fragment's generated component is cast to.
 */
package app.dispatch9;

public interface ProfilePasswordEntryPoint {

}
