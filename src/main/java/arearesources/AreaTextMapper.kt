/*
 * Holds only a ResourcesProvider as a property, with no behaviour.
 */
package arearesources

import resources.ResourcesProvider

class AreaTextMapper(
    val resourcesProvider: ResourcesProvider
)
