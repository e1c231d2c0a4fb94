/*
 * Gathers top-level helpers reached from Kotlin and, through the JvmName annotations, from Java
 * under fixed names. They cover child-fragment lookups on the grid screen, string-building
 * shortcuts, a warning logger and factories for ConstraintLayout objects that are passed to a
 * Composer before being returned. Every fragment lookup casts the screen to EPGGridFragment and
 * searches its child fragment manager by container ID. Each lookup therefore fails with an
 * exception when the screen is another type or when no fragment sits in that container. The append
 * helpers write into a builder the caller owns, so repeated calls accumulate text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("NordeRoHelpers")

package app.formatting

import androidx.annotation.DimenRes
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsFragment
import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramFragment
import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsFragment
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment
import app.epg.ui.EPGGridFragment
import e1.Y
import e1.j0
import e1.p
import ui.tv.fragment.EPGGridScreen

/**
 * Writes the state value first and resets the scope only afterwards.
 */
fun androidx.compose.runtime.MutableState<Unit>.then(unit: Unit, scope: androidx.constraintlayout.compose.ConstraintLayoutScope) {
    value = unit
    scope.reset()
}


fun EPGGridScreen.findChannelsFragment(): EPGChannelsFragment {
    val mulfrag = (this as EPGGridFragment).childFragmentManager
    // findFragmentById gives null when nothing is attached to that container, and the cast below
    // then throws instead of returning.
    val fragment = mulfrag.findFragmentById(R.id.channel)
    return fragment as EPGChannelsFragment
}

fun EPGGridScreen.findContentGroupsFragment(): EPGContentGroupsFragment {
    val mulfrag = (this as EPGGridFragment).childFragmentManager
    val fragment = mulfrag.findFragmentById(R.id.content_groups)
    return fragment as EPGContentGroupsFragment
}

fun EPGGridScreen.findDaysFragment(): EPGDaysProgramFragment {
    val mulfrag = (this as EPGGridFragment).childFragmentManager
    val fragment = mulfrag.findFragmentById(R.id.days)
    return fragment as EPGDaysProgramFragment
}

fun EPGGridScreen.findProgramsFragment(): EPGProgramsFragment {
    val mulfrag = (this as EPGGridFragment).childFragmentManager
    val fragment = mulfrag.findFragmentById(R.id.program)
    return fragment as EPGProgramsFragment
}


fun FastScrollHorizontalRecyclerView.getDimension2(@DimenRes resId: Int): Float {
    // Resources.getDimension returns the dimension already scaled to pixels for the current
    // display, as a Float, not rounded.
    return context.resources.getDimension(resId)
}


/**
 * Returns the builder's entire text so far, not just the appended part. For example, a builder
 * holding "a;" with separator ";" yields "a;com.x.Foo;" for class com.x.Foo.
 */
fun Class<*>.appendClassName(builder: StringBuilder, separator: String): String {
    builder.append(name)
    builder.append(separator)
    return builder.toString()
}

/**
 * For example, a builder holding "x=" with 3 and ';' returns "x=3;". The other append helpers
 * follow the same pattern for their types.
 */
fun StringBuilder.appendIntChar(a: Int, b: Char): String {
    append(a)
    append(b)
    return toString()
}

fun StringBuilder.appendIntString(a: Int, b: String): String {
    append(a)
    append(b)
    return toString()
}

fun StringBuilder.appendBoolString(a: Boolean, b: String): String {
    append(a)
    append(b)
    return toString()
}

@JvmName("concat")
fun concatStrings(a: String, b: String, c: String, d: String, e: String): String =
    StringBuilder(a).append(b).append(c).append(d).append(e).toString()


/**
 * Calls Y and then p on the composer, then returns the exception without throwing it, so the
 * caller has to throw it.
 */
fun throwNoWhenBranch(c: androidx.compose.runtime.Composer, key1Value: Int, key2Value: Boolean): NoWhenBranchMatchedException {
    c.Y(key1Value)
    c.p(key2Value)
    return NoWhenBranchMatchedException()
}

@JvmName("createConstraintSet")
fun ConstraintSet(
    scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    composer: androidx.compose.runtime.Composer,
): androidx.constraintlayout.compose.ConstraintSetForInlineDsl {
    // The new set is handed to composer.j0 before it is returned. The two factories below follow
    // the same sequence.
    val constraintsSet = androidx.constraintlayout.compose.ConstraintSetForInlineDsl(scope)
    composer.j0(constraintsSet)
    return constraintsSet
}

@JvmName("createConstraintState")
fun ConstraintState(composer: androidx.compose.runtime.Composer): androidx.constraintlayout.compose.ConstraintLayoutScope {
    val state = androidx.constraintlayout.compose.ConstraintLayoutScope()
    composer.j0(state)
    return state
}


inline fun logWithPrefix(
    keyIt: Int,
    keyIn: String,
    memoizingSelection: String
) {
    // The tag is memoizingSelection and the message is keyIn followed by keyIt, so "index " with 5
    // logs "index 5".
    androidx.media3.common.util.Log.w(memoizingSelection, keyIn + keyIt)
}


@JvmName("createMeasurer")
fun ConstraintScope(state: androidx.compose.ui.unit.Density, composer: androidx.compose.runtime.Composer): androidx.constraintlayout.compose.Measurer2 {
    val scope = androidx.constraintlayout.compose.Measurer2(state)
    composer.j0(scope)
    return scope
}
