/*
 * Marker Provider subtype that DoubleCheckProvider.of accepts for wrapping.
 */
package app.injection;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {}
