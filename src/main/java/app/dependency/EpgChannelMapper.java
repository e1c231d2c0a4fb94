/*
 * Holds a ResourceProvider and a FreeAccessRepository, fixed at construction in public final
 * fields, and has no methods of its own.
 */
package app.dependency;

import app.access.FreeAccessRepository;
import resources.ResourceProvider;

public final class EpgChannelMapper {

    public final ResourceProvider resourceProvider;
    public final FreeAccessRepository freeAccessRepository;

    public EpgChannelMapper(ResourceProvider resourceProvider, FreeAccessRepository freeAccessRepository) {
        this.resourceProvider = resourceProvider;
        this.freeAccessRepository = freeAccessRepository;
    }

}
