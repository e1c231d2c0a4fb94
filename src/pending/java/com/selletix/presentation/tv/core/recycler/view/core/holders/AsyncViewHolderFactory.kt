/*
 * Builds recycler item holders that appear at once as sized placeholders while the real layout is
 * inflated on another thread. createView wraps a placeholder container and makes sure a
 * process-wide async inflater exists. It then queues an inflate request whose callback gets the
 * factory, holder, container and action holder. Subclasses supply the layout id, a binding for a
 * view and the placeholder holder.
 */
package com.selletix.presentation.tv.core.recycler.view.core.holders

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import asyncinflater.AsyncInflaterHolder
import androidx.viewbinding.ViewBinding as ItemBinding
import app.streaming.core.TrackCandidates
import com.kyivstar.tv.nonmarket.R
import app.ui.keys.ActionRef
import app.preview2.PreviewViewFactory
import app.handler.MessageCallback
import app.layout2.AsyncInflateRequest
import app.layout2.AsyncLayoutInflaterThread
import app.layout2.PrefixedLayoutInflater
import java.lang.ref.WeakReference
import contextutils.isContextDestroyed
import solretix.PreviewViewHolder
import ui.delegate.DelegatingFrameLayout

abstract class AsyncViewHolderFactory : PreviewViewFactory {

    /**
     * Minimum placeholder size; the default 200 by 200 applies whatever the parent.
     */
    open fun getPlaceholderSize(parent: ViewGroup): Size {
        return Size(200, 200)
    }

    open fun createLayoutParams(context: Context): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        /**
         * Companion fields are shared by every subclass, so all factories use one inflater; the
         * weak reference does not keep the recorded context alive.
         */
        var contextRef = WeakReference<Context?>(null)
        var asyncInflater: AsyncInflaterHolder? = null
    }

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Boolean
    ): PreviewViewHolder {
        // The minimum sizes give the empty container a footprint before inflation completes.
        val container = DelegatingFrameLayout(parent.context, null, 0).apply {
            layoutParams = createLayoutParams(parent.context)
            val size = getPlaceholderSize(parent)
            minimumHeight = size.height
            minimumWidth = size.width
        }
        val holder = createPlaceholder(container)
        // One ActionRef, starting with a no-op action, is both tagged on the container and handed
        // to the callback, so both see the same object.
        val vl = ActionRef()
        vl.action = { }

        // The shared inflater is rebuilt when missing or when the context it was built with is gone
        val previousContext = contextRef.get()
        if (asyncInflater == null || previousContext == null ||
            isContextDestroyed(previousContext)
        ) {
            val parentContext = parent.context
            val inflaterHolder = AsyncInflaterHolder(11)
            val messageCallback = MessageCallback(inflaterHolder, 3)
            inflaterHolder.layoutInflater = PrefixedLayoutInflater(parentContext)
            // The handler binds to the calling thread's looper; on a thread without one, the !!
            // throws NullPointerException.
            inflaterHolder.handler = Handler(Looper.myLooper()!!, messageCallback)
            inflaterHolder.thread = AsyncLayoutInflaterThread.instance
            asyncInflater = inflaterHolder
            // Recorded only on rebuild, so the check follows the context the inflater was built with.
            contextRef = WeakReference(parentContext)
        }

        container.setTag(R.id.deferredTag, vl)

        // Inside apply the shared holder is the receiver, so layoutInflater, thread and handler
        // below are its properties.
        asyncInflater?.apply {
            val layoutId = getLayoutResId()
            val cb = TrackCandidates(this@AsyncViewHolderFactory, holder, container, vl)

            // Enqueue the inflate request directly on the shared inflater thread
            val li = layoutInflater
            val aliThread = thread

            // Reuses a pooled request when the pool yields one, otherwise allocates one; the
            // fields below are reassigned, replacing values left from earlier use.
            val request = aliThread.viewPool.acquire() ?: AsyncInflateRequest()
            request.inflater = li
            request.handler = handler
            request.resId = layoutId
            request.parent = parent
            request.callback = cb

            try {
                // An interrupt while enqueueing is rethrown as a RuntimeException with the
                // original as its cause.
                aliThread.requestQueue.put(request)
            } catch (ex: InterruptedException) {
                throw RuntimeException("Failed to enqueue async inflate request", ex)
            }
        }
        // The holder is returned at once with its placeholder; the inflated layout is delivered
        // later through the callback.
        return holder
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun createHolder(view: View): ItemBinding

    abstract fun createPlaceholder(parent: DelegatingFrameLayout): PreviewViewHolder
}
