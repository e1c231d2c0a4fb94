/*
 * A leanback card for one profile menu entry. init inflates item_profile_menu_accout and builds a
 * ProfileMenuCardBinding from its three required children; if any id is missing, it fails with a
 * NullPointerException that names it. bind fills the card from a ProfileMenuItem. A user profile
 * gets its own image and an access icon chosen by its access state. A static entry gets one of two
 * built-in drawables, inset by 42 dp of padding, and no access icon. Each bind sets the padding,
 * image, title and icon whatever the item type.
 */
package ui.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.leanback.widget.BaseCardView
import bc.i_2
import bc.u_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.model.StaticMenuId
import menubinding.ProfileMenuCardBinding
import profilemenu.ProfileMenuItem
import profilemenu.StaticProfileMenuItem
import profilemenu.UserProfileMenuItem
import viewext.dp
import views.ViewFinder.findChildViewById as viewId

class ProfileMenuCardView(context: Context) : BaseCardView(context, null as AttributeSet?) {

    val binding: ProfileMenuCardBinding

    init {
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true

        val inflated = LayoutInflater.from(context).inflate(R.layout.item_profile_menu_accout, this, false)
        addView(inflated)

        val accessIcon = viewId<ImageView>(R.id.accessIconImageView, inflated)
            ?: throw missingView(inflated, R.id.accessIconImageView)
        val menuItemImage = viewId<ImageView>(R.id.menuItemImage, inflated)
            ?: throw missingView(inflated, R.id.menuItemImage)
        val profileName = viewId<TextView>(R.id.profileName, inflated)
            ?: throw missingView(inflated, R.id.profileName)
        binding = ProfileMenuCardBinding(inflated as CardView, accessIcon, menuItemImage, profileName, 4)
    }

    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    private fun setCardText(profileMenuItem: ProfileMenuItem) {
        (binding.profileName as TextView).text = profileMenuItem.title
    }

    fun bind(profileMenuItem: ProfileMenuItem) {
        val isDefault = profileMenuItem is StaticProfileMenuItem
        // Example: a static item gets a 42 dp inset on all four sides. A user profile gets 0,
        // which also removes padding left over from an earlier static bind.
        val bgMargin = dp(if (isDefault) 42 else 0)

        (binding.menuItemImage as ImageView).setPadding(bgMargin, bgMargin, bgMargin, bgMargin)
        val requestManager = com.bumptech.glide.b_2.f(binding.root as CardView)

        val isUserProfile = profileMenuItem is UserProfileMenuItem
        // An item that is neither a user profile nor a static item throws
        // NoWhenBranchMatchedException before any image is requested.
        val resId: Any? = if (isUserProfile) {
            profileMenuItem.image
        } else {
            if (!isDefault) {
                throw NoWhenBranchMatchedException()
            }
            // StaticMenuId.valueOf throws IllegalArgumentException for an id with no matching
            // constant. Constants after the first two throw NoWhenBranchMatchedException, so this
            // match depends on the declaration order of StaticMenuId.
            when (StaticMenuId.valueOf(profileMenuItem.id).ordinal) {
                0 -> R.drawable.ic_person_logout
                1 -> R.drawable.ic_profile_create
                else -> throw NoWhenBranchMatchedException()
            }
        }

        val request = requestManager.b(Drawable::class.java).G(resId)
        if (isUserProfile) {
            request.o(bc.n_2.b, u_2(), true)
        } else {
            request.o(bc.n_2.c, i_2(), true)
        }

        request.C(binding.menuItemImage as ImageView)

        setCardText(profileMenuItem)

        // Access states are also matched by ordinal. The first shows the checkmark, the second
        // shows the need-password drawable and the third shows no icon; any later constant throws.
        val accessIcon = if (isUserProfile) {
            when ((profileMenuItem as UserProfileMenuItem).accessState.ordinal) {
                0 -> R.drawable.ic_current_profile_checkmark
                1 -> R.drawable.ic_profile_need_password
                2 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            null
        }

        // When the icon is null, the old image is cleared, so a reused card shows no stale
        // icon.
        if (accessIcon != null) {
            (binding.accessIconImageView as ImageView).setImageResource(accessIcon)
        } else {
            (binding.accessIconImageView as ImageView).setImageDrawable(null)
        }
    }
}
