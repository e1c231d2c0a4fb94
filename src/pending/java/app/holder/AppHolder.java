package app.holder;

import app.api.ApiClient;
import app.api.ApiService;

/**
 * Process-wide holder; all fields are static and start null or zero until some other code assigns
 * them.
 */
public final class AppHolder {
    public static final AppHolder instance = new AppHolder();

    public static ApiService service;
    public static ApiClient client;
    public static AppHolder current;

    public static volatile long timestamp;
}
