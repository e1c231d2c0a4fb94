/*
 * Runs one of several small actions chosen by switchId, reading its inputs from the two untyped
 * fields first and second. invoke casts those fields to the types the chosen branch expects,
 * performs the action and returns Unit. A caller must pair each id with arguments of the matching
 * types, or invoke throws ClassCastException. An id with no branch throws
 * NoWhenBranchMatchedException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package m0

import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.LayoutCallback
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import solretix.PreviewViewHolder as CompilationViewHolder
import databinding.ItemChannelTileBinding
import databinding.ItemCompilationBinding

class DispatchLambda(
    @JvmField val switchId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {


    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.switchId) {
            0 -> {
                val newValue = first as androidx.compose.ui.text.input.TextFieldValue
                val state = second as androidx.compose.runtime.MutableState<androidx.compose.ui.text.input.TextFieldValue>
                // The state is written only when the selection or the composition differs, so an
                // equal value does not trigger a redundant state write.
                if (newValue.selection != state.value.selection ||
                    newValue.composition != state.value.composition
                ) {
                    state.value = newValue
                }
                return Unit
            }


            6 -> {
                val peltaVioContentGroupsFragment = first as PeltaVioContentGroupsFragment
                val constraintLayout = second as ConstraintLayout
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent, and the cast then requires that parent to be a PeltaVioFragment.
                val peltaVioFragment = peltaVioContentGroupsFragment.requireParentFragment() as PeltaVioFragment
                // The callback wraps the layout and is registered with the parent's navigator,
                // which must also be a HomeContentNavigation for the cast to succeed.
                val callback = LayoutCallback(constraintLayout, 4)
                (peltaVioFragment.homeNavigator as HomeContentNavigation).registerCallback(callback)
                return Unit
            }


            13 -> {
                val context = first as Context
                val textClassification = second as TextClassification
                // Both arguments go straight to the Compose helper, and a wrong type in either
                // field fails its cast before the helper is called.
                androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28.sendLegacyIntent(context, textClassification)
                return Unit
            }


            15 -> {
                // Only second is read in this branch, and first is ignored.
                val holder = second as CompilationViewHolder
                // A null binding skips the placeholder, while a binding of another type fails the
                // cast.
                val binding = holder.binding as ItemCompilationBinding?
                binding?.poster?.setImageResource(R.drawable.ic_placeholder_compilations)
                return Unit
            }


            17 -> {
                val binding = first as ItemChannelTileBinding
                val channelBasePreview = second as ChannelBasePreview
                com.bumptech.glide.c_2.F(binding.channelName)
                // The preview must be a ChannelPreview, or the cast throws ClassCastException.
                binding.channelName.text = (channelBasePreview as ChannelBasePreview.ChannelPreview).channelName
                binding.container.setPadding(0, 0, 0, 0)
                return Unit
            }


            else -> throw NoWhenBranchMatchedException()
        }
    }
}
