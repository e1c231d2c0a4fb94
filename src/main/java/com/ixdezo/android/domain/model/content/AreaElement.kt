// Stands in for the missing marker type of what a content area holds (groups, promotions, banners).
package com.ixdezo.android.domain.model.content

interface AreaElement
