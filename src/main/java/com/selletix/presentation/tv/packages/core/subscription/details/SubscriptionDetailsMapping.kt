package com.selletix.presentation.tv.packages.core.subscription.details

import app.balance.Balance2
import app.model.subscription.Channel
import app.model.subscription.ContentAreaData
import app.model.subscription.ContentItem
import app.model.subscription.SubscriptionBanner
import app.model.subscription.SubscriptionContentTab
import app.model.subscription.SubscriptionDetailsData
import app.model.subscription.SubscriptionDetailsHeader
import app.model.subscription.Vod2
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import content.groups.SubscriptionPurchaseRepository
import io.reactivex.Single

/** How many assets of one content group the details screen shows. */
internal const val CONTENT_GROUP_ASSET_LIMIT = 20

/**
 * The details of a subscription: its header (with the balance, when there is one), the product's
 * image as banner, the purchase row the repository builds for it, and one tab per content area.
 */
internal fun SubscriptionItem.toDetailsData(
    areas: List<ContentArea>,
    balance: Balance2?,
    repository: SubscriptionPurchaseRepository,
): SubscriptionDetailsData = SubscriptionDetailsData(
    header = SubscriptionDetailsHeader(
        title = subscriptionPackageUi.title,
        description = subscriptionPackageUi.description,
        price = subscriptionPackageUi.priceUI,
        duration = subscriptionPackageUi.productDuration,
        subTitle = subscriptionPackageUi.subtitle,
        isPaymentAwaiting = (group as? SubscriptionItem.Group.MyPackages)?.isAwaitingPayment == true,
        isMyPackage = isMyPackages,
        isPromo = product.isUpaPromo,
        endDate = endDate,
        hasCampaign = hasCampaign,
        isUpaPayment = isUpaPayment,
        byPromoCode = product.byPromoCode,
        balance = balance,
    ),
    banner = product.image.takeIf { it.isNotEmpty() }?.let(::SubscriptionBanner),
    offers = listOfNotNull(repository.createPaymentItem(this, product.btnText.orEmpty())),
    tabs = areas.sortedBy { it.order }.mapIndexed { index, area ->
        SubscriptionContentTab(area.areaId, area.label, index == 0)
    },
)

/**
 * One content area of a subscription: each of its groups with the group's first assets, in the
 * groups' order.
 */
internal fun SubscriptionPurchaseRepository.loadContentArea(contentAreaId: String): Single<ContentAreaData> =
    session.getContentAreaGroups(contentAreaId)
        .flatMap { groups ->
            if (groups.isEmpty()) {
                Single.just(ContentAreaData(contentAreaId, LinkedHashMap()))
            } else {
                Single.zip(groups.map { group -> loadGroupItems(group) }) { results ->
                    val entries = LinkedHashMap<ContentGroup, List<ContentItem>>()
                    results.forEach { result ->
                        @Suppress("UNCHECKED_CAST")
                        val pair = result as Pair<ContentGroup, List<ContentItem>>
                        entries[pair.first] = pair.second
                    }
                    ContentAreaData(contentAreaId, entries)
                }
            }
        }

private fun SubscriptionPurchaseRepository.loadGroupItems(group: ContentGroup): Single<Pair<ContentGroup, List<ContentItem>>> =
    session.getAssets(group.uuid, 0, CONTENT_GROUP_ASSET_LIMIT)
        .map { assets -> group to assets.map { it.toContentItem() } }

/** A live channel shows as a channel, every other asset as a video. */
internal fun Asset.toContentItem(): ContentItem =
    if (type == Asset.AssetType.LIVE_CHANNEL) {
        Channel(uuid, name, providerLogo)
    } else {
        Vod2(uuid, name, parentAssetName, posterUrl.orEmpty(), type, providerName)
    }
