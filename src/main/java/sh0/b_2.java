// Stands in for Hilt's GeneratedComponentManager<Object> under its minified name (k = generatedComponent).
package sh0;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object k();

    @Override
    default Object generatedComponent() {
        return k();
    }
}
