/*
 * Provides static Android view helpers for Glide image loading, progress bars and a web screen
 * intent, plus a product card built directly on the Composer API, which the file-level opt-in and
 * suppressions make reachable. The card renders through a chain. ProductCard remembers an
 * interaction source and a focus handler, cardFrame sizes the card and adds a border while
 * focused, cardBody adds the inner layer, and cardContent lays out the title, the optional sale
 * badge, the price row and the optional description. Each composable opens a restart group, builds
 * a dirty mask from its changed argument, skips when nothing changed, and registers a restart
 * lambda that calls itself again with bit 0 set. loadSizedImage either starts its Glide request at
 * once or hands the same values to a layout-change listener.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package helpers

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import app.ui.defaults.ProviderFactory as FallbackAction

import app.ui.product.ProductCardUi as CardData
import cardui.CardDimens
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
import com.ixdezo.tv.ui.settings.info.WebActivity


import androidx.compose.runtime.Composer as ComposeContext
import app.ui.compose4.n_2



import app.theme.FontFamilies
import dimens.Spacing
import theme.TextSizes
import core.compose.lambdas.subtitleFontSize
import core.compose.lambdas.subtitleLineHeight

import androidx.compose.ui.draw.clip



import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as FadeOptions


import focus.FocusModifiers


import androidx.compose.ui.text.font.FontWeight.Companion as FontWeights

import androidx.compose.foundation.border
import z.g_2 as Modifiers

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor as SolidColorBrush


import imagelisteners.CallbackListener
import image.listener.ImageLayoutChangeListener as LayoutLoader
import image.listener.ActionGlideRequestListener
import image.listener.NoopGlideRequestListener as ThumbnailListener


import com.bumptech.glide.signature.ObjectKey as TimestampKey


import androidx.compose.foundation.layout.Arrangement
import f0.m_2 as BoxPolicies
import f0.q_2 as ColumnPolicies
import f0.c_2 as LayoutHelpers
import f0.l0_2 as RowPolicies
import f0.r0_2 as SizeModifiers
import androidx.compose.foundation.layout.LayoutWeightElement as WeightModifier


import androidx.compose.ui.unit.dp

import app.imageloading.ImageLoadListener as LogoLoadListener

import com.bumptech.glide.request.RequestOptions as ImageRequestOptions


import theme.ColorTokens as Colors


import androidx.compose.foundation.interaction.MutableInteractionSource






import androidx.compose.foundation.layout.fillMaxWidth


import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.text.TextStyle as TextStyleSpec
import app.mapping2.a

import androidx.compose.ui.focus.FocusState
import x0.z0 as TextComponents


import com.bumptech.glide.request.transition.DrawableCrossFadeFactory as CrossFadeFactory

import typography.TextColors as Typography

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as UiModifier


import app.tvplatform.ViewUtils as ViewVisibility


abstract class ImageLoader {
    abstract fun dispatch(obj: Any?, obj2: Any?)

    companion object {


        // Only a non-null, non-blank URL shows linearLayout and starts a load; null, empty or
        // whitespace-only input hides the container and starts no request. A failed load shows
        // placeholder_asset_promo, and the request is bound to logoView, so its lifetime follows
        // the screen that hosts that view.
        @JvmStatic
        fun bindPromoLogo(logoUrl: String?, logoView: AppCompatImageView, linearLayout: LinearLayoutCompat) {
            if (logoUrl != null && !logoUrl.isBlank()) {
                ViewVisibility.show(linearLayout)
                val options = ImageRequestOptions().error(R.drawable.placeholder_asset_promo)
                Glide.with(logoView).load(logoUrl).apply(options).listener(LogoLoadListener(logoView, 2)).into(logoView)
                return
            }
            ViewVisibility.hide(linearLayout)
        }


        // Builds every layout node the same way: it captures the measure policy, the compound key
        // hash and the composition locals, and materializes the modifier. It then creates or
        // reuses the node and applies those values, and nested children follow until endNode
        // closes it.
        @JvmStatic
        fun cardContent(data: CardData, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(630616861)
            // data is compared here only when the caller left data's bits (mask 6) clear; 4 marks
            // it changed and 2 unchanged. cardBody passes dirty and 0xe, so a state it already
            // knows is taken as is.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changed(data)) 4 else 2)
            } else {
                changed
            }
            // The body is skippable only when data is unchanged and the call is not forced, which
            // gives dirty and 3 == 2. A changed value gives 4, so dirty and 3 is 0, or 1 when
            // forced, and either runs the body.
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val background = Modifiers.e(Modifier.fillMaxWidth().clip(CardDimens.MEDIUM_SHAPE), Colors.cardBackground.value.toLong(), RectangleShape)
                val horizontalPadding = CardDimens.HORIZONTAL_PADDING
                val columnModifier = LayoutHelpers.p(background, horizontalPadding, CardDimens.VERTICAL_PADDING, horizontalPadding, CardDimens.SMALL_SPACING)
                val columnPolicy = ColumnPolicies.a(Arrangement.Top, Alignment.Start, composer, 0)
                // The key identifies this position in the composition; xoring its high half into
                // its low half folds all 64 bits into the Int hash that the new node is tagged
                // with.
                val columnKey = composer.compoundKeyHash
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = androidx.compose.ui.b_2.c(composer, columnModifier)
                val nodeFactory = androidx.compose.ui.node.d_2.b
                // The first composition is inserting and creates a node from nodeFactory. A
                // recomposition reuses the node already at this position, so the sequence of nodes
                // and groups must stay the same across passes.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = androidx.compose.ui.node.d_2.e
                n_2.v(composer, columnPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.d_2.d
                n_2.v(composer, columnLocals, setLocals)
                val setHash = androidx.compose.ui.node.d_2.f
                // setHash is applied only while inserting, so the hash is written once at
                // creation, while the policy, locals and modifier go through n_2.v on every pass.
                if (composer.inserting) {
                    n_2.o(composer, columnHash, setHash)
                }
                val attach = androidx.compose.ui.node.d_2.g
                n_2.s(composer, attach)
                val setModifier = androidx.compose.ui.node.d_2.c
                n_2.v(composer, columnMaterialized, setModifier)

                // Both rows reuse this Start arrangement and the nodeFactory, setPolicy,
                // setLocals, setHash, attach and setModifier values fetched for the column.
                val rowArrangement = Arrangement.Start
                val titleRowPolicy = RowPolicies.a(rowArrangement, Alignment.Top, composer, 0)
                val titleRowKey = composer.compoundKeyHash
                val titleRowHash = (titleRowKey xor (titleRowKey ushr 32)).toInt()
                val titleRowLocals = composer.currentCompositionLocalMap
                val emptyModifier = Modifier
                val titleRowMaterialized = androidx.compose.ui.b_2.c(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                n_2.v(composer, titleRowPolicy, setPolicy)
                n_2.v(composer, titleRowLocals, setLocals)
                if (composer.inserting) {
                    n_2.o(composer, titleRowHash, setHash)
                }
                n_2.s(composer, attach)
                n_2.v(composer, titleRowMaterialized, setModifier)
                val title = data.title
                val titleStyle = Typography.headerStyle()
                // textColor is reused for the price text below, so the title and the price share
                // textPrimary.
                val textColor = Colors.textPrimary.value.toLong()
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // The weight-1 filled modifier gives the title all the width the badge leaves, so
                // the badge sits at the row's end.
                TextComponents.b(title, WeightModifier(1.0f, true), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064)
                // Each branch opens a replace group with its own key, and the else branch opens an
                // empty one, so toggling isShowBadgeText swaps the badge's slots instead of
                // misreading them.
                if (data.isShowBadgeText) {
                    composer.startReplaceGroup(-532237896)
                    LayoutHelpers.c(composer, SizeModifiers.k(emptyModifier, Spacing.spacingMedium))
                    saleBadge(0, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-532127381)
                    composer.endReplaceGroup()
                }
                // Closes the title row; the following items until the next node belong to the
                // outer column.
                composer.endNode()
                LayoutHelpers.c(composer, SizeModifiers.c(emptyModifier, 8f))

                // Unlike the title row's Top alignment, the price row centers its children
                // vertically, so texts in different styles line up on their middle.
                val infoRowPolicy = RowPolicies.a(rowArrangement, Alignment.CenterVertically, composer, 48)
                val infoRowKey = composer.compoundKeyHash
                val infoRowHash = (infoRowKey xor (infoRowKey ushr 32)).toInt()
                val infoRowLocals = composer.currentCompositionLocalMap
                val infoRowMaterialized = androidx.compose.ui.b_2.c(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                n_2.v(composer, infoRowPolicy, setPolicy)
                n_2.v(composer, infoRowLocals, setLocals)
                if (composer.inserting) {
                    n_2.o(composer, infoRowHash, setHash)
                }
                n_2.s(composer, attach)
                n_2.v(composer, infoRowMaterialized, setModifier)
                // The old price appears only when non-null and passes through toInt() first, so
                // any fractional part is dropped; 149.9 would show as 149. The null branch still
                // opens an empty group with its own key.
                val count = data.oldPrice
                if (count == null) {
                    composer.startReplaceGroup(-499618187)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-499618186)
                    val countText = count.toInt().toString()
                    val countStyle = TextStyleSpec.a(Typography.bodyStyle(), 0L, 0L, null, null, 0L, 0L, null, null, 16773119)
                    val countColor = Colors.textSecondary.value.toLong()
                    TextComponents.b(countText, LayoutHelpers.q(emptyModifier, 0.0f, 0.0f, Spacing.spacingSmall, 0.0f, 11), countColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 131064)
                    composer.endReplaceGroup()
                }
                // A null price becomes an empty string, so this text is always emitted, unlike the
                // old price. Its style is the title style with the subtitle font size, the
                // subtitle line height and Medium weight.
                val subtitle = data.price.orEmpty()
                val subtitleBase = Typography.titleStyle()
                val subtitleFontSize = TextSizes.subtitleFontSize.packedValue
                val subtitleLineHeight = TextSizes.subtitleLineHeight.packedValue
                TextComponents.b(subtitle, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.a(subtitleBase, 0L, subtitleFontSize, FontWeights.Medium, null, 0L, subtitleLineHeight, null, null, 16646137), composer, 0, 0, 131066)
                val description = data.priceSuffix
                val descriptionStyle = Typography.bodyStyle()
                // secondaryColor is shared by the price suffix and the description below.
                val secondaryColor = Colors.textSecondary.value.toLong()
                TextComponents.b(description, LayoutHelpers.q(emptyModifier, Spacing.spacingSmall, 0.0f, 0.0f, 0.0f, 14), secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle,
                    composer, 0, 0, 131064)
                // Closes the price row.
                composer.endNode()
                // The item given this weight-1 modifier takes the column's leftover height, which
                // pushes the description down to the card's bottom.
                LayoutHelpers.c(composer, emptyModifier.then(WeightModifier(1.0f, true)))
                val footnote = data.description
                // The description is emitted only when non-null, with descriptionStyle and
                // secondaryColor, in a keyed group like the old price.
                if (footnote == null) {
                    composer.startReplaceGroup(1449231138)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1449231139)
                    TextComponents.b(footnote, null, secondaryColor, 0L, null, 0L, null, 0L, 2, false, 4, 0, Typography.descriptionStyle(), composer, 0, 24960, 110586)
                    composer.endReplaceGroup()
                }
                // Closes the outer column; the three startReusableNode calls above each have a
                // matching endNode.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns a scope only when one is needed. Its lambda reruns this
            // function with changed or 1, and that bit makes shouldExecute run the body.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> cardContent(data, c, changed or 1) }
            }
        }


        // Compares all four parameters on every call, trusting no caller bits: 4/2 for data, 32/16
        // for modifier, 256/128 for onFocused and 2048/1024 for onClick, changed versus unchanged.
        // It then hands a clickable, focus-aware modifier and the current focused flag to
        // cardFrame.
        @JvmStatic
        fun ProductCard(data: CardData, modifier: UiModifier, onFocused: () -> Unit, onClick: () -> Unit, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1479575225)
            val dirty = changed or (if (composer.changed(data)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
                (if (composer.changedInstance(onFocused)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
            // 0x493 keeps each parameter's low bit plus bit 0. 1170 is 1024+128+16+2, meaning
            // every parameter is unchanged and nothing is forced, and only that value lets the
            // body skip.
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val remembered = composer.rememberedValue()
                val empty = ComposeContext.Empty
                // Composer.Empty marks a slot with nothing remembered yet, so the first
                // composition creates and stores the source. Later passes read back the same
                // instance, which keeps the card's interaction state across recompositions.
                val interactionSource = (if (remembered == empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else remembered) as MutableInteractionSource
                val focusedState = androidx.compose.foundation.interaction.a_2.a(interactionSource, composer, 6)
                // A result of 256 means onFocused is a new instance. Only then, or on the first
                // composition, is the handler rebuilt and stored, so it always calls the current
                // callback.
                val focusCallbackChanged = (dirty and 0x380) == 256
                var focusHandler = composer.rememberedValue()
                if (focusCallbackChanged || focusHandler == empty) {
                    // Only a gain of focus is reported; losing focus calls nothing.
                    focusHandler = { state: FocusState -> if (state.isFocused) onFocused() }
                    composer.updateRememberedValue(focusHandler)
                }
                // Focus changes are observed on the caller's modifier, then the shape clip, then
                // Modifiers.g with onClick and the same interactionSource whose state supplies the
                // focused flag.
                val clickableModifier = Modifiers.g(FocusModifiers.onFocusChanged(modifier, focusHandler as (FocusState) -> Any?).clip(CardDimens.SHAPE),
                    interactionSource, null, false, null, onClick, 28)
                // dirty and 0xe forwards only data's bits and clears bit 0, so cardFrame compares
                // focused and modifier itself.
                cardFrame(data, focusedState.value as Boolean, clickableModifier, composer, dirty and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            // All four arguments are captured, so a restart reuses the last call's values.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ProductCard(data, modifier, onFocused, onClick, c, changed or 1) }
            }
        }


        // Styles the badge_state_sale label from the enclosing LocalTextStyle, overriding the
        // size, the line height, Bold weight and the main font family, so unset fields follow the
        // surrounding text.
        @JvmStatic
        fun saleBadge(changed: Int, composer: ComposeContext) {
            composer.startRestartGroup(1211066416)
            // Having no parameters to compare, the body is required only when changed is nonzero.
            // cardContent passes 0, so a recomposition of the caller may skip the badge, while the
            // restart lambda passes 1 and forces it.
            if (composer.shouldExecute(changed != 0, changed and 1)) {
                val label = com.bumptech.glide.c_2.G(R.string.badge_state_sale, composer)
                val baseStyle = composer.consume(LocalTextStyle)
                val fontSize = TextSizes.badgeFontSize.packedValue
                val lineHeight = TextSizes.badgeLineHeight.packedValue
                val badgeStyle = TextStyleSpec.a(baseStyle, 0L, fontSize, FontWeights.Bold, FontFamilies.main, 0L, lineHeight, null, null, 16646105)
                val textColor = Colors.promoBadgeColor
                val badgeColor = Colors.promoBadgeBackground
                val badgeShape = CardDimens.SMALL_SHAPE
                TextComponents.b(label, LayoutHelpers.n(Modifiers.e(Modifier, badgeColor, badgeShape), 6f, Spacing.spacingTiny), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    badgeStyle, composer, 0, 0, 131064)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> saleBadge(changed or 1, c) }
            }
        }


        // Sizes the card to CardDimens.WIDTH by HEIGHT and wraps cardBody in a top-start box. Mask
        // 6 is data, 0x30 is focused (32 changed, 16 same) and 0x180 is modifier (256/128), and
        // each one is compared only when the caller left its bits clear.
        @JvmStatic
        fun cardFrame(data: CardData, focused: Boolean, modifier: UiModifier, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(252865038)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(data)) 4 else 2) or changed
            } else {
                changed
            }
            // ProductCard passes bits for data only, so on its calls focused and modifier are
            // compared here.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(focused)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // 0x93 keeps each parameter's low bit plus bit 0. 146 is 128+16+2, meaning all three
            // are unchanged and nothing is forced, and only that value skips.
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val sized = modifier.size(CardDimens.WIDTH.dp, CardDimens.HEIGHT.dp)
                val border: UiModifier
                // The border exists only while focused, but the padding by BORDER_WIDTH is applied
                // in both states, so the body keeps the same inset as focus moves.
                if (focused) {
                    val borderWidth = CardDimens.FOCUSED_BORDER_WIDTH
                    val borderColor = Colors.textPrimary
                    val shape = CardDimens.SHAPE
                    val brush = SolidColorBrush(borderColor)
                    border = Modifier.border(borderWidth.dp, brush, shape)
                } else {
                    border = Modifier
                }
                // Order matters: the border is drawn at the size bounds, and the padding after it
                // moves the body inward.
                val framed = sized.then(border).padding(CardDimens.BORDER_WIDTH.dp)
                val boxPolicy = BoxPolicies.d(Alignment.TopStart, false)
                val boxKey = composer.compoundKeyHash
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = androidx.compose.ui.b_2.c(composer, framed)
                val nodeFactory = androidx.compose.ui.node.d_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                n_2.v(composer, boxPolicy, androidx.compose.ui.node.d_2.e)
                n_2.v(composer, boxLocals, androidx.compose.ui.node.d_2.d)
                val setHash = androidx.compose.ui.node.d_2.f
                if (composer.inserting) {
                    n_2.o(composer, boxHash, setHash)
                }
                n_2.s(composer, androidx.compose.ui.node.d_2.g)
                n_2.v(composer, boxMaterialized, androidx.compose.ui.node.d_2.c)
                // Only data's bits are forwarded; focus is already expressed by the border, so the
                // body never receives it.
                cardBody(data, composer, dirty and 0xe)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> cardFrame(data, focused, modifier, c, changed or 1) }
            }
        }


        // The clip to INNER_SHAPE comes before Modifiers.e with BACKGROUND_COLOR and before the
        // padding by SPACING, so the later layers are bounded by that shape. The padding comes
        // last, so it lies inside them.
        @JvmStatic
        fun cardBody(data: CardData, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-1600804543)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(data)) 4 else 2) or changed
            } else {
                changed
            }
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val bodyModifier = Modifiers.e(Modifier.fillMaxWidth().clip(CardDimens.INNER_SHAPE), CardDimens.BACKGROUND_COLOR, RectangleShape).padding(CardDimens.SPACING.dp)
                val columnPolicy = ColumnPolicies.a(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = androidx.compose.ui.b_2.c(composer, bodyModifier)
                val nodeFactory = androidx.compose.ui.node.d_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                n_2.v(composer, columnPolicy, androidx.compose.ui.node.d_2.e)
                n_2.v(composer, columnLocals, androidx.compose.ui.node.d_2.d)
                val setHash = androidx.compose.ui.node.d_2.f
                if (composer.inserting) {
                    n_2.o(composer, columnHash, setHash)
                }
                n_2.s(composer, androidx.compose.ui.node.d_2.g)
                n_2.v(composer, columnMaterialized, androidx.compose.ui.node.d_2.c)
                // data's bits are forwarded, so cardContent takes this comparison instead of
                // repeating it.
                cardContent(data, composer, dirty and 0xe)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> cardBody(data, c, changed or 1) }
            }
        }


        /** The details' progress of a movie or episode: the last position against the duration, full once watched. */
        @JvmStatic
        fun showVodProgress(lastLocation: Int, duration: Int, progressBar: android.widget.ProgressBar, watched: Boolean) {
            progressBar.max = duration
            progressBar.progress = if (watched) duration else lastLocation
        }

        /** The details' progress of a program, in percent of [range]: the last position against the duration. */
        @JvmStatic
        fun showProgress(lastLocation: Int, duration: Int, progressBar: android.widget.ProgressBar, range: IntRange) {
            progressBar.max = range.last
            // range.last becomes the bar's maximum, and the product is taken in Long so a large
            // position cannot overflow Int before the division. Position 30 of 120 with 0..100
            // gives 3000/120 = 25, and position 150 gives 125, which is clamped to 100.
            progressBar.progress = (lastLocation.toLong() * range.last / duration).toInt().coerceIn(range)
        }

        /** A card's progress bar: the last position against the duration, full once watched, hidden before any viewing. */
        @JvmStatic
        fun bindProgress(lastLocation: Int, duration: Int, progressBar: android.widget.ProgressBar, watched: Boolean) {
            progressBar.max = duration
            progressBar.progress = if (watched) duration else lastLocation
            // The bar is visible once watched or at any positive position; an unwatched item at 0
            // or below is GONE and takes no layout space.
            progressBar.visibility = if (watched || lastLocation > 0) android.view.View.VISIBLE else android.view.View.GONE
        }


        // ObjectKey(version) becomes part of Glide's cache key, so a new version loads afresh
        // instead of reusing the cached image for the same url. The result is center-cropped, and
        // dontAnimate shows it without an animation.
        @JvmStatic
        fun thumbnailRequest(context: Context, url: String, version: Long): RequestBuilder<Drawable> {
            return Glide.with(context).load(url).signature(TimestampKey(version)).dontAnimate().centerCrop().listener(ThumbnailListener())
        }


        /** Names a row's view after its adapter's content group (its transition name). */
        @JvmStatic
        fun bindHeader(adapter: app.widget.adapter.WidgetPreviewAdapter, view: android.view.View) {
            view.transitionName = adapter.tag
        }

        // Loading through the application context makes the request's lifetime follow the
        // application rather than the screen that holds imageView.
        @JvmStatic
        fun loadImage(imageView: ImageView, url: String, errorRes: Int, onLoaded: Function0<Any?>?, onFailed: Function0<Any?>?) {
            Glide.with(imageView.context.applicationContext).load(url).error(errorRes)
                .listener(CallbackListener(onLoaded, onFailed, 0)).into(imageView)
        }


        // Bits of defaults: 8 and 0x10 set width and height to -1
        // (ViewGroup.LayoutParams.MATCH_PARENT) instead of 90×60 dp, 0x20 drops the signature
        // version, and 0x40 drops the thumbnail version. Failures run onFailed (the callers'
        // fallback: a placeholder or the logo); a finished load runs FallbackAction(21), a no-op.
        @JvmStatic
        fun loadSizedImage(view: ImageView, url: String, signatureVersion: Long?, thumbnailVersion: Long?, onFailed: Function0<Any?>, defaults: Int) {
            // Sizes start in dp and are converted below, while -1 is left unscaled; at density 2.0
            // the default 90 by 60 becomes 180 by 120 px.
            var width = if ((defaults and 8) != 0) -1 else 90
            var height = if ((defaults and 0x10) != 0) -1 else 60
            var thumbnailKey: Long? = null
            val signatureKey: Long? = if ((defaults and 0x20) != 0) null else signatureVersion
            if ((defaults and 0x40) == 0) {
                thumbnailKey = thumbnailVersion
            }
            val onLoaded = FallbackAction(21)
            // toInt() truncates, so 60 at density 1.33 gives 79.8 and then 79.
            if (width != -1) {
                width = (width * view.resources.displayMetrics.density).toInt()
            }
            if (height != -1) {
                height = (height * view.resources.displayMetrics.density).toInt()
            }
            // Writing the params back through setLayoutParams makes the view lay itself out again
            // with the new sizes.
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
            // The request starts now only when the view has been laid out and no new layout is
            // pending; otherwise the same values go to LayoutLoader.
            if (view.isLaidOut && !view.isLayoutRequested) {
                val crossFade = CrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
                val request = Glide.with(view.context).load(url)
                // -1 fails this check, so a MATCH_PARENT side gets no override and Glide sizes the
                // request from the view instead.
                if (width > 0 && height > 0) {
                    request.override(width, height)
                }
                if (signatureKey != null) {
                    request.signature(TimestampKey(signatureKey))
                }
                // With a thumbnail key, a center-cropped thumbnailRequest for the same url, signed
                // with that key, loads alongside the main request and can show first.
                if (thumbnailKey != null) {
                    request.thumbnail(thumbnailRequest(view.context, url, thumbnailKey))
                }
                // A failed load shows ic_placeholder_compilations. The 300 ms cross-fade with
                // cross-fading enabled blends out the previous drawable instead of drawing the new
                // one over it.
                val placeholderRequest = request.error(R.drawable.ic_placeholder_compilations).centerCrop()
                val transition = FadeOptions()
                transition.crossFade(crossFade)
                // onFailed and onLoaded go to ActionGlideRequestListener in that order, and
                // into(view) replaces any earlier request on the same view.
                placeholderRequest.transition(transition).listener(ActionGlideRequestListener(onFailed, onLoaded, 2)).into(view)
                return
            }
            // size is known only after layout, so loading is deferred
            view.addOnLayoutChangeListener(LayoutLoader(view, url, width, height, signatureKey, thumbnailKey, onFailed, onLoaded))
        }


        // The intent targets WebActivity explicitly and carries the type under the extra key
        // "type", so the receiving side must read it with that same key.
        @JvmStatic
        fun webIntent(type: WebActivityType, context: Context): Intent {
            return Intent(context, WebActivity::class.java).putExtra("type", type)
        }

    }
}
