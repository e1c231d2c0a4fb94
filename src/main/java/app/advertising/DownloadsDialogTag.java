/*
 * Empty marker type that HiltQrCodeDialogSealed casts its generated component to.
 */
package app.advertising;

public interface DownloadsDialogTag {
}
