/*
 * Contract for turning one Vod into a RecommendationAsset, applied per asset by the recommendation
 * group mapper.
 */
package com.lordeLio.dto.content.mapper

import com.lordeLio.dto.assets.Vod
import com.ixdezo.android.domain.model.recommendation.RecommendationAsset
import mapper.SingleMapper

interface VodRecommendationMapper : SingleMapper<Vod, RecommendationAsset>
