// Stands in for the minified members of the Compose ComposerImpl, each the Composer call it names.
@file:OptIn(InternalComposeApi::class)
package e1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

fun Composer.a0(key: Int): Composer = startRestartGroup(key)

fun Composer.r(): ScopeUpdateScope? = endRestartGroup()

fun Composer.Y(key: Int) = startReplaceGroup(key)

fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.Q(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.N(): Any? = rememberedValue()

fun Composer.j0(value: Any?) = updateRememberedValue(value)

fun Composer.T() = skipToGroupEnd()

val Composer.T: Long
    get() = compoundKeyHash.toLong() and 0xFFFFFFFFL

val Composer.S: Boolean
    get() = inserting

fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)

fun Composer.c0() = startReusableNode()

fun <T> Composer.k(factory: () -> T) = createNode(factory)

fun Composer.m0() = useNode()

@Suppress("UNCHECKED_CAST")
fun <V> Composer.b(value: V, block: Function2<*, *, *>) = apply(value, block as Any?.(V) -> Unit)

fun Composer.V() = startDefaults()

fun Composer.q() = endDefaults()

fun Composer.y(): Boolean = defaultsInvalid
