package viewholder

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.graphics.Bitmap
 import android.view.LayoutInflater
 import android.view.ViewGroup
 import com.kyivstar.tv.nonmarket.R
 import com.ixdezo.android.domain.model.asset.Rating
 import com.ixdezo.android.domain.model.asset.VodMetaData
 import com.ixdezo.android.domain.model.asset.info.AudioLocalization
 import ui.holder3.ItemViewHolder as ItemViewHolder4
 import contentrow.ContentRowViewHolder
 import app.ui.layout3.AssetDetailsGridBinding
 import ui.holder2.FrameLayoutHolder as ItemViewHolderTivListEpgProgram
 import executors.ThreadFactoryUtilsKt
 import java.util.concurrent.Executor
 import java.util.concurrent.ExecutorService
 import java.util.concurrent.Executors
 import app.media.mapping.ValueMapper
 import ui.holder2.ConstraintLayoutHolder as ItemViewHolder12
 import media.FixedRetryPolicy
 import media.PlaybackInput
 import retry.RetryPolicy
 import ui.holder2.ViewComponent as ItemViewHolderHorizontalMenu
 import app.preview2.PreviewViewFactory
 import rowbinding.ItemCompilationsAdultBinding
 import app.binding.MotionlessFrameLayoutBinding
 import rowbinding.PlayerContentGroupBinding
 import app.binding.SeasonsRowBinding
 import ui.holder3.ItemViewHolder
 import app.tv.binding.HeroCardHolder as ItemViewHolder13
 import app.tv.binding.ProgressCardHolder as ItemViewHolder14
 import screen.ScreenBitmapView
 import toggle.DisabledToggle
 import toggle.EnabledToggle
 import app.ui.binding.ContentGroupBinding
 import tvbinding.ContentRowBinding
 import app.ui.binding.SideMenuBinding
*/
// Piece: a member of this merged class that no line of the tree calls; it waits in src/pending/java.
/*
    fun createExecutor(): Executor =
        Executors.newCachedThreadPool(ThreadFactoryUtilsKt.getThreadFactory("grpc-okhttp-%d"))

    fun shutdownExecutor(executor: Executor): Unit =
        (executor as ExecutorService).shutdown()
*/
// Piece: a member of this merged class that no line of the tree calls; it waits in src/pending/java.
/*
    fun getStableId(input: PlaybackInput): Long = -1L
*/
// Piece: a member of this merged class that no line of the tree calls; it waits in src/pending/java.
/*
    fun onBitmapResult(bitmap: Bitmap?, screenBitmapView: ScreenBitmapView): Unit =
        Unit

    fun createRetryPolicy(): RetryPolicy {
        // Long.MIN_VALUE + 1
        return FixedRetryPolicy(-9223372036854775807L)
    }
*/
