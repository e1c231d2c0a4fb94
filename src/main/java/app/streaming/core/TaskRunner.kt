/*
 * Runnable that casts its three untyped fields according to type and runs the matching step. Type
 * 10 sizes a target view's width from a focused anchor view. Type 12 restores the saved state of a
 * grid's layout manager and then passes a new grid state to the fragment. Type 13 starts loading
 * EmojiCompat metadata on a supplied executor. Any other type throws IllegalArgumentException. The
 * caller must put arguments of the right types in the right positions, or a cast fails when run
 * executes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.streaming.core

import android.os.Parcelable
import android.view.View
import app.ui.preview.ViewWidthSync
import app.device3.DeviceEnvironment as EmojiFontSource
import emojiload.LoadCallback
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as MetadataLoader
import androidx.emoji2.text.DefaultEmojiCompatConfig as FontProviders
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as LoaderCallback
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.AbstractPlayerContentFragment
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several small tasks; [type] selects the task and
 * [first], [second] and [third] carry its arguments.
 */
class TaskRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        when (type) {
            10 -> {
                val anchor = first as View?
                val widthSync = second as ViewWidthSync
                val target = third as View?
                if (anchor != null && anchor.hasFocus()) {
                    // For example, an anchor 200 px wide with an offset of 16 gives the target a
                    // width of 216.
                    val itemWidth = anchor.getWidth() + widthSync.offset
                    val actionMenuItem3 = target?.layoutParams
                    if (actionMenuItem3 != null) {
                        actionMenuItem3.width = itemWidth
                    }
                    target?.setLayoutParams(actionMenuItem3)
                    com.bumptech.glide.c_2.F(target)
                }
            }
            12 -> {
                val playerTitle = first as AbstractPlayerContentFragment<*>
                // The saved state may be null, and it is handed to the layout manager unchanged.
                val onFlowCollector = second as Parcelable?
                val delegate = third as GridState
                val vjMusic = playerTitle.binding.gridRecycler.getLayoutManager()
                // Without a layout manager the restore step is skipped, but the fragment is still
                // notified below.
                if (vjMusic != null) {
                    vjMusic.onRestoreInstanceState(onFlowCollector)
                }
                playerTitle.onGridStateChanged(delegate)
            }
            13 -> this.initEmojiCompat()
            else -> throw IllegalArgumentException("TaskRunner type " + type)
        }
    }


    private fun initEmojiCompat() {
        val fontSource = first as EmojiFontSource
        val callback = second as LoaderCallback
        val executor = third as ThreadPoolExecutor
        try {
            // create returns null when the device has no font provider, and that case is turned
            // into an exception handled below.
            val config = FontProviders.create(fontSource.context!!)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            // The font loading work runs on the supplied executor rather than on the calling
            // thread.
            config.setLoadingExecutor(executor)
            (config.metadataRepoLoader as MetadataLoader).load(LoadCallback(callback, executor))
        } catch (e1: Throwable) {
            // Any failure, including a null context or a missing provider, is reported to the
            // callback, and the executor is then shut down.
            callback.onFailed(e1)
            executor.shutdown()
        }
    }

}
