/*
 * Serves two composable lambdas from one class, selected by a kind that only the constructors set.
 * The text-field constructor sets 1 and the products constructor sets 0. The fields hold different
 * types per kind, and invoke casts them back for its branch. Kind 0 renders ProductsSection. Kind
 * 1 emits a layout node measured by a TextFieldMeasurePolicy, then decides whether to draw
 * selection handles and a cursor handle.
 */
package app.tv.cards

import androidx.compose.foundation.text.HandleState
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductsSection
import androidx.compose.runtime.Composer as ComposerImpl
import app.ui.compose4.RecomposeUtil
import j3.AnnotatedText
import j3.TextLayoutHelper
import m0.LayoutResultHolder
import m0.TextFieldMeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import app.tabs.model.ProductsState

class SelectionHandleContent : Function2<Any?, Any?, Any?> {
    /**
     * 1 from the text-field constructor and 0 from the products constructor; invoke branches on
     * it.
     */
    private val kind: Int
    /**
     * Holds the title String for kind 0 and the selection manager for kind 1.
     */
    private val target: Any?
    private val state: Any?
    private val enabled: Boolean
    /**
     * Holds the onTextLayout callback for kind 1 and is forwarded to ProductsSection for kind 0.
     */
    private val callback: Function1<Any?, Any?>
    /**
     * Holds the product list for kind 0 and the AnnotatedText for kind 1; the next two fields
     * likewise hold the two actions or the layout helper and density.
     */
    private val content: Any?
    private val helper: Any?
    private val extra: Any?
    private val number: Int

    constructor(
        selectionManager: androidx.compose.foundation.text.selection.f_2,
        textFieldState: LayoutResultHolder,
        enabled: Boolean,
        onTextLayout: Function1<Any?, Any?>,
        text: AnnotatedText,
        layoutHelper: TextLayoutHelper,
        density: Density,
        number: Int,
    ) {
        // Fixing kind here ties the casts in invoke's else branch to the types this constructor
        // stores.
        kind = 1
        target = selectionManager
        state = textFieldState
        this.enabled = enabled
        callback = onTextLayout
        content = text
        helper = layoutHelper
        extra = density
        this.number = number
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val title = target as String
                val productsState = state as ProductsState
                val products = content as List<*>
                @Suppress("UNCHECKED_CAST")
                val onFirstAction = helper as Function0<Any?>
                @Suppress("UNCHECKED_CAST")
                val onSecondAction = extra as Function0<Any?>
                val composer = p1 as ComposerImpl
                // Kind 0 ignores p2 and always passes flags derived from the constant 65.
                val changedFlags = RecomposeUtil.updateChangedFlags(65)
                ProductsSection(
                    title,
                    productsState,
                    enabled,
                    products,
                    callback,
                    onFirstAction,
                    onSecondAction,
                    number,
                    composer,
                    changedFlags,
                )
                return Unit
            }
            else -> {
                val selectionManager = target as androidx.compose.foundation.text.selection.f_2
                val textFieldState = state as LayoutResultHolder
                val text = content as AnnotatedText
                val layoutHelper = helper as TextLayoutHelper
                val density = extra as Density
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                var showHandles = true
                // Here the second argument is false only when the low two bits of changed equal 2.
                // For example, changed 2 gives false and changed 3 gives true.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = TextFieldMeasurePolicy(textFieldState, callback, text, layoutHelper, density, number)
                    val keyHash = composer.T
                    // Folds the high 32 bits into the low 32 by xor before truncating. For
                    // example, 0x1_00000002 yields 1 xor 2 = 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = androidx.compose.ui.b_2.c(composer, Modifier)
                    val factory = androidx.compose.ui.node.d_2.b
                    // A node is created only while the composer is inserting; on later passes the
                    // existing node is reused through useNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, local map, key hash, the update step and the modifier are
                    // applied to the node in this order.
                    RecomposeUtil.set(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
                    RecomposeUtil.set(composer, localMap, androidx.compose.ui.node.d_2.d)
                    RecomposeUtil.setInt(composer, compositeKeyHash, androidx.compose.ui.node.d_2.f)
                    RecomposeUtil.runUpdate(composer, androidx.compose.ui.node.d_2.g)
                    RecomposeUtil.set(composer, modifier, androidx.compose.ui.node.d_2.c)
                    composer.p(true)
                    val handleState = textFieldState.handleState
                    val noneState = HandleState.None
                    val isEnabled = enabled
                    // Handles are shown only when the handle state is not None, coordinates exist
                    // and are attached, and the field is enabled; every other case clears
                    // showHandles.
                    if (handleState != noneState && textFieldState.layoutCoordinates != null) {
                        val coordinates = textFieldState.layoutCoordinates
                        if (!coordinates!!.isAttached || !isEnabled) {
                            showHandles = false
                        }
                    } else {
                        showHandles = false
                    }
                    androidx.compose.foundation.text.c_2.c(selectionManager, showHandles, composer, 0)
                    // The cursor handle is drawn only for the Cursor state while enabled,
                    // independent of showHandles.
                    if (textFieldState.handleState == HandleState.Cursor && isEnabled) {
                        composer.Y(-714666198)
                        androidx.compose.foundation.text.c_2.d(selectionManager, composer, 0)
                    } else {
                        composer.Y(-747377894)
                    }
                    composer.p(false)
                } else {
                    // Nothing is emitted when the check fails, so the previous output is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    constructor(
        title: String,
        productsState: ProductsState,
        enabled: Boolean,
        products: List<*>,
        callback: Function1<Any?, Any?>,
        onFirstAction: Function0<Any?>,
        onSecondAction: Function0<Any?>,
        number: Int,
        changed: Int,
    ) {
        // Kind 0 selects the ProductsSection branch in invoke.
        kind = 0
        target = title
        state = productsState
        this.enabled = enabled
        content = products
        this.callback = callback
        helper = onFirstAction
        extra = onSecondAction
        this.number = number
    }
}
