package app.ui.keys2;

import streams.ValueStream;

/**
 * Exposes progress as a value stream.
 */
public interface ProgressProvider {
    ValueStream progress();
}
