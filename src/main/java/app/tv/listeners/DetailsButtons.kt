package app.tv.listeners

import androidx.appcompat.widget.AppCompatButton
import app.binding.DetailsBinding
import com.kyivstar.tv.nonmarket.R

/** The play button of the details button panel. */
internal val DetailsBinding.btnPlay: AppCompatButton
    get() = root.findViewById(R.id.btnPlay)
