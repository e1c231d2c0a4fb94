/*
 * Holds an untyped target and an integer kind. When invoked, it casts the target to the type that
 * kind expects and runs one action on it. Kinds 0, 1 and 2 act on channel, adult and kids
 * compilation bindings and are handed to image loads by the widget adapters. Every kind returns
 * Unit except 18, which returns a new ArrayObjectAdapter.
 */
package app.widgets

import app.details.di.DetailsContext
import app.binding.ChannelItemBinding
import app.binding.AdultCompilationBinding as CompilationItemBinding
import app.binding.KidsCompilationBinding as KidsCompilationItemBinding
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginFragment
import com.bumptech.glide.c_2

/** Runs one of several small actions on [target], chosen by [sw]. */
class SwitchAction(
    private val target: Any?,
    private val sw: Int,
) : () -> Any? {
    /**
     * A target of the wrong type for its kind, or a null target, makes the cast throw.
     */
    override fun invoke(): Any? =
        when (sw) {
            0 -> {
                val binding = target as ChannelItemBinding
                c_2.p(binding.channelName)
                binding.logo.setPadding(23, 23, 23, 23)
                Unit
            }
            1 -> {
                c_2.p((target as CompilationItemBinding).compilationName)
                Unit
            }
            2 -> {
                c_2.p((target as KidsCompilationItemBinding).compilationName)
                Unit
            }
            // Reads the value of the details context's lazy row selector provider and builds an
            // ArrayObjectAdapter from the PresenterSelector it yields. The casts throw unless the
            // provider is a Lazy holding a PresenterSelector.
            18 -> androidx.leanback.widget.ArrayObjectAdapter(((target as DetailsContext).rowSelectorProvider as Lazy<*>).value as androidx.leanback.widget.PresenterSelector)
            27 -> {
                (target as QrCodeLoginFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            // No line of the tree constructs this action with another kind.
            else -> throw NoWhenBranchMatchedException()
        }
}
