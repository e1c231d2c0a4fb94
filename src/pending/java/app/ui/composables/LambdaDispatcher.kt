package app.ui.composables

// Piece: imports only the pieces below use; waits in src/pending/java.
/*
 import android.graphics.drawable.Drawable
 import app.authdialog.AuthErrorState
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.presenters.FilterButton
 import com.selletix.presentation.tv.packages.core.component.packages.list.content.PackageListSuccessContent
 import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.ReceiptContent
 import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentScreen
 import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffRow
 import com.selletix.presentation.tv.parental.control.core.ParentalControlContent
 import com.selletix.presentation.tv.rightsidedialog.core.RightSideDialogContent
 import com.ixdezo.android.domain.model.content.ContentArea
 import com.ixdezo.android.domain.model.filter.Filter
 import com.ixdezo.android.domain.model.filter.FilterVariant
 import com.ixdezo.android.domain.model.filter.QuickFilter
 import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.EnterMobileNumberScreen
 import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberViewModel
*/
// Piece: imports only the pieces below use; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountScreen
 import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountViewModel
 import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeImage
 import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginScreen
 import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel
 import com.ixdezo.tv.ui.auth.login.fragment.restore.RestorePasswordScreen
 import composeruntime.ComposeEvent
 import composeruntime.ComposeMarker
 import composeruntime.ComposeScopeHandle
 import composeruntime.ComposeSlot
 import app.ui.compose4.ComposerConstants
*/
// Piece: imports only the pieces below use; waits in src/pending/java.
/*
 import drm.error.ButtonActionHandler
 import drmerror.DrmErrorActionHandler
 import drm.error.DrmErrorDialogFragment
 import drm.error.DrmErrorScreen
 import filterrow.FilterRowBuilder
*/
// Piece: imports only the pieces below use; waits in src/pending/java.
/*
 import app.storage.Callback
 import gestures.FloatDecay
 import androidx.compose.ui.graphics.painter.BitmapPainter
 import graphics.ScreenConfig
 import kotlin.jvm.internal.Ref
 import app.lambdas.MultiLambda
 import landing.isLanding
 import layout.LazyScope
 import lazylayout.ItemContent
 import lazylayout.ItemMeasureScope
 import lazylayout.ItemMeasurer
 import lazylayout.ItemProvider
 import lazylayout.ItemProviderHolder
 import lazylayout.KeyedIndex
 import lazylayout.LayoutScope
 import material.WithTextStyle
 import menuitems.MenuItemFactory
 import overlay.OverlayRenderer
 import overlay.PromotionBannersRowPreviewCreator
 import packages.TvPackagesState
 import parentalcontrol.ParentalControlState
 import app.payment.ui2.SubmitPaymentScreenState
 import popup.OverlayConfig
 import popup.OverlayState
 import presenters.BasePresenter
 import app.browser.ContentGroupRowPresenter
 import app.payment.base.NewPaymentReceipt
 import registry.ComposeRegistry
 import rows.RowViewHolder
 import screencontent.ScreenStateContent
 import screens.ScreenRenderer
 import slots.ListMeasureState
 import app.updater.screen.ScreenState
 import ui.screen.Success
 import app.ui.layout.renderSupportText
 import text.TextStyleSpec
 import app.ui.Tintable
 import tv.oneplusone.feature.drm.core.DrmErrorFeatureConfiguration
 import tv.oneplusone.qr_code.config.BaseQrCodeSupportTextConfigurationUi
 import androidx.compose.ui.Modifier as UiState
 import unit.MeasureArgs
 import updater.UpdateState
*/
            // Piece: the screen, gesture and slot-table lambdas (ids 0-7), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val creator = first as AssetInfoRowPreviewCreator
                val dialog = second as BaseDialogFragment
                val composer = p1 as ComposerState
                // p2 is cast to Int but its value is not used. The flags passed on come from
                // RecomposeUtil.updateFlags with a fixed argument.
                p2 as Int
                creator.render(dialog, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            1 -> {
                val state = first as UpdateState
                val onAction = second as Callback
                val composer = p1 as ComposerState
                p2 as Int
                com.bumptech.glide.f_2.a(state, onAction, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            2 -> {
                val onBack = first as Action
                val model = second as MobileNumberViewModel
                val composer = p1 as ComposerState
                p2 as Int
                EnterMobileNumberScreen(onBack, model, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            3 -> {
                val ref = first as Ref.FloatRef
                val decay = second as FloatDecay
                val value = p1 as Float
                p2 as Float
                val previous = ref.element
                // Only the part of the step that decay.consume returns is applied. For example,
                // with previous 2 and value 5 the delta is 3. If consume returns 1, the ref
                // becomes 3; if it returns 3, the ref becomes 5.
                ref.element = decay.consume(value - previous) + previous
                return Unit
            }
            4 -> {
                val style = first as TextStyleSpec
                val content = second as androidx.compose.runtime.internal.a_2
                val composer = p1 as ComposerState
                p2 as Int
                WithTextStyle(style, content, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            5 -> {
                val state = first as TvPackagesState
                val modifier = second as UiState
                val composer = p1 as ComposerState
                p2 as Int
                com.bumptech.glide.d_2.f(state, modifier, composer, RecomposeUtil.updateFlags(49))
                return Unit
            }
            6 -> {
                val state = first as Success
                val onSelect = second as Callback
                val composer = p1 as ComposerState
                p2 as Int
                PackageListSuccessContent(state, onSelect, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            7 -> {
                val registry = first as ComposeRegistry
                val slots = second as ListMeasureState
                val index = p1 as Int
                // Events are recorded, markers are ignored, and slots and scope handles are
                // removed. Any other type of p2 does nothing.
                if (p2 is ComposeEvent) {
                    registry.events.record(p2)
                } else if (p2 !is ComposeMarker) {
                    if (p2 is ComposeSlot) {
                        // The removal is marked in the slot state before the slot is forgotten or
                        // the handle released, on both paths.
                        RecomposeUtil.markRemoved(slots, index, p2)
                        registry.forget(p2)
                    } else if (p2 is ComposeScopeHandle) {
                        RecomposeUtil.markRemoved(slots, index, p2)
                        p2.release()
                    }
                }
                return Unit
            }
*/
            // Piece: the screen, lazy-layout, row-listener and dialog lambdas (ids 9-25), constructed by no line of the tree; waits in src/pending/java.
/*
            9 -> {
                val modifier = first as UiState
                val tintable = second as Tintable
                val composer = p1 as ComposerState
                p2 as Int
                android.support.v4.media.session.b_2.g(modifier, tintable, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            10 -> {
                val onBack = first as Action
                val model = second as PersonalAccountViewModel
                val composer = p1 as ComposerState
                p2 as Int
                PersonalAccountScreen(onBack, model, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            11 -> {
                val modifier = first as UiState
                val ui = second as BaseQrCodeSupportTextConfigurationUi
                val composer = p1 as ComposerState
                p2 as Int
                renderSupportText(modifier, ui, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            12 -> {
                val holder = first as ItemProviderHolder
                val keyedIndex = second as KeyedIndex
                val composer = p1 as ComposerState
                val changed = p2 as Int
                // The body runs unless the composer reports from the change flags that it may
                // skip.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val provider = holder.itemProvider.invoke() as ItemProvider
                    var index = keyedIndex.index
                    val key = keyedIndex.key
                    // The item may have moved: look its index up again by key.
                    if (index >= provider.itemCount() || provider.getKey(index) != key) {
                        // getIndex gives -1 when the key is gone. The cached index is only
                        // overwritten on a hit, so a missing key leaves the last good position in
                        // place.
                        index = provider.getIndex(key)
                        if (index != -1) {
                            keyedIndex.index = index
                        }
                    }
                    // A group is started on both paths so that the closeGroup below always has a
                    // matching start. The missing-item path gets an empty group.
                    if (index != -1) {
                        composer.startReplaceGroup(-1664741271)
                        ItemContent(provider, holder.stateHolder, index, keyedIndex.key, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1668376610)
                    }
                    composer.endReplaceGroup()
                    // The remembered callback is rebuilt only when keyedIndex differs from the
                    // last composition or the slot has never been filled. Otherwise the same
                    // instance is reused, so the keyed effect sees a stable callback.
                    val keyedIndexChanged = composer.changed(keyedIndex)
                    var effect = composer.rememberedValue()
                    if (keyedIndexChanged || effect === ComposerConstants.EMPTY) {
                        effect = MultiLambda(keyedIndex, 18)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect is keyed on the key read at the top, not on the looked-up index,
                    // so moving an item does not restart it.
                    RecomposeUtil.keyedEffect(key, effect as Callback, composer)
                } else {
                    // On skip the composer jumps past this group, and none of the lookups or
                    // remembers above run.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val holder = first as ItemProviderHolder
                val measurer = second as ItemMeasurer
                val scope = p1 as LazyScope
                val constraints = p2 as MeasureArgs
                // This branch returns the measure result, not Unit, so callers of this id must use
                // the return value.
                return measurer.measure(ItemMeasureScope(holder, scope), constraints.value)
            }
            14 -> {
                val content = first as androidx.compose.runtime.internal.a_2
                val scope = second as LayoutScope
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val modifier = first as UiState
                val config = second as ScreenConfig
                val composer = p1 as ComposerState
                p2 as Int
                ScreenRenderer.render(modifier, config, composer, RecomposeUtil.updateFlags(65))
                return Unit
            }
            16 -> {
                val presenter: BasePresenter = first as ContentGroupRowPresenter
                val title = second as String
                val row = p1 as Int
                val column = p2 as Int
                // The holder must be a RowViewHolder or the cast throws. A null gallery listener
                // makes this a no-op.
                val listener = (presenter.getHolder() as RowViewHolder).galleryListener
                listener?.onPositionChanged(row, column, title)
                return Unit
            }
            17 -> {
                val state = first as SubmitPaymentScreenState
                val onSubmit = second as Callback
                val composer = p1 as ComposerState
                p2 as Int
                SubmitPaymentScreen(state, onSubmit, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            18 -> {
                val receipt = first as NewPaymentReceipt
                val modifier = second as UiState
                val composer = p1 as ComposerState
                p2 as Int
                ReceiptContent(receipt, modifier, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            19 -> {
                val modifier = first as UiState
                val data = second as BitmapPainter
                val composer = p1 as ComposerState
                p2 as Int
                QrCodeImage(modifier, data, composer, RecomposeUtil.updateFlags(65))
                return Unit
            }
            20 -> {
                val onBack = first as Action
                val model = second as QrCodeLoginViewModel
                val composer = p1 as ComposerState
                p2 as Int
                QrCodeLoginScreen(onBack, model, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            21 -> {
                val tariffs = first as ArrayList<*>
                val onSelect = second as Callback
                val composer = p1 as ComposerState
                p2 as Int
                TariffRow(tariffs, onSelect, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            22 -> {
                val state = first as ParentalControlState
                val onSelect = second as Callback
                val composer = p1 as ComposerState
                p2 as Int
                ParentalControlContent(state, onSelect, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            23 -> {
                val onBack = first as Action
                val text = second as String
                val composer = p1 as ComposerState
                p2 as Int
                RestorePasswordScreen(onBack, text, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            24 -> {
                val fragment = first as DrmErrorDialogFragment
                val configuration = second as DrmErrorFeatureConfiguration
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each of the four handlers has its own remembered slot, read in this fixed
                    // order. Reordering, adding or dropping a step shifts which stored value each
                    // read returns. Each one is rebuilt when the fragment changes or its slot is
                    // empty.
                    val backChanged = composer.changed(fragment)
                    var onBack = composer.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    if (backChanged || onBack === empty) {
                        // DrmErrorActionHandler is built with 0 for back and 1 for dismiss.
                        onBack = DrmErrorActionHandler(fragment, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    // The back handler is wired up before the first-button and second-button
                    // handlers and the dismiss handler are remembered, so its slot comes first.
                    com.google.android.gms.internal.measurement.x4_2.a(false, onBack as Action, composer, 0)
                    val firstChanged = composer.changed(fragment)
                    var firstHandler = composer.rememberedValue()
                    if (firstChanged || firstHandler === empty) {
                        // The trailing 0 and 1 pick which button the handler serves: first is 0,
                        // second is 1.
                        firstHandler = ButtonActionHandler(fragment, 0)
                        composer.updateRememberedValue(firstHandler)
                    }
                    val onFirstButton = firstHandler as Callback
                    val secondChanged = composer.changed(fragment)
                    var secondHandler = composer.rememberedValue()
                    if (secondChanged || secondHandler === empty) {
                        secondHandler = ButtonActionHandler(fragment, 1)
                        composer.updateRememberedValue(secondHandler)
                    }
                    val onSecondButton = secondHandler as Callback
                    val dismissChanged = composer.changed(fragment)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = DrmErrorActionHandler(fragment, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    DrmErrorScreen(configuration, onFirstButton, onSecondButton, onDismiss as Action, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val state = first as OverlayState
                val config = second as OverlayConfig
                val composer = p1 as ComposerState
                p2 as Int
                OverlayRenderer.render(state, config, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
*/
            // Piece: id 26, the restart step of a copy of Compose foundation's internal text context menu icon (TextContextMenuHelperApi28.IconBox); Compose has no public call for it and its one constructor (app/ui/menu/TextActionUi.java) copies that menu itself. Waits in src/pending/java.
/*
            26 -> {
                val creator = first as PromotionBannersRowPreviewCreator
                val drawable = second as Drawable
                val composer = p1 as ComposerState
                p2 as Int
                creator.renderBanner(drawable, composer, RecomposeUtil.updateFlags(49))
                return Unit
            }
*/
            // Piece: the screen lambdas and the filter-row builder (ids 27, 28 and above), constructed by no line of the tree; waits in src/pending/java.
/*
            27 -> {
                val state = first as ScreenState
                val onResponse = second as Callback
                val composer = p1 as ComposerState
                p2 as Int
                ScreenStateContent(state, onResponse, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            28 -> {
                val onDismiss = first as Action
                val state = second as AuthErrorState
                val composer = p1 as ComposerState
                p2 as Int
                RightSideDialogContent(onDismiss, state, composer, RecomposeUtil.updateFlags(1))
                return Unit
            }
            else -> {
                val builder = first as FilterRowBuilder
                val area = second as ContentArea
                var filters = p1 as List<Filter>
                val quickFilters = p2 as List<QuickFilter>
                // Only the first category filter is considered. Any later ones keep their current
                // selection.
                val categoryFilter = filters.firstOrNull { it.isCategory }
                if (categoryFilter != null) {
                    val variants = categoryFilter.variants
                    val uuid = area.uuid
                    // A match on the content area's uuid wins. The tag is tried only when no uuid
                    // variant is found, including when uuid is null.
                    val categoryVariant = if (uuid != null) {
                        variants.firstOrNull { it is FilterVariant.Category && it.contentAreaUuid == uuid }
                    } else {
                        null
                    }
                    if (categoryVariant != null) {
                        // The category filter is swapped for a copy with exactly one selected
                        // variant. The other filters are passed through unchanged.
                        filters = com.bumptech.glide.f_2.u(
                            filters,
                            categoryFilter,
                            categoryFilter.copy(selectedVariants = listOf(categoryVariant)),
                        )
                    } else {
                        val tag = area.tag
                        // With no uuid match and no tag, or no tag match, the filters stay as
                        // given.
                        if (tag != null) {
                            val tagVariant = categoryFilter.variants.firstOrNull {
                                it is FilterVariant.Tags && it.tags.contains(tag)
                            }
                            if (tagVariant != null) {
                                filters = com.bumptech.glide.f_2.u(
                                    filters,
                                    categoryFilter,
                                    categoryFilter.copy(selectedVariants = listOf(tagVariant)),
                                )
                            }
                        }
                    }
                }
                // Link quick filters never appear in the row, and the emptiness checks below use
                // this filtered list.
                val shownQuickFilters = quickFilters.filter { it !is QuickFilter.Link }
                val resources = builder.resources
                val items = ArrayList<HorizontalMenuPreview>()
                // With both filters and quick filters, the row is: filter button, reset, divider,
                // then one preview per quick filter. For 2 quick filters that is 5 items.
                if (filters.isNotEmpty() && shownQuickFilters.isNotEmpty()) {
                    items.add(
                        MenuItemFactory.filterButtonPreview(
                            FilterButton(filters),
                            resources,
                            resources.getString(R.string.filter_button),
                        )
                    )
                    items.add(MenuItemFactory.resetFiltersPreview(resources))
                    items.add(HorizontalMenuPreview.DividerPreview)
                    for (quickFilter in shownQuickFilters) {
                        // Each quick filter preview is built with false.
                        items.add(MenuItemFactory.quickFilterPreview(quickFilter, false, resources))
                    }
                } else if (shownQuickFilters.isNotEmpty()) {
                    items.add(MenuItemFactory.resetFiltersPreview(resources))
                    items.add(HorizontalMenuPreview.DividerPreview)
                    for (quickFilter in shownQuickFilters) {
                        items.add(MenuItemFactory.quickFilterPreview(quickFilter, false, resources))
                    }
                } else if (filters.isNotEmpty()) {
                    items.add(
                        MenuItemFactory.filterButtonPreview(
                            FilterButton(filters),
                            resources,
                            resources.getString(R.string.filter_button),
                        )
                    )
                    items.add(MenuItemFactory.resetFiltersPreview(resources))
                }
                // When both lists are empty, the row has no items but is still returned, with the
                // landing flag taken from the area.
                return HorizontalMenuRowPreview.HorizontalMenuFiltersPreview(items, isLanding(area))
            }
*/
