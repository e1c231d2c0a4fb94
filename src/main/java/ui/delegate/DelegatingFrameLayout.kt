/*
 * Wraps a single child view so that state, focus, drawing, scrolling and listener calls on this
 * layout go to its first child when one exists, falling back to the normal FrameLayout behavior
 * when there is none. A click listener, focus-change listener or plain tag set before any child
 * exists is held in a pending field and applied in addView. An action from runWhenChildAdded is
 * also run in addView and then cleared. Detaching from the window drops any queued action. Setters
 * for enabled, selected, activated and visibility update both this layout and the child, while
 * most getters read the child first.
 */
package ui.delegate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout

/**
 * A [FrameLayout] that forwards most of its view calls to its first child.
 */
class DelegatingFrameLayout : FrameLayout {

    /**
     * Only one action is kept, so a second runWhenChildAdded call made while there is no child
     * replaces the first.
     */
    private var pendingAction: Function0<Any?>? = null

    private var pendingTag: Any? = null

    private var pendingOnClickListener: OnClickListener? = null

    private var pendingOnFocusChangeListener: OnFocusChangeListener? = null

    /**
     * Reads index 0 through super, so any view added after the first receives none of the
     * forwarded calls.
     */
    private val child: View?
        get() = if (super.getChildCount() != 0) super.getChildAt(0) else null

    /**
     * Constructor.
     *
     * @param context      Context.
     * @param attrs        AttributeSet.
     * @param defStyleAttr Style.
     */
    constructor(
            context: Context, attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Runs the action right away if a child is present, otherwise once a child is added.
     *
     * @param action Indicates the action to run.
     */
    fun runWhenChildAdded(action: Function0<Any?>) {
        val child = child
        if (child != null) {
            action.invoke()
        } else {
            pendingAction = action
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Pending values are applied to the view being added, whatever its index. They are not
        // cleared afterwards, so every later addView applies them again.
        super.addView(child, index, params)
        pendingOnClickListener?.also { child?.setOnClickListener(it) }
        pendingOnFocusChangeListener?.also { child?.onFocusChangeListener = it }
        pendingTag?.also { child?.tag = it }
        // Copies the added view's focusability onto this layout, or keeps the current value when
        // the view is null.
        isFocusable = child?.isFocusable ?: isFocusable
        isFocusableInTouchMode = child?.isFocusableInTouchMode ?: isFocusableInTouchMode
        // Runs after super.addView so the action sees the attached child. Clearing it afterwards
        // makes it run at most once.
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun clearAnimation() {
        child?.clearAnimation()
        super.clearAnimation()
    }

    override fun clearFocus() {
        child?.clearFocus()
        super.clearFocus()
    }

    /**
     * With a child, only that child is drawn, by calling its draw directly. Without one, the
     * normal dispatch is used.
     */
    override fun dispatchDraw(canvas: Canvas) {
        child
            ?.apply { draw(canvas) }
            ?: super.dispatchDraw(canvas)
    }

    /**
     * Checks for a focused view inside the child first, then falls back to this layout's own
     * search.
     */
    override fun findFocus(): View? {
        child?.also {
            val focused = it.findFocus()
            if (focused != null) {
                return focused
            }
        }

        return super.findFocus()
    }

    /**
     * Returns null when there is no child, with no fallback to super.
     */
    override fun focusSearch(direction: Int): View? {
        return child?.focusSearch(direction)
    }

    /**
     * Used when a view is added without params, so it wraps content in both directions.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun getBackground(): Drawable? {
        return child?.background
    }

    /**
     * Fixed value, so this layout is always offered focus before its descendants, whatever
     * setDescendantFocusability was given.
     */
    override fun getDescendantFocusability(): Int {
        return FOCUS_BEFORE_DESCENDANTS
    }

    override fun getFocusable(): Int {
        return child?.focusable ?: super.focusable
    }

    override fun getId(): Int {
        // The child's id wins only when it has one. For example, a child with NO_ID and a layout
        // id of 5 gives 5.
        return child?.takeIf { it.id != View.NO_ID }?.id ?: super.getId()
    }

    override fun getTag(): Any? {
        return child?.tag ?: super.getTag()
    }

    override fun getTag(key: Int): Any? {
        return child?.getTag(key) ?: super.getTag(key)
    }

    override fun getVisibility(): Int {
        return child?.visibility ?: super.getVisibility()
    }

    /**
     * False when there is no child, even if this layout itself holds focus.
     */
    override fun hasFocus(): Boolean {
        return child?.hasFocus() ?: false
    }

    override fun hasFocusable(): Boolean {
        return child?.hasFocusable() ?: super.hasFocusable()
    }

    override fun isActivated(): Boolean {
        return child?.isActivated ?: super.isActivated()
    }

    override fun isEnabled(): Boolean {
        return child?.isEnabled ?: super.isEnabled()
    }

    override fun isFocused(): Boolean {
        return child?.isFocused ?: false
    }

    override fun isSelected(): Boolean {
        return child?.isSelected ?: super.isSelected()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingAction = null
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return child?.requestFocus(direction, previouslyFocusedRect)
               ?: super.requestFocus(direction, previouslyFocusedRect)
    }

    override fun scrollBy(x: Int, y: Int) {
        // scrollBy returns Unit, so the fallback runs only when the child is null.
        child?.scrollBy(x, y) ?: super.scrollBy(x, y)
    }

    override fun scrollTo(x: Int, y: Int) {
        child?.scrollTo(x, y) ?: super.scrollTo(x, y)
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        child?.also { it.isActivated = activated }
    }

    /**
     * With no child the call has no effect, and getBackground then returns null.
     */
    override fun setBackground(background: Drawable?) {
        child?.also { it.background = background }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        child?.also { child -> child.isEnabled = enabled }
    }

    override fun setId(id: Int) {
        // Gives the id to the child only if it has none; otherwise the layout's own id is set. For
        // example, with a child id of 7, setId(3) sets the layout to 3 while getId still returns
        // 7.
        child
            ?.takeIf { it.id == View.NO_ID }
            ?.apply { this.id = id }
            ?: super.setId(id)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Kept until addView applies it to the first child.
        child
            ?.apply { setOnClickListener(listener) }
            ?: run { pendingOnClickListener = listener }
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        child
            ?.apply { onFocusChangeListener = listener }
            ?: run { pendingOnFocusChangeListener = listener }
    }

    override fun setOnTouchListener(listener: OnTouchListener?) {
        // Ignored when there is no child.
        child?.setOnTouchListener(listener)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        child?.also { it.isSelected = selected }
    }

    override fun setTag(tag: Any?) {
        child
            ?.apply { this.tag = tag }
            ?: run { pendingTag = tag }
    }

    override fun setTag(key: Int, tag: Any?) {
        // Stored on both, so getTag(key) still finds the layout's value if the child has none.
        child?.setTag(key, tag)
        super.setTag(key, tag)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        child?.also { it.visibility = visibility }
    }

    override fun startAnimation(animation: Animation?) {
        child
            ?.apply { startAnimation(animation) }
            ?: super.startAnimation(animation)
    }

    /**
     * Gets the delegate view ID.
     *
     * @return The view ID.
     */
    fun getDelegateId(): Int {
        // Bypasses getId's preference for the child. With a child id of 7 and a layout id of 3,
        // this returns 3.
        return super.getId()
    }
}
