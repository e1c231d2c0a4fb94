/*
 * Inflates the pinned menu layout, binds its five child views by hand, and redraws them whenever
 * the view model's pinned-item list emits. Views are reached only through binding, which
 * onCreateView fills and onDestroyView clears, so icon updates belong between those two calls. The
 * header entry decides which of the two avatar views is visible, while the other three entries
 * only swap drawable resources.
 */
package com.ixdezo.tv.ui.main.browser.menu.pinned_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import app.ui.binding.IncludedLayoutBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.util.extension.observeFlowCreatedOwner
import base.BaseFragment
import views.ViewFinder as ViewLookup

class PinnedMenuFragment : BaseFragment() {

    /**
     * viewModels creates the view model lazily on first access and scopes it to this fragment.
     */
    private val viewModelDelegate by viewModels<MenuPinnedViewModel>()
    val viewModel: MenuPinnedViewModel get() = viewModelDelegate
    /**
     * Set only after every required child view is found, and reset to null once the view is
     * destroyed.
     */
    private var binding: IncludedLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_pinned_menu_items, container, false)
        // Id of the view looked up last, reported when that view is missing
        var missingId = R.id.pinnedMenuAnonymousAvatar
        // Lookups run in a fixed order and stop at the first missing view; for example, if both
        // avatars exist but pinnedMenuFirsImage does not, missingId still holds
        // pinnedMenuFirsImage at the throw.
        val anonymousAvatar = ViewLookup.findChildViewById(R.id.pinnedMenuAnonymousAvatar, view) as ImageView?
        if (anonymousAvatar != null) {
            missingId = R.id.pinnedMenuAvatar
            val avatar = ViewLookup.findChildViewById(R.id.pinnedMenuAvatar, view) as ShapeableImageView?
            if (avatar != null) {
                missingId = R.id.pinnedMenuFirsImage
                val firstImage = ViewLookup.findChildViewById(R.id.pinnedMenuFirsImage, view) as ImageView?
                if (firstImage != null) {
                    missingId = R.id.pinnedMenuSecondImage
                    val secondImage = ViewLookup.findChildViewById(R.id.pinnedMenuSecondImage, view) as ImageView?
                    if (secondImage != null) {
                        missingId = R.id.pinnedMenuThirdImage
                        val thirdImage = ViewLookup.findChildViewById(R.id.pinnedMenuThirdImage, view) as ImageView?
                        if (thirdImage != null) {
                            // The cast requires the layout's root to be a LinearLayoutCompat; any
                            // other root type throws ClassCastException.
                            val root = view as LinearLayoutCompat
                            binding = IncludedLayoutBinding(
                                root,
                                anonymousAvatar,
                                avatar,
                                firstImage,
                                secondImage,
                                thirdImage,
                                3,
                            )
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the error shows which view is
        // missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views once its view hierarchy is torn
        // down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation uses viewLifecycleOwner rather than the fragment, tying it to this
        // particular view instance.
        viewModelDelegate.pinnedItemsFlow.observeFlowCreatedOwner(viewLifecycleOwner, ::observePinnedIcons)
    }

    private fun observePinnedIcons(pinnedIcons: List<PinnedMenuItem>) {
        // Each emission is a full list handled in order; a view whose entry is absent keeps its
        // previous image.
        pinnedIcons.forEach {
            when (it) {
                is PinnedMenuItem.HeaderItem.AnonymousEnterItem -> {
                    // Both avatar views are toggled so only one shows, even when the header flips
                    // between anonymous and logged-in.
                    binding!!.avatar.visibility = View.GONE
                    binding!!.anonymousAvatar.visibility = View.VISIBLE
                    binding!!.anonymousAvatar.setImageResource(it.icon)
                }
                is PinnedMenuItem.FirstItem -> binding!!.firstImage.setImageResource(it.icon)
                is PinnedMenuItem.SecondItem -> binding!!.secondImage.setImageResource(it.icon)
                is PinnedMenuItem.ThirdItem -> binding!!.thirdImage.setImageResource(it.icon)
                is PinnedMenuItem.HeaderItem.UserItem -> {
                    binding!!.anonymousAvatar.visibility = View.GONE
                    binding!!.avatar.visibility = View.VISIBLE
                    // A user with no avatar gets "" from orEmpty in the view model and falls back
                    // to the default drawable here.
                    if (!it.avatar.isNullOrBlank()) {
                        Glide
                            .with(requireContext())
                            .load(it.avatar)
                            .into(binding!!.avatar)
                    } else {
                        binding!!.avatar.setImageResource(R.drawable.ic_default_user_avater)
                    }
                }
            }
        }
    }
}
