package app.state;

/**
 * Holds the current search query; may be replaced at any time.
 */
public final class StateHolder {
    public SearchQuery state;
}
