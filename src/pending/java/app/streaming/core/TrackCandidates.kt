/*
 * Reads its four untyped constructor slots differently for each entry point, so the callback being
 * invoked decides what the slots must hold. completeOnce fulfils a task source on the first call
 * and queues a follow-up on later calls. create builds video track candidates for a format group
 * and flags those within a pixel limit derived from the viewport. subscribe runs a blocking
 * program query for a channel and two string bounds, then emits true.
 */
package app.streaming.core

import android.graphics.Point
import androidx.room.util.performBlocking
import com.google.common.base.Preconditions as Checks
import com.google.common.collect.ImmutableList
import dispatch.IndexedRunnable
import app.logging.Logger2 as Logger
import programs.ProgramRepository
import queries.ProgramQueries
import okhttp3.internal.concurrent.TaskQueue
import reactive.EmitterSource
import reactive.ValueEmitter
import results.Outcome
import selection.SelectorParameters
import selection.TrackInfoFactory
import selection.VideoTrackCandidate
import tasks.TaskSource
import tracks.FormatGroup
import util.MathUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds four arguments for one of several callbacks: completing the first
 * user task once, listing video track candidates, or clearing programs.
 */
class TrackCandidates(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : EmitterSource, TrackInfoFactory {

    fun completeOnce() {
        val creator = first as FilterRowPreviewCreator
        val done = second as AtomicBoolean
        val source = third as TaskSource
        val queue = fourth as TaskQueue
        // Only the first caller flips the flag and sets the result; the check throws
        // IllegalArgumentException if the task is already complete. Every later call posts an
        // IndexedRunnable with the creator to the queue instead.
        if (done.compareAndSet(false, true)) {
            Checks.checkArgument(!source.task.isComplete(), "Already fulfilled first user task")
            source.setResult(Outcome.DEFAULT)
            return
        }
        queue.post(IndexedRunnable(creator, 3))
    }

    override fun create(rendererIndex: Int, group: FormatGroup, formatSupport: IntArray): List<*> {
        val parameters = first as SelectorParameters
        val trackTag = second as String
        val rendererSupports = third as IntArray
        val viewportSize = fourth as Point?
        val rendererSupport = rendererSupports[rendererIndex]
        // A given viewport size overrides the parameter values; Int.MAX_VALUE in either dimension
        // skips the search, leaving maxPixels unbounded so every candidate is within limit.
        val maxWidth = viewportSize?.x ?: parameters.viewportWidth
        val maxHeight = viewportSize?.y ?: parameters.viewportHeight
        val orientationMayChange = parameters.viewportOrientationMayChange
        // Smallest pixel count among formats that still fill at least 98% of the viewport.
        var maxPixels = Int.MAX_VALUE
        if (maxWidth != Int.MAX_VALUE && maxHeight != Int.MAX_VALUE) {
            for (index in 0 until group.length) {
                val format = group.formats[index]
                val width = format.u
                val height = format.v
                if (width > 0 && height > 0) {
                    val boundWidth: Int
                    val boundHeight: Int
                    // When orientation may change and the format's orientation differs from the
                    // viewport's, the bounds are swapped, so a portrait format is fitted against
                    // the rotated viewport.
                    if (orientationMayChange && (width > height) != (maxWidth > maxHeight)) {
                        boundHeight = maxWidth
                        boundWidth = maxHeight
                    } else {
                        boundWidth = maxWidth
                        boundHeight = maxHeight
                    }
                    val scaledWidth = width * boundHeight
                    val scaledHeight = height * boundWidth
                    // Fits the format's aspect ratio inside the bounds: a 1920x1080 viewport and a
                    // 3840x2160 format give 4,147,200 on both sides, so fitted is 1920 by
                    // ceil(4,147,200 / 3840) = 1080.
                    val fitted = if (scaledWidth >= scaledHeight) {
                        Point(boundWidth, MathUtil.ceilDivide(scaledHeight, width))
                    } else {
                        Point(MathUtil.ceilDivide(scaledWidth, height), boundHeight)
                    }
                    val currentWidth = format.u
                    val pixels = currentWidth * height
                    // A format counts only if both sides reach 98% of the fitted size, truncated:
                    // for 1920x1080 that is 1881 by 1058, so 3840x2160 qualifies with 8,294,400
                    // pixels while 1280x720 does not.
                    if (currentWidth >= (fitted.x * 0.98f).toInt() && height >= (fitted.y * 0.98f).toInt() && pixels < maxPixels) {
                        maxPixels = pixels
                    }
                }
            }
        }
        val builder = ImmutableList.builder<VideoTrackCandidate>()
        for (index in 0 until group.length) {
            val format = group.formats[index]
            val width = format.u
            // A width or height of -1 gives an unknown pixel count, which is within limit only
            // when no limit was found.
            val pixelCount = if (width != -1 && format.v != -1) width * format.v else -1
            val withinLimit = maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
            builder.add(VideoTrackCandidate(rendererIndex, group, index, parameters, formatSupport[index], trackTag, rendererSupport, withinLimit))
        }
        return builder.build()
    }

    override fun subscribe(emitter: ValueEmitter) {
        val repository = first as ProgramRepository
        val channelId = second as String
        val from = third as String
        val to = fourth as String
        Logger.tree.debug("clearPrograms")
        val dao = repository.database.programDao()
        (performBlocking(dao.db, false, true, ProgramQueries(channelId, from, to, 1)) as Number).toInt()
        emitter.onSuccess(true)
    }
}
