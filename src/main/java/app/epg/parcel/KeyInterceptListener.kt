package app.epg.parcel

import android.view.KeyEvent
import androidx.leanback.widget.BaseGridView
import perf.TraceSection
import perf.Tracer
import tracing.AppFlowTracerHolder

/**
 * Times the channel list's key handling: a key press opens a trace section that its release
 * closes. The key is never consumed.
 */
class KeyInterceptListener(
    private val flowTracers: AppFlowTracerHolder,
    private val tracer: Tracer
) : BaseGridView.OnKeyInterceptListener {

    private var section: TraceSection? = null

    override fun onInterceptKeyEvent(event: KeyEvent): Boolean {
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                if (section == null && tracer.enabled) {
                    section = tracer.beginSection("epg_channels_key")
                }
            }
            KeyEvent.ACTION_UP -> {
                section?.stop()
                section = null
            }
        }
        return false
    }
}
