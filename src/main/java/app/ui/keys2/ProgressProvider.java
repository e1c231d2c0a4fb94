package app.ui.keys2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the coroutine context that its users launch their work in.
 */
public interface ProgressProvider extends CoroutineScope {
    CoroutineContext getCoroutineContext();
}
