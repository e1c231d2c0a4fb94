/*
 * Declares a source-only marker annotation whose companion names request kinds as string
 * constants. Each constant's value is the identifier itself, so the values are unique exactly as
 * long as the names are. Code using these passes and compares plain Strings, so the annotation
 * documents the allowed values without enforcing them.
 */
package com.lordeLio.util.annotations

import kotlin.annotation.AnnotationRetention.SOURCE

/**
 * The marker is gone at runtime, so any String, including one outside this list, is still
 * accepted.
 */
@Retention(SOURCE)
annotation class RequestType() {
    companion object {
        const val AssetUrlTest = "AssetUrlTest"
        const val PincodeVerification = "PincodeVerification"
        const val AdEventGet = "AdEventGet"
        const val Connect = "Connect"
        const val Disconnect = "Disconnect"
        const val CatchupPlayback = "CatchupPlayback"
        const val AssetsByContentGroup = "AssetsByContentGroup"
        const val AssetsByTvShow = "AssetsByTvShow"
        const val AssetsByWatchlist = "AssetsByWatchlist"
        const val AssetsByQuery = "AssetsByQuery"
        const val AssetsByPrediction = "AssetsByPrediction"
        const val Friends = "Friends"
        const val SocialInfoGet = "SocialInfoGet"
        const val SocialPostToggle = "SocialPostToggle"
        const val VodAd = "VodAd"
        const val VodPlay = "VodPlay"
        const val SocketIoAuthorization = "SocketIoAuthorization"
        const val ActivityLogs = "ActivityLogs"
        const val ActivityLogsError = "ActivityLogsError"
        const val AssetGet = "AssetGet"
        const val CountriesGet = "CountriesGet"
        const val ResetPassword = "ResetPassword"
        const val SendSms = "SendSms"
        const val VerifySmsCode = "VerifySmsCode"
        const val SendValidationEmail = "SendValidationEmail"
        const val ChangeProfile = "ChangeProfile"
        const val SubscriberSelf = "SubscriberSelf"
        const val SubscriberTimeline = "SubscriberTimeline"
        const val SignIn = "SignIn"
        const val SignUp = "SignUp"
        const val SignOut = "SignOut"
        const val ChangeLocale = "ChangeLocale"
        /**
         * Capitalisation differs between similar names, for example SelfTimeLine and
         * RecentTimeLine against SubscriberTimeline and MovieTimeline, so string comparisons must
         * match the exact casing.
         */
        const val SelfTimeLine = "SelfTimeLine"
        const val ChangePassword = "ChangePassword"
        /**
         * AdEvent also has a constant named Unknown with the same value, so a plain String holding
         * it cannot show which set it came from.
         */
        const val Unknown = "Unknown"
        const val FeaturesGet = "FeaturesGet"
        const val ContentGroupsGet = "ContentGroupsGet"
        const val ContentAreasGet = "ContentAreasGet"
        const val DictionariesGet = "DictionariesGet"
        const val ConfigurationGet = "ConfigurationGet"
        const val PromotionsByContentGroup = "PromotionsByContentGroup"
        const val PromotionsByContentArea = "PromotionsByContentArea"
        const val RemoveFromFavorites = "RemoveFromFavorites"
        const val AddAssetToLastViewed = "AddAssetToLastViewed"
        const val Comment = "Comment"
        /**
         * The plural and singular watchlist removals are separate values, so each must be matched
         * on its own.
         */
        const val RemoveAssetsFromWatchlist = "RemoveAssetsFromWatchlist"
        const val RemoveAssetFromWatchlist = "RemoveAssetFromWatchlist"
        const val AddAssetToWatchlist = "AddAssetToWatchlist"
        const val AddToFavorites = "AddToFavorites"
        const val ToggleLike = "ToggleLike"
        const val LiveChannels = "LiveChannels"
        const val LastLocationGet = "LastLocationGet"
        const val LastLocationPut = "LastLocationPut"
        const val LiveChannelEpg = "LiveChannelEpg"
        const val MovieTimeline = "MovieTimeline"
        const val RecentTimeLine = "RecentTimeLine"
        const val RelatedAssets = "RelatedAssets"
        const val LastViewedAssets = "LastViewedAssets"
    }
}
