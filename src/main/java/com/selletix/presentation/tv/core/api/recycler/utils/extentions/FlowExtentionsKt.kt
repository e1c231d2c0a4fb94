package com.selletix.presentation.tv.core.api.recycler.utils.extentions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope as a_2
import kotlinx.coroutines.flow.Flow as s_2
import kotlinx.coroutines.flow.StateFlow as y_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.LifecycleOwner as y0

/**
 * Собирает последние 4 значения во Flow списка.
 */
fun <T> MutableStateFlow<T>.collectLastN(
    scope: a_2,
): MutableStateFlow<List<T>> {
    // The saved list is changed only inside onEach, which runs in order within the single
    // collector coroutine.
    val saved = mutableListOf<T>()
    // The result starts empty. Because the source is a StateFlow, its current value is delivered
    // first, so it becomes a one-element list once collection begins.
    val flow = MutableStateFlow<List<T>>(emptyList())

    onEach {
        // This keeps a window of at most 4 values: after emitting 1, 2, 3, 4, 5 the result is [2,
        // 3, 4, 5].
        if (saved.count() == 4) saved.removeAt(0)
        saved.add(it)
        // A copy is published so that later changes to saved never alter a list that has already
        // been emitted.
        flow.value = saved.toList()
    }.launchIn(scope)

    // This returns before any value is collected, and updates continue only while the scope is
    // active.
    return flow
}

/**
 * A state flow that takes every value of this one while [scope] is active and can also be set on its own.
 */
fun <T> MutableStateFlow<T>.toStateFlow(
    scope: a_2,
): MutableStateFlow<T> {
    val flow = MutableStateFlow(value)
    onEach { flow.value = it }.launchIn(scope)
    return flow
}

/**
 * Подписка на Flow, которая будет активна только когда [lifecycleOwner] находится
 * в состоянии [Lifecycle.State.CREATED] и выше.
 *
 * Подписка автоматически отменяется при достижении состояния [Lifecycle.State.DESTROYED].
 *
 * @param lifecycleOwner Владелец жизненного цикла (например, Fragment или Activity).
 * @param block Обработчик эмитированных значений.
 */
fun <T> s_2<T>.observeFlowCreated(
    lifecycleOwner: LifecycleOwner,
    block: (T) -> Unit,
) {
    // Collection is cancelled when the lifecycle drops below CREATED and restarts when it is
    // reached again, which subscribes to the upstream anew.
    flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.CREATED)
        .onEach { block(it) }
        .launchIn(lifecycleOwner.lifecycleScope)
}

/**
 * Подписка на Flow, которая будет активна только когда [viewLifecycleOwner] находится
 * в состоянии [Lifecycle.State.CREATED] и выше.
 *
 * Подписка автоматически отменяется при достижении состояния [Lifecycle.State.DESTROYED].
 *
 * @param viewLifecycleOwner Владелец жизненного цикла.
 * @param block Обработчик эмитированных значений.
 */
fun <T> y_2<T?>.observeFlowCreatedNullable(
    viewLifecycleOwner: y0,
    block: (T?) -> Unit,
) {
    flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
        .onEach { block(it) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

}

/**
 * Подписка на Flow, которая будет активна только когда [viewLifecycleOwner] находится
 * в состоянии [Lifecycle.State.CREATED] и выше.
 *
 * @param viewLifecycleOwner Владелец жизненного цикла.
 * @param block Обработчик эмитированных значений.
 */
fun <T> y_2<T>.observeFlowCreated(
    viewLifecycleOwner: y0,
    block: (T) -> Unit,
) {
    flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
        .onEach { block(it) }
        .launchIn(viewLifecycleOwner.lifecycleScope)
}

/**
 * Подписка на Flow, активная в состоянии [Lifecycle.State.STARTED] и выше
 * жизненного цикла [viewLifecycleOwner].
 */
fun <T> s_2<T>.observeFlowStarted(
    viewLifecycleOwner: y0,
    block: (T) -> Unit,
) {
    // Below STARTED the upstream is cancelled, so values emitted while stopped reach block only if
    // the flow replays them on restart.
    flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .onEach { block(it) }
        .launchIn(viewLifecycleOwner.lifecycleScope)
}

/**
 * Подписка на Flow, которая будет активна только когда [lifecycleOwner] находится
 * в состоянии [Lifecycle.State.STARTED] и выше (видимый фрагмент).
 *
 * @param lifecycleOwner Владелец жизненного цикла (например, Fragment или Activity).
 * @param block Обработчик эмитированных значений.
 */
fun <T> y_2<T>.observeFlowStarted(
    lifecycleOwner: LifecycleOwner,
    block: (T) -> Unit,
) {
    flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .onEach { block(it) }
        .launchIn(lifecycleOwner.lifecycleScope)
}
