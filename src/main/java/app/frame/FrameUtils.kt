/*
 * Suspends a coroutine until the main thread's Choreographer delivers its next frame callback. The
 * Choreographer is fetched on the main thread the first time resumeOnFrame runs, and it is then
 * cached in a volatile field. After that, awaitFrame posts straight to the cached Choreographer;
 * before that, it first hops onto the main looper if needed. When the object loads, it also builds
 * a coroutine dispatcher over a main-looper Handler made asynchronous through reflection, or null
 * when that fails.
 */
package app.frame

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

object FrameUtils {

    @JvmField
    val frameState = 0

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    suspend fun awaitFrame() {
        val cachedChoreographer = choreographer
        if (cachedChoreographer != null) {
            suspendCancellableCoroutine<Unit> { c ->
                cachedChoreographer.postFrameCallback { c.resume(Unit) }
            }
        } else {
            suspendCancellableCoroutine<Unit> { c ->
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    resumeOnFrame(c)
                } else {
                    // Choreographer.getInstance belongs to the calling thread's looper, so the
                    // first lookup is moved onto the main thread instead of running here.
                    Dispatchers.Main.dispatch(c.context, Runnable { resumeOnFrame(c) })
                }
            }
        }
    }

    @JvmStatic
    fun resumeOnFrame(continuation: CancellableContinuation<Unit>) {
        var cachedChoreographer = choreographer
        if (cachedChoreographer == null) {
            cachedChoreographer = Choreographer.getInstance()
            choreographer = cachedChoreographer
        }
        cachedChoreographer.postFrameCallback { continuation.resume(Unit) }
    }

    /**
     * Only NoSuchMethodException is handled inside the helper, so any other reflection failure
     * lands here and leaves the dispatcher null.
     */
    private val mainDispatcher: HandlerDispatcher? = try {
        (
            HandlerContextExt.createMainHandler(Looper.getMainLooper())
        ).asCoroutineDispatcher()
    } catch (mustCaptureVariable: Throwable) {
        null
    }

    object HandlerContextExt {

        // Handler.createAsync is looked up reflectively
        @JvmStatic
        fun createMainHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            createMainHandlerBelowApi28(looper)
        }

        @SuppressLint("DiscouragedPrivateApi")
        private fun createMainHandlerBelowApi28(looper: Looper): Handler {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                // The third argument marks the Handler asynchronous, so sync barriers don't hold
                // back its messages; if this constructor is absent, a plain synchronous Handler is
                // returned instead.
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
            }
            return Handler(looper)
        }
    }
}
