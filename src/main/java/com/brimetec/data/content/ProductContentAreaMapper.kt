/*
 * Concrete subclass of ContentAreaMapper that adds no members or overrides.
 */
package com.brimetec.data.content

import com.lordeLio.dto.area.mapper.ContentAreaMapper

class ProductContentAreaMapper : ContentAreaMapper()
