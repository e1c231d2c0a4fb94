package app.updater.download;

/**
 * Why an APK download ended without a file.
 */
public enum DownloadError {
    FAILED
}
