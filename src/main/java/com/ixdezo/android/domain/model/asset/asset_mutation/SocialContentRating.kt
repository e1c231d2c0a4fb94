/*
 * Declares mutable like and dislike flags alongside their integer counts.
 */
package com.ixdezo.android.domain.model.asset.asset_mutation

interface SocialContentRating {
    var isLiked: Boolean
    var isDisliked: Boolean
    var likeCount: Int
    var dislikeCount: Int
}
