/*
 * Interface with no members; BaseOtpFragment casts the generated component to it.
 */
package tv.ui.misc;

public interface OtpEntryPoint {
}
