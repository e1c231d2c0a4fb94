/*
 * Top-level helpers over Compose runtime internals: shared empty constants, a per-slot bit shift,
 * the thread id, calling a lambda as a composable, keeping one remembered lambda object per call
 * site, and comparing recompose scopes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ComposeUtils")

package app.compose

import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.Composer as ComposerCore
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.internal.replacableWith
import androidx.compose.runtime.internal.ThreadMap

@JvmField
val emptyStackTrace: Array<StackTraceElement> = arrayOf()

@JvmField
internal val emptyTable: ThreadMap = ThreadMap(0, LongArray(0), arrayOfNulls<Any>(0))

/**
 * For i=1 and i1=2 the shift is 7, giving 128; i1=12 gives the same result, since only i1 % 10
 * counts.
 */
fun slotShift(i: Int, i1: Int): Int {
    return i shl (i1 % 10 * 3 + 1)
}

fun currentThreadId(): Long {
    return Thread.currentThread().id
}

fun invokeComposable(composer: ComposerCore, function2: ((Any?, Any?) -> Any?)?) {
    @Suppress("UNCHECKED_CAST")
    val realFn = function2 as (ComposerCore, Int) -> Unit
    realFn.invoke(composer, 1)
}

/**
 * The first call finds Composer.Empty and stores a new a_2; later calls at the same position reuse
 * that stored object.
 */
fun rememberComposableLambda(i: Int, block: Function<*>?, composer: ComposerCore): a_2 {
    var o = composer.rememberedValue()
    if (o === ComposerCore.Empty) {
        o = a_2(block, i, true)
        composer.updateRememberedValue(o)
    }
    val lambda = o as a_2
    // A changed block replaces the old one; for a tracked lambda that had a block, the scopes that
    // read it are invalidated (the real ComposableLambdaImpl.update).
    lambda.update(block)
    return lambda
}

fun isSameState(scope: RecomposeScope?, other: RecomposeScope?): Boolean {
    return scope == null || other != null && scope.replacableWith(other)
}
