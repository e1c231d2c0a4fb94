/*
 * Shows a player debug panel: a grid of current video metadata and four rolling line charts for
 * buffer size, buffer length, bandwidth and video bitrate. The init block inflates the layout and
 * builds the binding. initializeConfigs must then run once to store each chart's config and style
 * its chart, and every update*Chart call made before that throws. Each chart owns a
 * DebugChartState whose buffer keeps the newest points, up to the config's windowsSize.
 * updateChart filters, appends, trims and redraws from that buffer through buildLineData.
 */
package tv.oneplusone.player.debug.panel

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.chart.DebugChartConfig
import app.chart.DebugChartState
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.kyivstar.tv.nonmarket.R
import databinding.ViewPlayerDebugInfoBinding
import kotlin.properties.Delegates
import app.chart.ValueLabelFormatter
import timber.log.Timber
import tv.oneplusone.player.core.helpers.debug.model.DebugVideoMetadata
import app.tvplatform.ViewUtils
import kotlin.math.abs

public class DebugPlayerView(
    context: Context,
    attr: AttributeSet?,
) : FrameLayout(context, attr, 0, 0) {
    /**
     * Assigned once in the init block; Delegates.notNull throws IllegalStateException if it is
     * read earlier.
     */
    private var binding: ViewPlayerDebugInfoBinding by Delegates.notNull()

    /**
     * Only initializeConfigs sets the configs, and reading one before that throws
     * IllegalStateException while the update*Chart arguments are evaluated.
     */
    private var bufferSizeConfig: DebugChartConfig by Delegates.notNull()
    private var bufferLengthConfig: DebugChartConfig by Delegates.notNull()
    private var bandwidthConfig: DebugChartConfig by Delegates.notNull()
    private var videoBitrateConfig: DebugChartConfig by Delegates.notNull()

    /**
     * Per-chart rolling state: buffer holds (x, y) points with x as Long, and redrawCounter counts
     * the points added since the last redraw.
     */
    private val bufferSizeEntries = DebugChartState()
    private val bufferLengthEntries = DebugChartState()
    private val bandwidthEntries = DebugChartState()
    private val videoBitrateEntries = DebugChartState()

    private var initialized = false

    /**
     * Styles one chart from its config by setting legend, left-axis, x-axis and description
     * properties; the legend gets an EMPTY form and TOP, CENTER alignment.
     */
    private fun configureChart(chart: LineChart, config: DebugChartConfig) {
        chart.legend.e = Color.WHITE
        val axisLeft = chart.w0
        axisLeft.t = true
        axisLeft.w = 0f

        axisLeft.x = abs(axisLeft.v - axisLeft.w)
        // Only a config with dynamicAxis false writes config.maxValue onto the left axis and
        // recomputes x from it; for example, maxValue 8000 with w at 0 gives v = 8000 and x =
        // 8000.
        if (!config.dynamicAxis) {
            val maxValue = config.maxValue.toFloat()
            axisLeft.u = true
            axisLeft.v = maxValue

            axisLeft.x = abs(axisLeft.v - axisLeft.w)
        }
        axisLeft.A = 20f
        axisLeft.g = Color.WHITE
        axisLeft.e = Color.WHITE

        chart.xAxis.a = false
        chart.description.a = true
        chart.description.e = Color.WHITE
        chart.x0.a = false

        chart.legend.k = Legend.LegendForm.EMPTY
        chart.legend.h = Legend.LegendVerticalAlignment.TOP
        chart.legend.g = Legend.LegendHorizontalAlignment.CENTER
    }

    /**
     * Stores the four configs and styles the four charts, then sets initialized.
     */
    public fun initializeConfigs(
        bufferSize: DebugChartConfig,
        bufferLength: DebugChartConfig,
        bandwidth: DebugChartConfig,
        videoBps: DebugChartConfig,
    ) {
        this.bufferSizeConfig = bufferSize
        this.bufferLengthConfig = bufferLength
        this.bandwidthConfig = bandwidth
        this.videoBitrateConfig = videoBps

        configureChart(binding.lcBufferSize, bufferSize)
        configureChart(binding.lcBufferLength, bufferLength)
        configureChart(binding.lcBandwidth, bandwidth)
        configureChart(binding.lcVideoBitrate, videoBps)

        initialized = true
    }

    /**
     * Removes all rows before adding new ones, so repeated calls replace the metadata instead of
     * appending to it.
     */
    public fun updateVideoMetadata(videoMetadata: DebugVideoMetadata) {
        val logger = Timber.Forest
        logger.tag("PLAYER_DEBUG_VIEW")
        logger.d("updateVideoMetadata: $videoMetadata")

        val videoMetadataGrid = binding.videoMetadataGrid
        videoMetadataGrid.removeAllViews()

        addMetadataRow(videoMetadataGrid, "TrackId", videoMetadata.currentTrack.toString())
        addMetadataRow(videoMetadataGrid, "Resolution", videoMetadata.videoResolution)
        // Divides by one million, so 4_500_000 becomes "4.50 Mbps"; format uses the default
        // locale, so the decimal separator can differ between devices.
        addMetadataRow(videoMetadataGrid, "Bitrate", "%.2f Mbps".format(videoMetadata.bitrate / 1_000_000f))
        addMetadataRow(videoMetadataGrid, "VideoCodec", videoMetadata.codec)
        addMetadataRow(videoMetadataGrid, "Decoder", videoMetadata.decoder)
        addMetadataRow(videoMetadataGrid, "DroppedFrame", videoMetadata.countDroppedFrames.toString())
        addMetadataRow(videoMetadataGrid, "Speed", videoMetadata.playerSpeed.toString())
    }

    /**
     * Adds two views per call, a bold label and then its value, and the grid's column setup from
     * the layout decides how they pair into rows.
     */
    private fun addMetadataRow(grid: GridLayout, label: String, value: String) {
        val labelView = TextView(grid.context).apply {
            text = label
            setTypeface(null, Typeface.BOLD)
        }

        val valueView = TextView(grid.context).apply {
            text = value
        }

        grid.addView(labelView)
        grid.addView(valueView)
    }

    private fun updateChart(
        chart: LineChart,
        entriesToAppend: DebugChartState,
        config: DebugChartConfig,
        entries: List<Pair<Float, Float>>,
        descText: String,
    ) {
        if (!initialized) {
            val message = "Is not initialized"
            throw IllegalStateException(message)
        }

        // Drops any point whose x or y is exactly 0f; if every point is dropped, nothing is
        // buffered and the redraw below is skipped.
        val errors = entries.filterNot { it.first == 0f || it.second == 0f }

        val newEntries = errors.map { (valueMin, valueMax) ->
            Entry(valueMin, valueMax)
        }

        // x is truncated when buffered, so 12.7f is stored as 12 and is redrawn as 12.0f.
        entriesToAppend.buffer.addAll(newEntries.map { it.x.toLong() to it.y })
        entriesToAppend.redrawCounter += newEntries.size

        // Removes the oldest points from the front to keep at most windowsSize; with 103 buffered
        // and windowsSize 100, the first 3 go.
        val countToRemove = entriesToAppend.buffer.size - config.windowsSize
        if (countToRemove > 0) {
            entriesToAppend.buffer.subList(0, countToRemove).clear()
        }

        // descText is applied on every call, even when the redraw below is skipped.
        chart.description.f = descText
        // Any new point since the last redraw rebuilds the chart data from the whole buffer, and
        // the counter then resets to 0.
        if (entriesToAppend.redrawCounter >= 1) {
            chart.data = buildLineData(
                data = entriesToAppend.buffer.map { Entry(it.first.toFloat(), it.second) },
                description = config.name,
            )
            chart.invalidate()
            entriesToAppend.redrawCounter = 0
        }
    }

    /**
     * The description comes from the first pair's y, taken before the zero filter, and an empty
     * list throws NoSuchElementException here.
     */
    public fun updateBufferSizeChart(
        errors: List<Pair<Float, Float>>,
        valueFormatter: ValueLabelFormatter,
    ) {
        updateChart(
            chart = binding.lcBufferSize,
            entriesToAppend = bufferSizeEntries,
            config = bufferSizeConfig,
            entries = errors,
            descText = valueFormatter.getFormattedValue(errors.first().second),
        )
    }

    public fun updateBufferLengthChart(
        errors: List<Pair<Float, Float>>,
        valueFormatter: ValueLabelFormatter,
    ) {
        updateChart(
            chart = binding.lcBufferLength,
            entriesToAppend = bufferLengthEntries,
            config = bufferLengthConfig,
            entries = errors,
            descText = valueFormatter.getFormattedValue(errors.first().second),
        )
    }

    /**
     * Does not read errors.first(), so an empty list just leaves this chart unchanged.
     */
    public fun updateVideoBitrateChart(
        errors: List<Pair<Float, Float>>,
        valueFormatter: ValueLabelFormatter,
    ) {
        updateChart(
            chart = binding.lcVideoBitrate,
            entriesToAppend = videoBitrateEntries,
            config = videoBitrateConfig,
            entries = errors,
            descText = "",
        )
    }

    public fun updateBandwidthChart(
        errors: List<Pair<Float, Float>>,
        valueFormatter: ValueLabelFormatter,
    ) {
        updateChart(
            chart = binding.lcBandwidth,
            entriesToAppend = bandwidthEntries,
            config = bandwidthConfig,
            entries = errors,
            descText = valueFormatter.getFormattedValue(errors.first().second),
        )
    }

    /**
     * Inflates without attaching, looks up every required child by ID, builds the binding and only
     * then adds the root; a missing view throws NullPointerException that names its resource.
     */
    init {
        val root = LayoutInflater.from(context).inflate(
            R.layout.view_player_debug_info,
            this, false
        )
        val id = R.id.lcBandwidth
        val barChart1 = ViewUtils.findChildViewById(id, root)
        if (barChart1 == null) {
            val name = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val barChart2 = barChart1 as LineChart
        val id1 = R.id.lcBufferLength
        val barChart3 = ViewUtils.findChildViewById(id1, root)
        if (barChart3 == null) {
            val name1 = root.resources.getResourceName(id1)
            throw NullPointerException("Missing required view with ID: ".plus(name1))
        }
        val barChart4 = barChart3 as LineChart
        val id2 = R.id.lcBufferSize
        val barChart5 = ViewUtils.findChildViewById(id2, root)
        if (barChart5 == null) {
            val name2 = root.resources.getResourceName(id2)
            throw NullPointerException("Missing required view with ID: ".plus(name2))
        }
        val answerChart = barChart5 as LineChart
        val id3 = R.id.lcVideoBitrate
        val barChart6 = ViewUtils.findChildViewById(id3, root)
        if (barChart6 == null) {
            val name3 = root.resources.getResourceName(id3)
            throw NullPointerException("Missing required view with ID: ".plus(name3))
        }
        val answerChart1 = barChart6 as LineChart
        val id4 = R.id.videoMetadata
        val textView = ViewUtils.findChildViewById(id4, root)
        if (textView == null) {
            val name4 = root.resources.getResourceName(id4)
            throw NullPointerException("Missing required view with ID: ".plus(name4))
        }
        val tV = textView as TextView
        val id5 = R.id.videoMetadataGrid
        val gridLayout = ViewUtils.findChildViewById(id5, root)
        if (gridLayout == null) {
            val name5 = root.resources.getResourceName(id5)
            throw NullPointerException("Missing required view with ID: ".plus(name5))
        }
        // The root must be a LinearLayoutCompat or the cast throws ClassCastException; the charts
        // are passed in the order bandwidth, buffer length, buffer size, video bitrate, followed
        // by the grid.
        binding = ViewPlayerDebugInfoBinding(
            (root as LinearLayoutCompat),
            barChart2,
            barChart4,
            answerChart,
            answerChart1,
            (gridLayout as GridLayout),
        )
        addView(root)
    }
}

/**
 * Wraps the buffered points in a single-series LineData labelled with the config name.
 */
private fun buildLineData(
    data: List<Entry>,
    description: String,
): LineData {
    val lineDataSet = buildLineDataSet(
        entries = data,
        description = description,
    )

    return LineData(lineDataSet)
}

/**
 * Styles the series with no value labels, linear segments, a filled area, a blue colour and 2f
 * circles without holes at each point.
 */
private fun buildLineDataSet(
    entries: List<Entry>,
    description: String,
): LineDataSet {
    val lineDataSet1 = LineDataSet(entries, description)

    lineDataSet1.setDrawValues(false)
    lineDataSet1.mode = LineDataSet.Mode.LINEAR
    lineDataSet1.cubicIntensity = 0.5f
    lineDataSet1.setDrawCircleHole(false)
    lineDataSet1.circleRadius = 2.0f
    lineDataSet1.setDrawFilled(true)
    lineDataSet1.color = Color.BLUE

    return lineDataSet1
}
