/*
 * Stateless updater event for a failed download. Every instance equals every other and shares one
 * constant hash.
 */
package app.updater.screen;

import app.updater.download.DownloadError;

public final class DownloadFailed implements UpdaterEvent {

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DownloadFailed) {
                DownloadError error = DownloadError.FAILED;
                if (error.equals(error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -330200361;
    }

    @Override
    public final String toString() {
        // The error is always DownloadError.FAILED, because the class stores no error of its own.
        return "OnDownloadFailed(error=" + DownloadError.FAILED + ")";
    }
}
