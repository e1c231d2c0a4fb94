/*
 * Common marker type for area banner models; it adds only Java Serializable.
 */
package tv.oneplusone.feature.banners.data.models.area_banners

import java.io.Serializable

interface AreaBanner: Serializable
