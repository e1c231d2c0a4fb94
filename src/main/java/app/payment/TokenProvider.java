/*
 * Single-method contract that supplies a token string on request.
 */
package app.payment;

public interface TokenProvider {
    String getToken();
}
