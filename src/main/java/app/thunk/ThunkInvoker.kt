/*
 * Wraps a target and an integer kind as a no-argument function. Each call casts the target to the
 * type that kind expects and runs one fixed action on it. Any other kind throws
 * IllegalArgumentException.
 */
package app.thunk

import databinding.ItemChannelTileBinding as ChannelItemBinding
import com.ixdezo.tv.ui.crew.CastAndCrewViewModel
import app.hilt.home.HostActivity as ActionDialogFragment

class ThunkInvoker(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> {
            val binding = target as ChannelItemBinding
            com.bumptech.glide.c_2.p(binding.channelName)
            binding.container.setPadding(23, 23, 23, 23)
        }
        6 -> {
            val fragment = target as ActionDialogFragment
            // The result is set before dismiss, so it is already recorded when the dialog closes.
            fragment.setPendingResult(
                "OPEN_MENU_DIALOG",
                android.os.Bundle(),
            )
            fragment.dismiss(
            )
        }
        18 -> {
            val vm = target as CastAndCrewViewModel
            vm.loadCrew(2000L)
            // Returned explicitly, so invoke yields Unit whatever loadCrew returns.
            Unit
        }
        else -> throw IllegalArgumentException("ThunkInvoker kind " + kind)
    }
}
