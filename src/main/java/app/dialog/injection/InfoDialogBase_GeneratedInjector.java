/*
 * Marker type that InfoDialogBase.injectMembers casts the fragment component to.
 */
package app.dialog.injection;

public interface InfoDialogBase_GeneratedInjector {
}
