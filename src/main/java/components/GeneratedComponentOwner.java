// Stands in for Hilt's GeneratedComponentManager<Object> under the name the decompiled code imports.
package components;

import dagger.hilt.internal.GeneratedComponentManager;

public interface GeneratedComponentOwner extends GeneratedComponentManager<Object> {
}
