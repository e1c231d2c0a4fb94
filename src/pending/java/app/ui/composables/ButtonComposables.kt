/*
 * Bundles several composable bodies into one function object whose integer kind picks the body at
 * invoke time. Kind 0 draws a padded full-width colored strip, 1 closes a shape path, 2 adds a
 * behind-draw in the current local color to a modifier, 3 lays out a back-arrow icon row, and any
 * other value renders the forgot-password button label. Each body casts its three untyped
 * arguments to the types it expects, so a caller must pass them in that order or a
 * ClassCastException follows. Kinds 0, 3 and the default either emit content or call skipGroup,
 * depending on the change flags.
 */
@file:JvmName("ButtonComposables")

package app.ui.composables

import androidx.compose.ui.unit.LayoutDirection
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchaseComposables
import com.brimetec.data.search.local.ColorDrawFunction
import dimens.Spacing
import draw.DrawModifiers
import foundation.Backgrounds
import geometry.AreaSize
import graphics.PathScope
import graphics.Shapes
import icons.IconViews
import layout.Arrangements
import layout.Paddings
import layout.RowContentScope
import layout.RowPolicies
import layout.Sizes
import layout.Spacers
import material.ColorHolder
import material.Locals
import resources.ResourceColors
import runtime.ComposerState
import runtime.EmptySlot
import runtime.Updaters
import ui.Alignments
import ui.BaseModifier
import ui.UiModifier

/**
 * Several composable lambdas sharing one class; [kind] selects which body runs.
 */
class ComposableLambdas(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Returns Unit for every kind except 2, which returns the combined modifier.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Full-width colored strip
                val item = arg0 as ColorItem
                val composer = arg1 as ComposerState
                var flags = arg2 as Int
                // When neither bit of mask 6 is set, the composer is asked whether item changed.
                // For example, flags 0 with a changed item become 4, and with an unchanged item
                // become 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(item)) 4 else 2
                }
                // The second argument is false only when the bits under 0x13 equal exactly 18. For
                // example, incoming flags 16 with an unchanged item become 18, so shouldRun
                // receives false.
                if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
                    Spacers.spacer(
                        Backgrounds.background(
                            Sizes.height(
                                Sizes.fillWidth(
                                    Paddings.paddingSymmetric(BaseModifier.instance, 0.0f, Dimens.itemVerticalPadding, 1),
                                    1.0f,
                                ),
                                Dimens.itemHeight,
                            ),
                            item.color,
                            Shapes.defaultShape,
                        ),
                        composer,
                        0,
                    )
                } else {
                    // Keeps the composer's slot position in step when the strip is not emitted.
                    composer.skipGroup()
                }
                Unit
            }
            1 -> {
                // Shape builder: only closes the path; size and direction are just type-checked
                val scope = arg0 as PathScope
                // These casts only check types, and a wrong argument type throws even though the
                // values are unused.
                arg1 as AreaSize
                arg2 as LayoutDirection
                scope.path.close()
                Unit
            }
            2 -> {
                // Draws behind the modifier with the current local color
                val modifier = arg0 as UiModifier
                val composer = arg1 as ComposerState
                arg2 as Int
                // Paired with end(false) below, so no path may return between them.
                composer.startGroup(-2126899193)
                val color = (composer.consume(Locals.colorLocal) as ColorHolder).color
                val changed = composer.changed(color)
                var drawer = composer.rememberedValue()
                // The draw function is rebuilt only when the color changed or the slot still holds
                // the empty marker, so recompositions with the same color reuse the remembered
                // one.
                if (changed || drawer === EmptySlot.marker) {
                    drawer = ColorDrawFunction(color, 3)
                    composer.updateRememberedValue(drawer)
                }
                @Suppress("UNCHECKED_CAST")
                val onDraw = drawer as (Any?) -> Unit
                // The behind-draw is appended after the incoming modifier, so the result keeps the
                // caller's chain and adds this draw at its end.
                val result = modifier.then(DrawModifiers.drawBehind(BaseModifier.instance, onDraw))
                composer.end(false)
                result
            }
            3 -> {
                // Back arrow icon inside a row
                arg0 as RowContentScope
                val composer = arg1 as ComposerState
                val flags = arg2 as Int
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    val alignment = Alignments.verticalCenter
                    val policy = RowPolicies.rowPolicy(Arrangements.defaultHorizontal, alignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    // Folds the compound key hash into an Int, which is then handed to setInt for
                    // the node.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val base = BaseModifier.instance
                    val materialized = androidx.compose.ui.b_2.c(composer, base)
                    val factory = androidx.compose.ui.node.d_2.b
                    composer.startReusableNode()
                    // While inserting, a new node is created from the factory; otherwise the
                    // existing node is reused. The updaters below apply in both cases.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.setValue(composer, policy, androidx.compose.ui.node.d_2.e)
                    Updaters.setValue(composer, locals, androidx.compose.ui.node.d_2.d)
                    Updaters.setInt(composer, hash, androidx.compose.ui.node.d_2.f)
                    Updaters.runUpdate(composer, androidx.compose.ui.node.d_2.g)
                    Updaters.setValue(composer, materialized, androidx.compose.ui.node.d_2.c)
                    val painter = android.support.v4.media.session.b_2.L(R.drawable.ic_arrow_back, composer, 0)
                    val tint = ResourceColors.colorResource(R.color.white200, composer)
                    IconViews.icon(painter, "arroww back", Paddings.paddingAll(base, Spacing.iconPadding), tint, composer, 56)
                    // Closes the reusable node opened above; the icon is its only child.
                    composer.end(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            else -> {
                // Label of the forgot-password button
                arg0 as RowContentScope
                val composer = arg1 as ComposerState
                val flags = arg2 as Int
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    // The label text is read from the forgot-password string resource on each run
                    // of this body.
                    PurchaseComposables.buttonLabel(
                        0,
                        composer,
                        com.bumptech.glide.c_2.G(R.string.purchase_password_btn_forgot, composer),
                        null,
                    )
                } else {
                    composer.skipGroup()
                }
                Unit
            }
        }
    }
}
