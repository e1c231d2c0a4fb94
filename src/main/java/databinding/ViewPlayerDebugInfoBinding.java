// Stand-in for the view binding class generated from res/layout/view_player_debug_info.xml.
package databinding;

import android.view.View;
import android.widget.GridLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.LineChart;
import com.kyivstar.tv.nonmarket.R;

/**
 * Holds the player debug panel's views: four MPAndroidChart line charts and a GridLayout, under a
 * LinearLayoutCompat root. The caller looks them up and passes them to the public constructor.
 */
public final class ViewPlayerDebugInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LineChart lcBandwidth;

    @NonNull
    public final LineChart lcBufferLength;

    @NonNull
    public final LineChart lcBufferSize;

    @NonNull
    public final LineChart lcVideoBitrate;

    @NonNull
    public final GridLayout videoMetadataGrid;

    /**
     * Keeps the references exactly as passed. Nothing here checks for null or checks that the
     * charts are distinct views.
     */
    public ViewPlayerDebugInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull LineChart lcBandwidth, @NonNull LineChart lcBufferLength, @NonNull LineChart lcBufferSize, @NonNull LineChart lcVideoBitrate, @NonNull GridLayout videoMetadataGrid) {
        this.rootView = rootView;
        this.lcBandwidth = lcBandwidth;
        this.lcBufferLength = lcBufferLength;
        this.lcBufferSize = lcBufferSize;
        this.lcVideoBitrate = lcVideoBitrate;
        this.videoMetadataGrid = videoMetadataGrid;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
