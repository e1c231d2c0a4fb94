package tasks

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

/** A list differ's setup: its item callback and the executor that diffs in the background. */
class DelayedTask(mainExecutor: Executor?, backgroundExecutor: Executor?, callback: DiffUtil.ItemCallback<Any>, kind: Int) {
    val config: AsyncDifferConfig<Any> = AsyncDifferConfig.Builder(callback).setBackgroundThreadExecutor(backgroundExecutor).build()
}
