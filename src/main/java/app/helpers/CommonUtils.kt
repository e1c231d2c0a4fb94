/*
 * Dispatches playback-info requests by asset type and holds small string, layout-anchor and
 * forwarding helpers. Both playback functions cast the repository to VodPlayableInfoSource and
 * read its vodApi and deviceCapabilities, so any other repository type throws ClassCastException
 * before a request is made.
 */
@file:JvmName("CommonUtils")

package app.helpers

import androidx.compose.runtime.f_2
import app.lambdas.MultiLambda
import app.ui.compose4.ComposerEmpty
import androidx.compose.runtime.Composer as UiComposer
import app.vod2.VodPlayableInfoSource
import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.content.OnboardingData
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.compose.ui.graphics.Color as ColorValue
import app.rx.RxFunctionAdapter as ContentGroupClickHandler
import java.lang.Long as PrimitiveHashUtils
import kotlin.jvm.internal.MutablePropertyReference1Impl
import mapping.AssetIdLambda
import playable.PlayableInfoRepository
import io.reactivex.Single as ResultSingle
import operators.SingleOperator as ChainedSingle

fun emptyOnboardingData(value: String): OnboardingData =
    OnboardingData("")


fun requestPlayableInfoV3(
    repository: PlayableInfoRepository,
    type: Asset.AssetType,
    assetId: String,
    time: Long?,
    extraId: String? = null,
    req_caps: Boolean,
): ResultSingle<*> {
    val source = repository as VodPlayableInfoSource
    val vodApi = source.vodApi
    val capabilitiesProvider = source.deviceCapabilities
    val pl_got: ResultSingle<*> = when (type) {
        // Catch-up needs a positive time; a null, zero or negative time gives live info, so time =
        // 0 requests the live channel.
        Asset.AssetType.LIVE_CHANNEL -> if (time != null && time > 0L) {
            vodApi.requestCatchupPlayableInfoV3(assetId, time.toDouble())
        } else {
            vodApi.requestLivePlayableInfoV3(assetId)
        }
        // Trailers pass 0 as the second argument and send no capabilities.
        Asset.AssetType.TRAILER ->      vodApi.requestTrailerPlayableInfo(assetId, 0)
        // Capabilities are fetched only when req_caps is true; SPORT_EVENT and other unlisted
        // types reach the else branch and throw IllegalArgumentException.
        Asset.AssetType.MOVIE ->        source.vodApi.requestVodPlayableInfoV3(assetId, null, extraId, if (req_caps) capabilitiesProvider.getDeviceCapabilities() else null)
        Asset.AssetType.EPISODE ->      vodApi.requestEpisodePlayableInfoV3(assetId, extraId, if (req_caps) capabilitiesProvider.getDeviceCapabilities() else null)
        else -> throw IllegalArgumentException("No Play query for $type!")
    }
    return pl_got
}

// Device capabilities are sent only when withCapabilities is set; every result is mapped once more at the end.
fun requestPlayableInfo(
    repository: PlayableInfoRepository,
    type: Asset.AssetType,
    assetId: String,
    time: Long? = -1L,
    extraId: String? = null,
    withCapabilities: Boolean,
): ChainedSingle {
    val source = repository as VodPlayableInfoSource
    val vodApi = source.vodApi
    val capabilitiesProvider = source.deviceCapabilities
    val pl_got: ResultSingle<*> = when (type) {
        // The default time of -1L fails the check, so a call that omits time gets live info.
        Asset.AssetType.LIVE_CHANNEL -> if (time != null && time > 0L) vodApi.requestCatchupPlayableInfo(assetId, time.toDouble()) else vodApi.requestLivePlayableInfo(assetId)
        Asset.AssetType.TRAILER ->      vodApi.requestTrailerPlayableInfo(assetId, 0)
        // MOVIE and SPORT_EVENT pass the withCapabilities flag to the source rather than resolved
        // capabilities.
        Asset.AssetType.MOVIE ->        source.requestPlayableInfo(assetId, null, extraId, withCapabilities)
        Asset.AssetType.SPORT_EVENT ->  source.requestPlayableInfo(assetId, null, extraId, withCapabilities)
        // Episodes get an AssetIdLambda mapping here and the common one at the end, so two
        // mappings apply.
        Asset.AssetType.EPISODE ->      { ChainedSingle(2, vodApi.requestEpisodePlayableInfo(assetId, extraId, if (withCapabilities) capabilitiesProvider.getDeviceCapabilities() else null), ContentGroupClickHandler(AssetIdLambda(assetId, 9), 3)) }
        else -> throw IllegalArgumentException("No Play query for $type!")
    }
    // The result of every branch, episodes included, is mapped by MultiLambda bound to source.
    return ChainedSingle(2, pl_got, ContentGroupClickHandler(MultiLambda(source, 24), 2))
}

/**
 * The Float margin becomes Dp, so 8f links with an 8.dp gap.
 */
fun applyHorizontalPadding(scope: HorizontalAnchorable, anchor: HorizontalAnchor, margin: Float = 0f) { scope.linkTo(anchor, androidx.compose.ui.unit.Dp(margin)) }

fun applyVerticalPadding(scope: androidx.constraintlayout.compose.VerticalAnchorable, anchor: VerticalAnchor, margin: Float = 0f) { scope.linkTo(anchor, androidx.compose.ui.unit.Dp(margin)) }

/**
 * For value = 5, offset = 1, multiplier = 31: Long.hashCode(5) is 5, giving (5 + 1) * 31 = 186;
 * large inputs overflow Int without error.
 */
fun computeWidth(offset: Int, multiplier: Int, value: Long) = (PrimitiveHashUtils.hashCode(value) + offset) * multiplier


fun createPaintComposition(value: Long, tag: androidx.compose.runtime.SnapshotMutationPolicy<ColorValue>) = f_2.h(ColorValue(value), tag)

fun createClassCastException(cond: Any) = ClassCastException()

/**
 * For example, ("a", "b", true) gives "atrueb".
 */
fun concatWithFlag(prefix: String, suffix: String, flag: Boolean) =
    StringBuilder(prefix).append(flag).append(suffix).toString()

/**
 * Returns the builder, not a String, so callers can keep appending.
 */
fun concat(boundary: String, separator: String): StringBuilder =
    StringBuilder().append(boundary).append(separator)

/**
 * The four arguments reach MutablePropertyReference1Impl in the order given, and the factory wraps
 * that reference.
 */
fun createMutableProperty(
    receiver: Class<*>,
    defaultValue: String,
    className: String,
    options: Int,
    factory: kotlin.jvm.internal.ReflectionFactory,
) = factory.mutableProperty1(
    MutablePropertyReference1Impl(
        receiver,
        defaultValue,
        className,
        options
    )
)


fun appendTimeAndText(
    id: Long,
    str: String,
    text: StringBuilder,
) {
    // Boxing id as a Color makes append write the Color's string form, not the number.
    val value: Any = ColorValue(id)
    text.append(value)
    text.append(str)
}



fun appendFormatted(
    builder: StringBuilder,
    prefix: String,
    value: Long,
    separator: String,
) {
    // For example, ("id=", 42, ";") yields "id=42;".
    builder.append(prefix)
    builder.append(value)
    builder.append(separator)
}

fun isNotNull(model: Any?) = model != null

/**
 * Forwards to orderSubscription with isTestMode false and extra null by default.
 */
suspend fun loadWithDefaults(
    model: SubscriptionOrderRepository,
    overrideContentUrl: String,
    appSku: String,
    isTestMode: Boolean = false,
    extra: String? = null,
) =
    model.orderSubscription(
        overrideContentUrl,
        appSku,
        isTestMode,
        extra,
    )
