/*
 * Models the entries a menu can show as one sealed hierarchy. Each entry carries a selection flag,
 * a ContentArea and a fixed MenuPositionKey. MenuPreview subtypes sit at BOTTOM and derive their
 * id from the area's uuid. Icon and profile previews sit at TOP and take their id from the caller.
 * EmptyMenuPreview is the single EMPTY entry and has a constant id. The two placeholder objects
 * are built on synthetic ContentArea values, and every subtype is Parcelize so it can be passed in
 * a Parcel.
 */
package tv.oneplusone.ui.menu.ui.model

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import kotlinx.parcelize.Parcelize

sealed class MenuItemPreview(
	open val isSelected: Boolean,
	open val contentArea: ContentArea,
	val position: MenuPositionKey
) : WidgetPreviewWithId {

	abstract class MenuPreview(override val contentArea: ContentArea, override val isSelected: Boolean) :
		MenuItemPreview(isSelected, contentArea, MenuPositionKey.BOTTOM) {
		/**
		 * final prevents subtypes from overriding the id. Two previews of the same area therefore
		 * always share an id.
		 */
		final override val id: String get() = contentArea.uuid

		@Parcelize
		data class ContentAreaMenuPreview(
			override val contentArea: ContentArea,
			override val isSelected: Boolean,
			val headerName: String,
			val needRequestContentAreaInfo: Boolean = true,
			val contentGroupId: String = ""
		) : MenuPreview(contentArea, isSelected)

		/**
		 * A placeholder whose id comes from its synthetic area's uuid, like every other
		 * MenuPreview.
		 */
		@Parcelize
		data object TransparentPreview : MenuPreview(
			ContentArea(
				"", "TransparentItem", "", -1, "null", null, "", null, ContentArea.Type.SYNTHETIC,
				false, false, LandingPageStatus.UNKNOWN, false
			),
			false
		)
	}

	/**
	 * Extends the root directly instead of MenuPreview, so its id is a fixed string rather than
	 * the area's uuid, and its position is EMPTY.
	 */
	@Parcelize
	data object EmptyMenuPreview : MenuItemPreview(
		false,
		ContentArea(
			"", "", "", -1, "null", null, "", null, ContentArea.Type.SYNTHETIC,
			false, false, LandingPageStatus.UNKNOWN, false
		), MenuPositionKey.EMPTY
	) {
		override val id: String
			get() = "EmptyMenuPreview"
	}

	/**
	 * Unlike MenuPreview, this type takes its id as a constructor argument, so it may differ from
	 * contentArea.uuid.
	 */
	@Parcelize
	data class ContentAreaWithIconPreview(
		override val contentArea: ContentArea,
		val headerName: String,
		val icon: Int,
		override val isSelected: Boolean,
		override val id: String
	) : MenuItemPreview(isSelected, contentArea, MenuPositionKey.TOP)

	@Parcelize
	data class UserProfilePreview(
		override val contentArea: ContentArea,
		val userImage: String,
		val userName: String,
		val itemType: ProfileMenuItemType,
		override val isSelected: Boolean,
		override val id: String
	) : MenuItemPreview(isSelected, contentArea, MenuPositionKey.TOP)

	@Parcelize
	data class AnonymousProfilePreview(
		override val contentArea: ContentArea,
		val itemType: ProfileMenuItemType,
		val headerName: String,
		override val isSelected: Boolean,
		override val id: String
	) : MenuItemPreview(isSelected, contentArea, MenuPositionKey.TOP)
}
