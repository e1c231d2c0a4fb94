/*
 * Holds a resources provider and a manufacturer as public fields, with no methods of its own.
 */
package usertype

import manufacturer.Manufacturer
import resources.ResourcesProvider

class DeviceResourcesMapper(
    val resourcesProvider: ResourcesProvider,
    val manufacturer: Manufacturer
)
