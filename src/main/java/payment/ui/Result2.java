/*
 * Abstract base with no members; ErrorResult is one of its subtypes.
 */
package payment.ui;

public abstract class Result2 {
}
