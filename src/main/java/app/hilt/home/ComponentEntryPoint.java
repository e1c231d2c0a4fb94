/*
 * Empty marker interface; InjectableDialogFragment casts its generated component to it before
 * using it.
 */
package app.hilt.home;

public interface ComponentEntryPoint {
}
