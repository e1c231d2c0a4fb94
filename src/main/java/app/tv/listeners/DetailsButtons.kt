package app.tv.listeners

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.binding.DetailsBinding
import com.kyivstar.tv.nonmarket.R

/** The play button of the details button panel. */
internal val DetailsBinding.btnPlay: AppCompatButton
    get() = root.findViewById(R.id.btnPlay)

// The panel's other views, by the names the info panel's binder (AssetInfoBinder) reads.
internal val DetailsBinding.btnSportEvent: AppCompatButton
    get() = root.findViewById(R.id.btnSportEvent)

internal val DetailsBinding.btnFavorite: AppCompatButton
    get() = root.findViewById(R.id.btnFavorite)

/** The full description ("more info") button. */
internal val DetailsBinding.btnMore: AppCompatButton
    get() = root.findViewById(R.id.btnAssetInfo)

/** The advertising downloads button. */
internal val DetailsBinding.btnDownload: AppCompatButton
    get() = root.findViewById(R.id.btnAdvertisingDownloads)

internal val DetailsBinding.btnLike: AppCompatButton
    get() = root.findViewById(R.id.btnLike)

internal val DetailsBinding.btnDislike: AppCompatButton
    get() = root.findViewById(R.id.btnDislike)

internal val DetailsBinding.btnNotRecommended: AppCompatButton
    get() = root.findViewById(R.id.btnNotRecommended)

internal val DetailsBinding.progressBar: ProgressBar
    get() = root.findViewById(R.id.assetWatchProgress)

internal val DetailsBinding.progressContainer: View
    get() = root.findViewById(R.id.llWatchProgress)

internal val DetailsBinding.tvPlayInfo: TextView
    get() = root.findViewById(R.id.progressIndicatorText)
