package com.selletix.presentation.tv.core.api.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
import kotlinx.coroutines.launch
import on.PaymentIntent
import navigation.NavIntentExecutor
import navigation2.SubscriptionStateHost

/**
 * Отправка навигационного намерения из дочерних фрагментов вверх
 * к хосту ([findNavigationHost]), приводимому к [PurchaseFlowFragment].
 */
fun Fragment.dispatchNavIntent(intent: PaymentIntent) {
    (findNavigationHost() as PurchaseFlowFragment?)?.paymentNavigator?.handleIntent(intent)
}

/**
 * Привязка к Flow навигационных намерений из фрагмента.
 *
 * @param emitter Источник навигационных намерений
 */
fun Fragment.collectNavIntents(
    emitter: SubscriptionStateHost,
) {
    (findNavigationHost() as PurchaseFlowFragment?)?.paymentNavigator?.let { navigator ->
        // Привязываем коллектор с учетом жизненного цикла
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is launched in the view lifecycle scope, so it is cancelled when the
            // view is destroyed; whenCreated holds the block until that lifecycle reaches CREATED.
            viewLifecycleOwner.whenCreated {
                emitter.navIntents.collect { navigator.handleIntent(it) }
            }
        }
    }
}

/**
 * Поиск хоста навигации ([NavIntentExecutor]) для текущего фрагмента.
 *
 * Стратегия поиска:
 * 1. По parent-цепочке — ищет первый [NavIntentExecutor]
 * 2. Через activity — если Activity реализует [NavIntentExecutor]
 * 3. Возвращает `null`, если хост не найден
 *
 * @return Экземпляр [NavIntentExecutor] или `null`
 *
 * @see dispatchNavIntent Отправка намерения наверх
 * @see collectNavIntents Сбор навигационных намерений
 */
fun Fragment.findNavigationHost(): NavIntentExecutor? {
    // The search starts at the parent, so this fragment itself is never returned even if it
    // implements NavIntentExecutor; the nearest ancestor wins.
    var parent = parentFragment
    while (parent != null) {
        if (parent is NavIntentExecutor) return parent
        parent = parent.getParentFragment()
    }

    // This is checked only when no parent fragment qualifies; a fragment not attached to an
    // activity yields null here.
    val activityNavHost = activity as? NavIntentExecutor

    return activityNavHost ?: null
}
