/*
 * Reuses ContentAreaMapper's mapping unchanged while holding a ResourceProvider given at
 * construction.
 */
package com.lordeLio.dto.area.mapper

import resources.ResourceProvider

class ProductContentAreaMapper(private val resourcesProvider: ResourceProvider) :
    ContentAreaMapper()
