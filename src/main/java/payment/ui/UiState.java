/*
 * Declares no members, so it serves only as a shared type.
 */
package payment.ui;

public interface UiState {
}
