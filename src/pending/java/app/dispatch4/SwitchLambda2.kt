package app.dispatch4

// Piece: imports only the fenced branches use; they wait in src/pending/java.
/*
 import androidx.compose.foundation.gestures.f_2
 import androidx.compose.foundation.gestures.l_2
 import androidx.compose.ui.platform.n_2
 import app.editing.EditCallback
*/
// Piece: imports only the fenced branches use; they wait in src/pending/java.
/*
 import androidx.compose.ui.geometry.Rect as FloatRect
 import app.inputsession.ModifierNodeState
 import androidx.compose.ui.graphics.drawscope.ContentDrawScope as LayoutScope
 import app.layout.NodeUtils
 import app.platform.ModifierElement
*/
// Piece: imports only the fenced branches use; they wait in src/pending/java.
/*
 import app.textinput.AnnotatedText
 import app.textinput.InputOptions
*/
// Piece: imports only the fenced branches use; they wait in src/pending/java.
/*
 import com.brimetec.data.network.wildfire.WFSession
 import kotlin.jvm.internal.Ref
*/
            // Piece: branch 0, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val dragNode = first as f_2
                val objectRef = second as Ref.ObjectRef<DragState>
                val floatRef = third as Ref.FloatRef
                val scrollLogic = fourth as l_2
                val booleanRef = fifth as Ref.BooleanRef
                val pixels = it as Float

                // When there is no drag state, nothing is merged and both refs keep their old
                // values; the branch returns false.
                val dragState = f_2.e(dragNode.e)
                if (dragState != null) {
                    dragNode.f(dragState)
                    // The new state is merged into the accumulated one held in the ref, not used
                    // alone, so deltas build up across calls.
                    val newDragState = objectRef.element.merge(dragState)
                    objectRef.element = newDragState
                    val offset = scrollLogic.e(newDragState.delta)
                    val newTarget = scrollLogic.i(offset)
                    floatRef.element = newTarget

                    // The flag is true only when the computed target differs from the incoming
                    // pixel value by more than a negligible amount.
                    val hasMoved = !FloatTolerance.isNegligible(newTarget - pixels)
                    booleanRef.element = hasMoved
                }
                dragState != null
            }
*/
            // Piece: branches 2-3, constructed by no line of the tree; waits in src/pending/java.
/*
            2 -> WFSession.onRequestFailed(
                first as WFSession,
                second as String,
                third as String,
                fourth as Long?,
                fifth as String?,
                it as Throwable,
            )
            3 -> {
                val annotatedText = first as androidx.compose.foundation.text.input.internal.CursorAnimationState
                val layoutHelper = second as androidx.compose.ui.text.input.OffsetMapping
                val textValue = third as androidx.compose.ui.text.input.TextFieldValue
                val layoutResultHolder = fourth as androidx.compose.foundation.text.LegacyTextFieldState
                val solidBrush = fifth as androidx.compose.ui.graphics.Brush
                val drawScope = it as LayoutScope

                // The content is drawn first so the cursor line lands on top of it.
                drawScope.drawContent()
                val cursorAlpha = annotatedText.cursorAlpha
                // A cursor alpha of exactly zero skips the whole cursor draw.
                if (cursorAlpha != 0.0f) {
                    // The cursor follows the selection start, mapped into the transformed text.
                    val translatedIndex = layoutHelper.originalToTransformed(textValue.selection.start)
                    val layoutResult = layoutResultHolder.layoutResult
                    val valueOffset = if (layoutResult != null) {
                        layoutResult.value.getCursorRect(translatedIndex)
                    } else {
                        // Without a layout result the cursor rect collapses to the origin, so the
                        // line is drawn at the left edge with zero height.
                        FloatRect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val rawThickness = Math.floor(with(drawScope) { androidx.compose.foundation.text.DefaultCursorThickness.toPx() }.toDouble()).toFloat()
                    // Widths that floor below one pixel are raised to one, so a 0.6px width still
                    // draws a 1px line.
                    val thickness = if (rawThickness < 1.0f) {
                        1.0f
                    } else {
                        rawThickness
                    }
                    val halfWidth = thickness / 2
                    val leftCaret = valueOffset.left + halfWidth
                    // The canvas size packs the width's float bits in the high 32 bits; the caret
                    // may go no further right than half a stroke inside it.
                    val maxX = drawScope.size.width - halfWidth

                    // The caret is clamped to the range from halfWidth to width minus halfWidth.
                    // The left bound is applied last, so when the canvas is narrower than the
                    // stroke the line sits at halfWidth.
                    val limited = if (leftCaret > maxX) maxX else leftCaret
                    val x = if (limited < halfWidth) halfWidth else limited
                    // Odd widths sit on half pixels, even widths on whole pixels
                    val snappedX = if (thickness.toInt() % 2 == 1) {
                        Math.floor(x.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(x.toDouble()).toFloat()
                    }
                    // The line takes the cursor brush at the cursor's alpha, drawn through the draw scope's own
                    // drawLine as Compose's cursor modifier draws it.
                    drawScope.drawLine(
                        solidBrush,
                        androidx.compose.ui.geometry.Offset(snappedX, valueOffset.top),
                        androidx.compose.ui.geometry.Offset(snappedX, valueOffset.bottom),
                        thickness,
                        alpha = cursorAlpha,
                    )
                }
                Unit
            }
*/
            // Piece: the else branch (any other index), constructed by no line of the tree; waits in src/pending/java.
/*
            else -> {
                val textValue = first as AnnotatedText
                val inputAdapter = second as androidx.compose.foundation.text.input.internal.a_2
                val inputOptions = third as InputOptions
                val editCallback = fourth as EditCallback
                val function1 = fifth as Function1<Any?, Unit>
                val modifierNodeState = it as ModifierNodeState
                val nodeLayoutInfo = inputAdapter.a

                modifierNodeState.textValue = textValue
                modifierNodeState.inputOptions = inputOptions
                modifierNodeState.editCallback = editCallback
                modifierNodeState.actionCallback = function1
                // When the adapter has no layout info, the field state, selection state and view
                // settings are all cleared to null instead of keeping their earlier values.
                modifierNodeState.fieldState = if (nodeLayoutInfo != null) {
                    nodeLayoutInfo.fieldState
                } else {
                    null
                }
                modifierNodeState.selectionState = if (nodeLayoutInfo != null) {
                    nodeLayoutInfo.selectionState
                } else {
                    null
                }
                modifierNodeState.viewSettings = if (nodeLayoutInfo != null) {
                    NodeUtils.currentValue(nodeLayoutInfo, n_2.t) as ModifierElement
                } else {
                    null
                }
                Unit
            }
*/
