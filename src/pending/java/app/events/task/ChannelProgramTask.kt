/*
 * Runs one of several unrelated operations chosen by kind, reading its inputs from three untyped
 * slots that are cast according to that kind. Kind 0 forwards a callable to a scheduled executor's
 * delegate, as DelayedEventTask arranges after a delay. Kind 1 reads work tags and a work spec.
 * Kinds 2 and 3 insert a channel or a program into the TV content provider and return the new row
 * id. Any other kind merges a page of live channels into a cache, and slots that do not match the
 * kind fail with a ClassCastException when call runs.
 */
package app.events.task

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import app.concurrent.FutureCompleter
import app.dispatch7.DispatchRunnable
import app.live.cache.ChannelPage
import live.cache.LiveChannelCache
import app.live.request.ChannelPageRequest
import app.tv.preview.ContentGroupVodAllOnboardingPreviewCreator
import app.tv.preview.PreviewValuesBuilder
import app.dispatch8.TvProviderSource
import app.work.WorkProcessor
import com.selletix.presentation.tv.core.xml.transferred.ui.recommendations.api.exceptions.ChannelCreationException
import com.selletix.presentation.tv.core.xml.transferred.ui.recommendations.api.exceptions.ProgramCreationException
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import java.util.concurrent.Callable

class ChannelProgramTask(
    private val receiver: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val kind: Int
) : Callable<Any?> {

    @Throws(ChannelCreationException::class, ProgramCreationException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val executor = receiver as DelegatingScheduledExecutor
                val callable = firstArg as Callable<*>
                val completer = secondArg as FutureCompleter
                // The result is the future from the delegate's submit, not the callable's own
                // value; the completer travels inside the DispatchRunnable.
                return executor.delegate.submit(DispatchRunnable(2, callable, completer))
            }
            1 -> {
                val processor = receiver as WorkProcessor
                // The caller's list is filled in place with the spec's tags, giving a second
                // result next to the returned work spec.
                val tags = firstArg as ArrayList<Any?>
                val id = secondArg as String
                val workDatabase = processor.workDatabase
                val tagDao = workDatabase.workTagDao()
                tags.addAll(tagDao.getTagsForWorkSpecId(id))
                return workDatabase.workSpecDao().getWorkSpec(id)
            }
            2 -> {
                val source = receiver as TvProviderSource
                // Both strings go to buildChannel; the channel's values are handed to a builder
                // and inserted at the channels URI.
                val channel = TvProviderSource.buildChannel(firstArg as String, secondArg as String)
                val contentResolver = source.context.contentResolver
                val channelsUri = ContentGroupVodAllOnboardingPreviewCreator.channelsUri
                val builder = PreviewValuesBuilder()
                builder.values = channel.values as ContentValues
                val uri = contentResolver.insert(channelsUri, builder.build())
                // A null URI from insert means no row was created, reported as
                // ChannelCreationException.
                if (uri == null) {
                    throw ChannelCreationException()
                }
                // parseId reads the last path segment, so a URI ending in /42 yields 42.
                return ContentUris.parseId(uri)
            }
            3 -> {
                val source = receiver as TvProviderSource
                val uri = firstArg as Uri
                val values = secondArg as ContentValues
                // Inserts the values as given at the caller's URI; a null result throws
                // ProgramCreationException.
                val programUri = source.context.contentResolver.insert(uri, values)
                if (programUri == null) {
                    throw ProgramCreationException()
                }
                return ContentUris.parseId(programUri)
            }
            else -> {
                // Stores the loaded channels in the cached page, creating the page on first load
                val cache = receiver as LiveChannelCache
                val request = firstArg as ChannelPageRequest
                val channels = secondArg as Array<LiveChannel>
                val pages = cache.pages
                val key = request.key
                val page = pages[key] as ChannelPage?
                if (page == null) {
                    pages[key] = ChannelPage(key, channels)
                } else {
                    val target = page.channels
                    // A null offset counts as 0; with offset 20 and 10 channels, slots 20 to 29 of
                    // the cached array are overwritten, and arraycopy throws if that array is
                    // shorter than 30.
                    val offset = request.offset
                    System.arraycopy(channels, 0, target, offset ?: 0, channels.size)
                }
                // Returns 1 once the cache has been updated, whether the page was new or merged.
                return 1
            }
        }
    }
}
