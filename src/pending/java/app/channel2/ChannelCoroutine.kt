/*
 * Coroutine that owns a channel object and forwards its send, receive, poll and offer calls
 * straight to it. Cancellation goes first to the channel and then to the coroutine, and completion
 * passes null to the channel. registerHandler installs one handler in an atomic slot on the
 * channel, running it at once if the slot is already marked closed.
 */
package app.channel2

import coroutine.ChannelCoroutineBase
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext
import functions.UnaryFunction
import java.util.concurrent.CancellationException
import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.channels.a_2

public class ChannelCoroutine<E>(
    context: CoroutineContext,
    @JvmField public val channel: a_2<E>
) : ChannelCoroutineBase(context, true, true), ContentGroupRowPreviewCreator<E>, BaseDialogFragment {

    override suspend fun receiveSuspend(): Any? = channel.C()

    override fun pollValue(): Any? = channel.c()

    override suspend fun sendValue(element: E): Any? = channel.d(element)

    override suspend fun receiveCatching(): Any? = channel.e()

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // The cause is reported through the context's exception handling only when the channel
        // call returns false and nothing has handled it.
        if (!channel.l(cause, false) && !handled)
            handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Any?) {
        channel.j(null)
    }

    override fun offerValue(value: E): Any? = channel.g(value)

    public fun closeChannel(cause: Throwable?): Boolean = channel.l(cause, false)

    public fun registerHandler(handler: UnaryFunction) {
        val updater = a_2.K
        // install the handler while no other one is set
        do {
            // The loop retries while the slot still reads null, so a lost race against an empty
            // slot is tried again; any non-null value falls through.
            if (updater.compareAndSet(channel, null, handler)) return
        } while (updater.get(channel) == null)
        var current: Any?
        while (true) {
            current = updater.get(channel)
            val closed = ChannelSymbols.HANDLER_CLOSED
            if (current !== closed) break
            val invoked = ChannelSymbols.HANDLER_INVOKED
            // channel already closed: mark as invoked and run the handler right away
            do {
                // If the closed marker changes before the swap succeeds, the inner loop exits and
                // the outer loop re-reads the slot.
                if (updater.compareAndSet(channel, closed, invoked)) {
                    handler.invoke(channel.q())
                    return
                }
            } while (updater.get(channel) === closed)
        }
        if (current === ChannelSymbols.HANDLER_INVOKED)
            throw IllegalStateException("Another handler was already registered and successfully invoked")
        throw IllegalStateException("Another handler is already registered: $current")
    }

    public override operator fun iterator(): ChannelElementIterator<E> = ChannelElementIterator(channel)

    public final override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelChannel(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    public override fun cancelChannel(cause: CancellationException) {
        channel.l(cause, true)
        cancelCoroutine(cause)
    }
}
