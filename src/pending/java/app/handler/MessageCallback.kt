/*
 * Handles Handler messages with one callback class, choosing the behavior by kind and casting
 * target to the type that kind expects. Kind 0 works on the map in c0.a, keyed by z_2. It drops
 * entries whose A is empty and logs a timeout for entries still in state 3. Kind 1 passes e_2
 * events to a g_2. Kind 2 goes to handleSyncMessage. Any other kind finishes an async layout
 * inflation, attaches the view through a factory, and returns the request to the inflater thread's
 * pool.
 */
package app.handler

import app.handler.a0_2
import app.handler.c0
import app.handler.s_2
import app.handler.z_2
import android.content.ComponentName
import android.os.Handler
import android.os.Message
import android.util.Log
import app.layout2.AsyncInflateRequest
import app.layout2.AsyncLayoutInflaterThread
import app.measurement.AsyncInflaterHolder
import solretix.PreviewViewHolder
import service.holder.ServiceHolder
import app.ui.keys.ActionRef
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import fc.e_2
import fc.g_2
import ui.delegate.DelegatingFrameLayout

/**
 * A target of the wrong type for its kind fails with ClassCastException on the first message.
 */
class MessageCallback /* synthetic */ (private val target: Any, private val kind: Int) : Handler.Callback {
    /**
     * Returning false lets Android's Handler fall through to its own handleMessage.
     */
    override fun handleMessage(msg: Message): Boolean = when (kind) {
        0 -> {
            when (msg.what) {
                0 -> {
                    val state = target
                    (state as c0).a.let { registry ->
                        synchronized(registry) {
                            val connectionKey = msg.obj as z_2
                            val connection = registry[connectionKey] as a0_2?
                            if (connection != null && connection.A.isEmpty()) {
                                // When C is set, the queued what-1 message carrying F is
                                // cancelled, holder.d.b runs, C is cleared and B becomes 2. The
                                // entry is removed either way, as long as A is empty.
                                if (connection.C) {
                                    val boundKey = connection.F
                                    val holder = connection.H
                                    holder.c.removeMessages(1, boundKey)
                                    holder.d.b(holder.b, connection)
                                    connection.C = false
                                    connection.B = 2
                                }
                                state.a.remove(connectionKey)
                            }
                        }
                    }
                }
                1 -> {
                    target as c0
                    synchronized(target.a) {
                        val connectionKey = msg.obj as z_2
                        val connection = target.a[connectionKey] as a0_2?
                        if (connection != null && connection.B == 3) {
                            // Acts only while B is 3; the new Exception is passed only so the log
                            // carries a stack trace.
                            Log.e(
                                "GmsClientSupervisor",
                                "Timeout waiting for ServiceConnection callback $connectionKey",
                                Exception()
                            )
                            // When G is null, a ComponentName is built from the key's b as the
                            // package name, with "unknown" as the class.
                            val componentName = connection.G ?: connectionKey.b.let { packageName ->
                                s_2.f(packageName)
                                ComponentName(
                                    packageName,
                                    "unknown"
                                )
                            }
                            connection.onServiceDisconnected(componentName)
                        }
                    }
                }
                else -> return false
            }
            true
        }
        // what 1 reports the event as handled; what 2 returns false after e, so Handler's own
        // handleMessage also sees it.
        1 -> {
            val eventDispatcher = target as g_2
            when (msg.what) {
                1 -> {
                    val event = msg.obj
                    eventDispatcher.b(event as e_2)
                    true
                }
                2 -> {
                    val event = msg.obj
                    eventDispatcher.d.e(event as e_2)
                    false
                }
                else -> false
            }
        }
        2 -> handleSyncMessage(msg)
        else -> {
            msg.obj.let { obj ->
                val request = obj as AsyncInflateRequest
                // Inflates only when no view is there yet; attachToRoot is false because the
                // container adds the view itself below.
                if (request.view == null) {
                    request.view = request.inflater!!.inflate(request.resId, request.parent, false)
                }

                obj.callback.let { diffInfo ->
                    val factory = diffInfo!!.first as AsyncViewHolderFactory
                    val previewHolder = diffInfo.second as PreviewViewHolder
                    val container = diffInfo.third as DelegatingFrameLayout
                    val actionRef = diffInfo.fourth as ActionRef
                    val view = obj.view
                    previewHolder.content = factory.createHolder(view!!)
                    container.addView(view)
                    // The minimum sizes are reset after the view is added, so the content decides
                    // the container's size.
                    container.setMinimumWidth(0)
                    container.setMinimumHeight(0)
                    // Runs last, so the action receives a holder whose content is already built
                    // and attached.
                    actionRef.action.invoke(previewHolder)
                }

                val inflaterThread = (target as AsyncInflaterHolder).inflaterThread as AsyncLayoutInflaterThread
                // Reset the request before handing it back to the pool
                obj.callback = null
                obj.inflater = null
                obj.handler = null
                obj.parent = null
                obj.resId = 0
                obj.view = null
                inflaterThread.viewPool.release(obj)

                true
            }
        }
    }

    /**
     * Any what other than 0 returns false. what 0 always ends in an exception, and the
     * NullPointerException is thrown while target.lock is held.
     */
    private fun handleSyncMessage(syncMessage: Message): Boolean {
        if (syncMessage.what != 0) return false
        target as ServiceHolder
        // A non-null payload never has the expected type, and a null one cannot be used
        if (syncMessage.obj != null) throw ClassCastException()
        synchronized(target.lock) {
            throw NullPointerException()
        }
    }
}
