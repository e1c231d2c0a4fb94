package app.dispatch2

// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import android.content.Context
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import androidx.compose.runtime.internal.AtomicInt
 import androidx.work.impl.WorkManagerImpl
 import app.analytics.AnalyticsHolder
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.binding.KidsCompilationBinding as CompilationGridItemBinding
 import app.binding.AdultCompilationBinding as CompilationItemBinding
 import app.binding.IconOverlayBinding
 import app.compose.view.PresenterHost
 import okhttp3.internal.http2.Http2Connection.ReaderRunnable as SettingsReader
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import kotlin.jvm.functions.Function1 as ParamAction
 import app.handler.Handler
 import app.http.HttpResponse
 import okhttp3.internal.http2.Settings as ConnectionSettings
 import okhttp3.internal.http2.Http2Stream as Http2Channel
 import okhttp3.internal.http2.Http2Connection as Http2Session
 import app.io.FileHolder
 import app.io.buffer.BufferSecurityExtractor
 import app.lazy.grid.GridItemProvider
 import app.lazy.grid.LazyGridIntervals
 import app.path.ActionParser
 import app.path.PathConstants
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import okhttp3.internal.platform.Platform as PlatformLogger
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.player.callbacks.PlaybackItemDispatcher
 import app.playback.item.PlaybackItem
 import callbacks.ConsumerWrapper
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
 import app.settings.chooser.SettingChooseItem
 import app.subscription.payment.RouterAction
 import app.subscription.payment.RouterCallback
 import callbacks.ConsumerWrapper as RouterErrorConsumer
 import app.subscription.payment.RouterStatusCallback
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.subscription.payment.SubscriptionRouter
 import app.subscription.payment.SubscriptionView
 import app.text.ItemContent
 import app.text.ItemStyle
 import app.textinput.StyledItem
 import app.ui.compose4.ActionCallback
 import androidx.compose.runtime.State as StateHolder
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.ui.widget.ViewVariantJ
 import timber.log.Timber
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.tvplatform.show
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.widget.adapter.WidgetPreviewAdapter
 import app.widgets.ChannelVariantBBinder
 import com.lordeLio.interceptor.ErrorInterceptor
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel
 import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import kotlin.jvm.internal.Ref.ObjectRef
 import kotlin.text.Regex
 import okhttp3.internal.http2.ErrorCode
 import java.io.IOException
 import java.util.ArrayList
*/
            // Piece: cases 0-8, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                return (carrier as Regex).find(actionArg as CharSequence)
            }
            1 -> {
                // A null dispatcher means nothing happens. A non-null dispatcher with a null item
                // throws.
                val dispatcher = carrier as PlaybackItemDispatcher?
                val item = actionArg as PlaybackItem?
                dispatcher?.dispatch(item!!.btnView)
            }
            2 -> {
                val firstAction = carrier as Action
                val regularAction = actionArg as Action
                // The first action always runs before the regular one. If the first action throws,
                // the regular one does not run.
                firstAction.invoke()
                regularAction.invoke()
            }
            3 -> {
                val input = actionArg as String
                (carrier as ParamAction<String, Unit>).invoke(input)
            }
            4 -> {
                return ErrorInterceptor.parseResponseBody(carrier as ErrorInterceptor, actionArg as HttpResponse)
            }
            5 -> {
                val router = carrier as SubscriptionRouter
                val payload = actionArg as String?
                val single = (router.view as SubscriptionView).getSubscriptionStatus()
                    .asSingle()
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(UiSchedulers.mainThread())
                // The chain is built in this order: the first callback runs on subscribe, the
                // RouterAction runs at the end, then either the status consumer or the error
                // consumer handles the result. Work runs on the io scheduler and results are
                // delivered on the main scheduler.
                val withSubscribe = SingleCallbackOperator(single, ConsumerWrapper(28, RouterCallback(router, 0)), 1)
                val withFinally = io.reactivex.internal.operators.single.SingleDoFinally(withSubscribe, RouterAction(router, 0))
                val statusConsumer = ConsumerWrapper(29, RouterStatusCallback(router, payload, 0))
                val errorCallback = RouterCallback(router, 1)
                // The disposable is stored in the view's composite, so it is disposed together
                // with the view's other subscriptions.
                val disposable = withFinally.subscribe(statusConsumer, RouterErrorConsumer(0, errorCallback))
                (router.view as SubscriptionView).getPaymentState().add(disposable)
            }
            6 -> {
                (carrier as PresenterHost).callback = actionArg as Action?
            }
            7 -> {
                val handler = carrier as Handler
                val callback = actionArg as ActionCallback
                // The callback runs only while the lock counter is zero. Otherwise the call is
                // skipped entirely, not deferred until later.
                if ((handler.lock as AtomicInt).get() == 0) {
                    callback.invoke()
                }
            }
            8 -> {
                val map = carrier as androidx.collection.ScatterSet<Any?>
                val listener = actionArg as (Any?) -> Unit
                // Every element of the set reaches the listener, in slot order, through the set's
                // own forEach.
                map.forEach { listener(it) }
            }
*/
            // Piece: case 10, constructed by no line of the tree; waits in src/pending/java.
/*
            10 -> {
                val item = actionArg as SettingChooseItem
                (carrier as ParamAction<SettingChooseItem, Unit>).invoke(item)
            }
*/
            // Piece: cases 12 and 14-19, constructed by no line of the tree; wait in src/pending/java.
/*
            12 -> {
                val fileHolder = carrier as FileHolder
                val context = actionArg as Context?
                val separator = PathConstants.SEPARATOR
                // context must be non-null, or this throws before the file is resolved.
                val absolutePath = BufferSecurityExtractor.resolveFile(fileHolder.fileName, context!!).absolutePath
                return ActionParser.parse(absolutePath, false)
            }
            14 -> {
                val itemBinding = carrier as CompilationItemBinding
                val preview = actionArg as CompilationGridPreview
                itemBinding.compilationName.show()
                itemBinding.compilationName.text = preview.filter.displayName
            }
            15 -> {
                val binding = carrier as CompilationGridItemBinding
                val preview = actionArg as CompilationGridPreview
                binding.compilationName.show()
                binding.compilationName.text = preview.filter.displayName
            }
            16 -> {
                carrier as ChannelVariantBBinder
                val iconBinder = actionArg as ViewVariantJ
                val binding = iconBinder.binding as IconOverlayBinding?
                binding?.icon?.setImageResource(R.drawable.ic_placeholder_compilations)
            }
            17 -> {
                val stateHolder = carrier as StateHolder<LazyGridIntervals>
                val gridState = actionArg as androidx.compose.foundation.lazy.grid.LazyGridState
                val value = stateHolder.value
                val keyIndexMap = androidx.compose.foundation.lazy.layout.g_2(gridState.d.f.value, value)
                return GridItemProvider(gridState, value, keyIndexMap)
            }
            18 -> {
                val content = carrier as ItemContent
                val style = actionArg as ItemStyle
                return StyledItem(content, emptyMap(), style)
            }
            19 -> {
                val manager = carrier as PromoBannerManager
                val context = actionArg as Context
                val carrierParam = manager.bannerState
                val repository = manager.settings

                with(carrierParam) {
                    // The reset runs only when some interaction is recorded. The stored counter
                    // and the flag are both cleared, and the repository copy is set to 0 so that
                    // it matches.
                    if (interactionCount != 0 || isShown) {
                        interactionCount = 0
                        repository.savePromoBannerInteraction(0)
                        isShown = false
                        Timber.d("current state: $carrierParam")
                    }
                }

                // This step runs whether or not a reset happened.
                val wm = WorkManagerImpl.getInstance(context)
                wm.b()
            }
*/
            // Piece: cases 21-24, constructed by no line of the tree; waits in src/pending/java.
/*
            21 -> {
                val connection = carrier as Http2Session
                val stream = actionArg as Http2Channel
                try {
                    // Only an IOException from the listener is caught here. In that case the
                    // failure is logged at level 4 and the stream is closed with PROTOCOL_ERROR.
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    PlatformLogger.get().log("Http2Connection.Listener failure for ${connection.connectionName}", 4, e)
                    try {
                        // A failure while closing the stream is dropped, so the original error
                        // stays the one that was logged.
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                        //да можно пропустить
                    }
                }
            }
            22 -> {
                // The reader applies the peer's settings over the stored ones (not clearing them first),
                // acknowledges them and tells the listener through the connection's queue.
                (carrier as SettingsReader).applyAndAckSettings(false, actionArg as ConnectionSettings)
            }
            23 -> {
                val connection = carrier as Http2Session
                val peerSettings = actionArg as ObjectRef<*>
                connection.listener.onSettings(connection, peerSettings.element as ConnectionSettings)
            }
            24 -> {
                val adapterCandidate = carrier as WidgetPreviewAdapter
                val listCandidate = actionArg as ArrayList<*>
                adapterCandidate.submitList(listCandidate as List<com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview>)
            }
*/
            // Piece: case 26, constructed by no line of the tree; waits in src/pending/java.
/*
            26 -> {
                val model = carrier as LivePlaybackViewModel
                val analytics = actionArg as AnalyticsHolder?
                val holder = model.channelZapperFactory
                return ChannelSwitcher(
                    holder.playbackSource,
                    holder.channelChangeListener,
                    analytics,
                    holder.channelChangeResolver
                )
            }
*/
            // Piece: the shared-preferences branch (any other index), constructed by no line of the tree; waits in src/pending/java.
/*
            else -> {
                // Any switchIndex not listed above opens the SharedPreferences file named by
                // actionArg, using mode 0.
                return (carrier as Context).getSharedPreferences(actionArg as String?, 0)
            }
*/
