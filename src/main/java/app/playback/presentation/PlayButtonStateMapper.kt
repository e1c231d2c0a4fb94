/*
 * Turns a play-button request into the ButtonLabel (icon, text, drawable) shown for an asset or an
 * event. mapSingle first branches on the request subtype and then on whether the session's payment
 * flow is enabled. With the payment flow on, the choice rests on isPurchased and on whether the
 * offer can be bought. With it off, an ordered chain of user-status, order-id and subscription
 * checks picks a label or yields null, and null falls through to default play, purchase or guest
 * buttons for assets, or to an event-state label for events. The helper mappers are built once in
 * the constructor from the same formatter, string provider, payment state and session, and both
 * branches read these dependencies back from them.
 */
package app.playback.presentation

import com.kyivstar.tv.nonmarket.R
import app.analytics.switchmap.PlayButtonStateMapper as AssetButtonStateMapper
import app.analytics.switchmap.BitmapLoader
import app.analytics.switchmap.ContentDependencies
import app.buttons.ButtonLabel
import app.buttons.ButtonLabelAssetRequestData
import app.buttons.ButtonLabelEventRequestData
import app.buttons.ButtonLabelRequestData
import app.playback.presentation.EventButtonStateMapper as SubscriptionRepository
import com.ixdezo.android.domain.model.content.preview.EventState
import formatting.ContentFormatter
import playaction.ContinueAction as ContinueIcon
import playaction.AuthAction as GuestPlayIcon
import playaction.BuyAction as PayIcon
import playaction.WatchAction as PlayIcon
import mapper.SingleMapper
import payment.PaymentState
import app.user.UserSession as UserProfileSource
import resources.ResourceProvider
import session.UserSessionManager
import tv.oneplusone.core.model.purchase.ProductType

/**
 * The constructor parameters are shared with the four helper mappers; paymentState is not kept as
 * a field, so the code reaches it only through the two ContentDependencies instances.
 */
internal class PlayButtonStateMapper(
    private val resources: ContentFormatter,
    paymentState: PaymentState,
    private val stringProvider: ResourceProvider,
    private val userSession: UserSessionManager
) : SingleMapper<ButtonLabelRequestData, ButtonLabel> {

    /**
     * Supplies the event play label, the play icon and the unavailable-state buttons, plus the
     * stringProvider and contentFormatter that the event payment-flow branch uses.
     */
    private val eventStateMapper = SubscriptionRepository(resources, stringProvider)
    /**
     * Builds the asset play and purchase buttons; the asset payment-flow branch also reads its
     * contentFormatter and stringProvider back.
     */
    private val assetStateMapper = AssetButtonStateMapper(resources, stringProvider)
    /**
     * The asset non-payment branch reads its formatter, string provider, payment state and session
     * manager from this instance.
     */
    private val assetPurchaseMapper = ContentDependencies(resources, paymentState, stringProvider, userSession)
    /**
     * A second instance built from the same four arguments, used only by the event non-payment
     * branch.
     */
    private val eventPurchaseMapper = ContentDependencies(resources, paymentState, stringProvider, userSession)

    /**
     * Dispatches on the runtime subtype of source; a request that is neither asset nor event data
     * yields ButtonLabel.EMPTY rather than failing.
     */
    override fun mapSingle(source: ButtonLabelRequestData): ButtonLabel {
        return when (source) {
            is ButtonLabelAssetRequestData -> {

                val lastViewed = source.lastViewed
                val paymentPackages = source.paymentPackages
                val isPurchased = source.isPurchased
                val hasFreeEpisode = source.hasFreeEpisode

                // A free episode with a saved position outranks every payment rule in the asset
                // branch, so a viewer part-way through free content gets the play button. E.g.
                // hasFreeEpisode = true with lastLocation = 0 skips this and goes on to the
                // payment checks.
                if (hasFreeEpisode && source.lastLocation > 0) {
                    assetStateMapper.createPlayButton(
                        source.assetType,
                        source.lastLocation,
                        lastViewed,
                        hasFreeEpisode,
                        source.watched
                    )
                } else if (userSession.isPaymentFlowEnabled()) {

                    // In the payment-flow branch only three outcomes exist, tried in order:
                    // purchased, package purchasable, or a price label.
                    val productPrice = source.minimalPriceProduct
                    val assetType = source.assetType
                    val lastLocation = source.lastLocation
                    val purchaseState = source.purchaseState
                    val watched = source.watched

                    // Taken from assetStateMapper, this local stringProvider shadows the class
                    // property of the same name inside this block.
                    val contentFormatter = assetStateMapper.contentFormatter
                    val stringProvider = assetStateMapper.stringProvider

                    when {
                        // isPurchased is nullable, and only an explicit true leads to the purchase
                        // button; null falls through to the package and price checks just as false
                        // does.
                        isPurchased == true -> {
                            assetStateMapper.createPurchaseButton(
                                purchaseState,
                                productPrice,
                                assetType,
                                lastLocation,
                                lastViewed,
                                hasFreeEpisode,
                                watched
                            )
                        }
                        // Reached only when the asset is not marked purchased; if
                        // BitmapLoader.isPackagePurchasable accepts paymentPackages, the
                        // pay-for-package label is shown.
                        BitmapLoader.isPackagePurchasable(paymentPackages) -> {
                            BitmapLoader.createButton(
                                R.string.button_label_pay_for_the_package,
                                PayIcon,
                                stringProvider,
                                contentFormatter
                            )
                        }
                        else -> {
                            // Fallback price label; the safe calls mean a missing minimal-price
                            // product or a missing price both hand formatPriceLabel a null amount.
                            ButtonLabel(
                                PayIcon,
                                BitmapLoader.formatPriceLabel(
                                    productPrice?.price?.amount,
                                    R.string.button_label_asset_details_est,
                                    stringProvider
                                ),
                                R.drawable.ic_play_tv
                            )
                        }
                    }
                } else {
                    // In the non-payment-flow branch, a when chain picks a label from user status,
                    // offered packages and existing orders. The first true case wins, so the order
                    // of the cases sets the priority of the buttons.
                    val minimalPriceProduct = source.minimalPriceProduct
                    val availableOrders = source.availableOrders

                    val contentFormatter = assetPurchaseMapper.contentFormatter
                    val stringProvider = assetPurchaseMapper.stringProvider
                    val paymentState = assetPurchaseMapper.paymentState
                    val sessionManager = assetPurchaseMapper.sessionManager
                    // The cast assumes the session's userSource is a UserProfileSource; any other
                    // type throws ClassCastException here, before any button is chosen.
                    val authSession =
                        (sessionManager.userSource as UserProfileSource)

                    // An active user may watch for free when the package is offered and a subscription is active
                    val hasA4 = authSession.getUser()?.status == "Active" &&
                            paymentPackages.any { it.id == "61278495e1540ac891dccb4e" } &&
                            BitmapLoader.isPackagePurchasable(paymentPackages) &&
                            run {
                                // Both values are derived from availableOrders; the subscription
                                // check also consults paymentState, while hasOrder looks for one
                                // specific order id.
                                val hasSubscription =
                                    BitmapLoader.hasActiveSubscription(availableOrders, paymentState)
                                val hasOrder = BitmapLoader.hasOrder("5d83916cae54539f12d901ed", availableOrders)
                                // Operator and non-operator users are handled in separate
                                // branches, but in either one the result is false whenever
                                // hasSubscription is false.
                                if (sessionManager.isOperatorUser()) {
                                    hasSubscription && hasOrder || hasSubscription
                                } else {
                                    hasSubscription
                                }
                            }
                    // A null result means no order-driven rule matched, and the default buttons
                    // after the when take over.
                    val buttonLabel = when {
                        // hasA4 is tested first, so the free-watch label outranks every paid label
                        // below it.
                        hasA4 -> {
                            BitmapLoader.createButton(
                                R.string.button_label_watch_movie_free,
                                PlayIcon,
                                stringProvider,
                                contentFormatter
                            )
                        }

                        (
                                authSession.getUser()?.status == "Active" &&
                                        isPurchased == false &&
                                        paymentPackages.any { it.productType == ProductType.SVOD } &&
                                        paymentPackages.none { it.id == "61278495e1540ac891dccb4e" } &&
                                        (if (sessionManager.isOperatorUser()) {
                                            // This case needs an active user, isPurchased
                                            // explicitly false, at least one SVOD package and no
                                            // package with the id tested in hasA4. For operator
                                            // users, && binds tighter than ||, so the check reads
                                            // (order and subscription) or the other order or
                                            // subscription, and any one of the three suffices.
                                            BitmapLoader.hasOrder("5d83916cae54539f12d901ed", availableOrders) &&
                                                    BitmapLoader.hasActiveSubscription(
                                                        availableOrders,
                                                        paymentState
                                                    ) ||
                                                    BitmapLoader.hasOrder("64ad4a96e4b07101460517da", availableOrders) ||
                                                    BitmapLoader.hasActiveSubscription(availableOrders, paymentState)
                                        } else {
                                            // Non-operator users need only an active subscription
                                            // or the other order id; the operator-only order id is
                                            // not checked.
                                            BitmapLoader.hasActiveSubscription(availableOrders, paymentState) ||
                                                    BitmapLoader.hasOrder("64ad4a96e4b07101460517da", availableOrders)
                                        })
                                ) -> {
                            // Uses BitmapLoader.createButton with the pay icon, so the formatter
                            // and string provider from assetPurchaseMapper are both passed.
                            BitmapLoader.createButton(
                                R.string.button_label_package_for_50_uah,
                                PayIcon,
                                stringProvider,
                                contentFormatter
                            )
                        }

                        // Looks at the first order for the package id tested in hasA4. The ?.
                        // chain makes a missing order compare as null rather than true, so with no
                        // such order this case fails. The package must also still be offered and
                        // purchasable, and isPurchased must be explicitly false.
                        availableOrders
                            .firstOrNull { it.productId == "61278495e1540ac891dccb4e" }
                            ?.purchasedButNotPayed == true &&
                                BitmapLoader.isPackagePurchasable(paymentPackages) &&
                                isPurchased == false &&
                                (paymentPackages.any { it.id == "61278495e1540ac891dccb4e" }) -> {
                            // Built directly from stringProvider.getString instead of
                            // BitmapLoader.createButton, so no contentFormatter is passed for this
                            // label.
                            ButtonLabel(
                                PayIcon,
                                stringProvider.getString(
                                    R.string.button_label_pay_for_the_package
                                ),
                                R.drawable.ic_play_tv
                            )
                        }

                        // Reached only after the earlier cases fail. An existing order with this
                        // id plus a purchasable package gives the same text as the SVOD case,
                        // without the user-status or SVOD conditions.
                        BitmapLoader.hasOrder(
                            "64ad4a96e4b07101460517da",
                            availableOrders
                        ) && BitmapLoader.isPackagePurchasable(paymentPackages) -> {
                            ButtonLabel(
                                PayIcon,
                                stringProvider.getString(
                                    R.string.button_label_package_for_50_uah
                                ),
                                R.drawable.ic_play_tv
                            )
                        }

                        // Applies to operator users whose single order has this id and whose
                        // packages are purchasable. E.g. one order with that id goes to the inner
                        // when; two orders, even if one of them has that id, skip this case.
                        sessionManager.isOperatorUser() &&
                                BitmapLoader.hasOrder(
                                    "5d83916cae54539f12d901ed",
                                    availableOrders
                                ) &&
                                availableOrders.size == 1 &&
                                BitmapLoader.isPackagePurchasable(paymentPackages)
                        -> {
                            when {
                                // When a package with the same id as the order is offered, the
                                // try-it label is shown; otherwise the minimal-price product sets
                                // the button.
                                paymentPackages.any {
                                    it.id == "5d83916cae54539f12d901ed"
                                } -> {
                                    BitmapLoader.createButton(
                                        R.string.button_label_try_it,
                                        PayIcon,
                                        stringProvider,
                                        contentFormatter
                                    )
                                }

                                else -> {
                                    // Passing minimalPriceProduct lets createPriceButton handle a
                                    // product that may be null.
                                    BitmapLoader.createPriceButton(
                                        minimalPriceProduct,
                                        stringProvider,
                                        contentFormatter
                                    )
                                }
                            }
                        }

                        (
                                BitmapLoader.hasOrder(
                                    "673bafd60c54517e1f6f3e04",
                                    availableOrders
                                ) &&
                                        BitmapLoader.isPackagePurchasable(paymentPackages)
                                ) ||
                                (
                                        BitmapLoader.hasOrder(
                                            "68428e5bfe14caaa4cefafb1",
                                            availableOrders
                                        ) &&
                                                BitmapLoader.isPackagePurchasable(paymentPackages)
                                        ) -> {
                            // Either of the two order ids, each paired with a purchasable package,
                            // leads to the minimal-price button.
                            BitmapLoader.createPriceButton(
                                minimalPriceProduct,
                                stringProvider,
                                contentFormatter
                            )
                        }

                        else -> null
                    }

                    // Defaults apply when no rule matched. A free episode comes first, this time
                    // whatever lastLocation is, unlike the early check. Next comes the purchase
                    // button for an authorised session, then a watch label whose icon depends on
                    // anonymous access and purchase.
                    buttonLabel ?: if (source.hasFreeEpisode) {
                        assetStateMapper.createPlayButton(
                            source.assetType,
                            source.lastLocation,
                            lastViewed,
                            source.hasFreeEpisode,
                            source.watched
                        )
                    } else if (userSession.authProvider.isAuth()) {
                        // An authorised user without a free episode gets the purchase button from
                        // purchaseState and the minimal-price product.
                        assetStateMapper.createPurchaseButton(
                            source.purchaseState,
                            source.minimalPriceProduct,
                            source.assetType,
                            source.lastLocation,
                            lastViewed,
                            source.hasFreeEpisode,
                            source.watched
                        )
                    } else if (source.isAnonymousAccessEnabled && isPurchased == true) {
                        // Anonymous access together with an explicit purchase gets the play icon.
                        // This and the guest button below use the class's own stringProvider and
                        // resources, not those read from assetPurchaseMapper.
                        BitmapLoader.createButton(
                            R.string.button_label_watch_movie,
                            PlayIcon,
                            this.stringProvider,
                            resources
                        )
                    } else {
                        // Every remaining unauthorised case gets the same watch text with the
                        // guest icon.
                        BitmapLoader.createButton(
                            R.string.button_label_watch_movie,
                            GuestPlayIcon,
                            this.stringProvider,
                            resources
                        )
                    }
                }
            }

            is ButtonLabelEventRequestData -> {
                // Event requests decide on assetAccessInfo, with its availability flag and single
                // availableProduct, instead of the package list used for assets.
                val rawAssetAccessInfo = source.assetAccessInfo
                val streamOption = source.playOptions
                val eventState = source.eventState

                val mapper = eventStateMapper

                val minimalPriceProduct = source.minimalPriceProduct
                // This follows the same three-way payment-flow choice as assets, but a purchased
                // event gets a label and icon derived from eventState and playOptions.
                if (userSession.isPaymentFlowEnabled()) {
                    when {
                        source.isPurchased == true -> {
                            val text = mapper.getPlayLabel(
                                eventState,
                                streamOption
                            )
                            val image = mapper.getPlayIcon(streamOption)
                            ButtonLabel(image, text, R.drawable.ic_play_tv)
                        }

                        // Checks the single availableProduct rather than a package list; if it is
                        // not purchasable, the price label follows.
                        BitmapLoader.isProductPurchasable(rawAssetAccessInfo.availableProduct) -> {
                            BitmapLoader.createButton(
                                R.string.button_label_pay_for_the_package,
                                PayIcon,
                                mapper.stringProvider,
                                mapper.contentFormatter
                            )
                        }

                        else -> {
                            // A missing product and a product without a price both lead
                            // formatPriceLabel to a null amount under the same string.
                            if (minimalPriceProduct == null) {
                                ButtonLabel(
                                    PayIcon,
                                    BitmapLoader.formatPriceLabel(
                                        null,
                                        R.string.button_label_asset_details_est,
                                        mapper.stringProvider
                                    ),
                                    R.drawable.ic_play_tv
                                )
                            } else {
                                ButtonLabel(
                                    PayIcon,
                                    BitmapLoader.formatPriceLabel(
                                        minimalPriceProduct.price?.amount,
                                        R.string.button_label_asset_details_est,
                                        mapper.stringProvider
                                    ),
                                    R.drawable.ic_play_tv
                                )
                            }
                        }
                    }
                } else {
                    // The non-payment-flow branch follows the asset one, with availableProduct and
                    // assetAccessInfo.available taking the place of paymentPackages and
                    // isPurchased.
                    val availableOrders = source.availableOrders

                    val assetAccessInfo = rawAssetAccessInfo

                    val contentFormatter = eventPurchaseMapper.contentFormatter
                    val stringProvider = eventPurchaseMapper.stringProvider
                    val paymentState = eventPurchaseMapper.paymentState
                    val sessionManager = eventPurchaseMapper.sessionManager
                    // Same cast as in the asset branch: a userSource of any other type throws
                    // ClassCastException here.
                    val authSession =
                        (sessionManager.userSource as UserProfileSource)

                    // An active user may watch for free when the product is offered and a subscription is active
                    val hasA4 = authSession.getUser()?.status == "Active" &&
                            assetAccessInfo.availableProduct?.productId == "61278495e1540ac891dccb4e" &&
                            BitmapLoader.isProductPurchasable(assetAccessInfo.availableProduct) &&
                            run {
                                val hasSubscription =
                                    BitmapLoader.hasActiveSubscription(availableOrders, paymentState)
                                // Both values are computed eagerly, even though the non-operator
                                // path uses only hasSubscription.
                                val hasOrder = BitmapLoader.hasOrder("5d83916cae54539f12d901ed", availableOrders)
                                if (sessionManager.isOperatorUser()) {
                                    hasSubscription && hasOrder || hasSubscription
                                } else {
                                    hasSubscription
                                }
                            }

                    // The case order matches the asset branch; the first true case decides the
                    // button, and null falls through to the event-state defaults.
                    val buttonLabel = when {
                        hasA4 -> {
                            BitmapLoader.createButton(
                                R.string.button_label_watch_movie_free,
                                PlayIcon,
                                stringProvider,
                                contentFormatter
                            )
                        }

                        (
                                authSession.getUser()?.status == "Active" &&
                                        !assetAccessInfo.available &&
                                        assetAccessInfo.availableProduct?.productType == ProductType.SVOD &&
                                        assetAccessInfo.availableProduct?.productId != "61278495e1540ac891dccb4e" &&
                                        (if (sessionManager.isOperatorUser()) {
                                            // This case needs an active user, an unavailable asset
                                            // and an SVOD availableProduct whose id differs from
                                            // the one in hasA4. A null availableProduct gives a
                                            // null productType, so the SVOD test fails; the order
                                            // logic is the same as for assets.
                                            BitmapLoader.hasOrder("5d83916cae54539f12d901ed", availableOrders) &&
                                                    BitmapLoader.hasActiveSubscription(
                                                        availableOrders,
                                                        paymentState
                                                    ) ||
                                                    BitmapLoader.hasOrder("64ad4a96e4b07101460517da", availableOrders) ||
                                                    BitmapLoader.hasActiveSubscription(availableOrders, paymentState)
                                        } else {
                                            BitmapLoader.hasActiveSubscription(availableOrders, paymentState) ||
                                                    BitmapLoader.hasOrder("64ad4a96e4b07101460517da", availableOrders)
                                        })
                                ) -> {
                            BitmapLoader.createButton(
                                R.string.button_label_package_for_50_uah,
                                PayIcon,
                                stringProvider,
                                contentFormatter
                            )
                        }

                        availableOrders
                            .firstOrNull { it.productId == "61278495e1540ac891dccb4e" }
                            ?.let {
                                // Unlike the asset branch, the matching order must also not be
                                // isOrderPurchased. let yields null when no order matches, so the
                                // == true comparison fails.
                                it.purchasedButNotPayed && !it.isOrderPurchased
                            } == true &&
                                BitmapLoader.isProductPurchasable(assetAccessInfo.availableProduct) &&
                                (assetAccessInfo.availableProduct?.productId == "61278495e1540ac891dccb4e") -> {
                            ButtonLabel(
                                PayIcon,
                                stringProvider.getString(
                                    R.string.button_label_pay_for_the_package
                                ),
                                R.drawable.ic_play_tv
                            )
                        }


                        // An order with this id plus a purchasable availableProduct gives the pay
                        // label without the user-status or SVOD conditions.
                        BitmapLoader.hasOrder(
                            "64ad4a96e4b07101460517da",
                            availableOrders
                        ) && BitmapLoader.isProductPurchasable(assetAccessInfo.availableProduct) -> {
                            ButtonLabel(
                                PayIcon,
                                stringProvider.getString(
                                    R.string.button_label_package_for_50_uah
                                ),
                                R.drawable.ic_play_tv
                            )
                        }

                        // Same single-order operator rule as for assets, except that the try-it
                        // choice below compares the order id with availableProduct's productId.
                        sessionManager.isOperatorUser() &&
                                availableOrders.size == 1 &&
                                BitmapLoader.hasOrder(
                                    "5d83916cae54539f12d901ed",
                                    availableOrders
                                ) &&
                                BitmapLoader.isProductPurchasable(assetAccessInfo.availableProduct)
                        -> {
                            when {
                                assetAccessInfo.availableProduct?.productId == "5d83916cae54539f12d901ed" -> {
                                    BitmapLoader.createButton(
                                        R.string.button_label_try_it,
                                        PayIcon,
                                        stringProvider,
                                        contentFormatter
                                    )
                                }

                                else -> {
                                    BitmapLoader.createPriceButton(
                                        minimalPriceProduct,
                                        stringProvider,
                                        contentFormatter
                                    )
                                }
                            }
                        }

                        (
                                BitmapLoader.hasOrder(
                                    "673bafd60c54517e1f6f3e04",
                                    availableOrders
                                ) &&
                                        BitmapLoader.isProductPurchasable(assetAccessInfo.availableProduct)
                                ) ||
                                (
                                        BitmapLoader.hasOrder(
                                            "68428e5bfe14caaa4cefafb1",
                                            availableOrders
                                        ) &&
                                                BitmapLoader.isProductPurchasable(assetAccessInfo.availableProduct)
                                        ) -> {
                            // Either order id, each paired with a purchasable availableProduct,
                            // gives the minimal-price button.
                            BitmapLoader.createPriceButton(
                                minimalPriceProduct,
                                stringProvider,
                                contentFormatter
                            )
                        }

                        else -> null
                    }

                    // The when over eventState is a value without an else branch, so it compiles
                    // only because ComingSoon, Live and Recorded cover every EventState.
                    buttonLabel ?: when (eventState) {
                        is EventState.ComingSoon -> {
                            // ComingSoon and Live behave the same way: if the asset is available,
                            // the mapper's play icon and label are used, and otherwise its
                            // unavailable button.
                            if (rawAssetAccessInfo.available) {
                                val drawable = mapper.getPlayIcon(streamOption)
                                val string = mapper.getPlayLabel(
                                    eventState,
                                    streamOption
                                )
                                ButtonLabel(drawable, string, R.drawable.ic_play_tv)
                            } else {
                                mapper.createUnavailableButton(rawAssetAccessInfo, streamOption, eventState)
                            }
                        }

                        is EventState.Live -> {
                            if (rawAssetAccessInfo.available) {
                                val drawable = mapper.getPlayIcon(streamOption)
                                val string = mapper.getPlayLabel(
                                    eventState,
                                    streamOption
                                )
                                ButtonLabel(drawable, string, R.drawable.ic_play_tv)
                            } else {
                                mapper.createUnavailableButton(rawAssetAccessInfo, streamOption, eventState)
                            }
                        }

                        is EventState.Recorded -> {
                            // Recorded events use lastLocation to choose between starting and
                            // resuming. E.g. 0 or a negative value gives the mapper's play icon
                            // with the watch-movie text, while 120000 gives ContinueIcon with the
                            // continue text.
                            val lastLocation = source.lastLocation
                            if (rawAssetAccessInfo.available) {
                                val drawable =
                                    if (lastLocation <= 0L) {
                                        mapper.getPlayIcon(streamOption)
                                    } else {
                                        ContinueIcon
                                    }
                                val string = if (lastLocation <= 0L) {
                                    mapper.stringProvider.getString(R.string.button_label_watch_movie)
                                } else {
                                    mapper.stringProvider.getString(
                                        R.string.button_label_asset_details_play_button_label_continue
                                    )
                                }
                                ButtonLabel(drawable, string, R.drawable.ic_play_tv)
                            } else {
                                mapper.createUnavailableButton(rawAssetAccessInfo, streamOption, eventState)
                            }
                        }
                    }
                }
            }

            else -> ButtonLabel.EMPTY
        }
    }
}
