/*
 * Empty marker type that HiltBaseDialog casts its generated component to.
 */
package app.advertising;

public interface DownloadsDialogTarget {
}
