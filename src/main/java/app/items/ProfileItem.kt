/*
 * List entry for a user profile that passes id, avatar and nickname to ListItem and adds type and
 * state.
 */
package app.items

import menu.MenuItem as ListItem

import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.tv.model.ProfileItemState

data class ProfileItem(
    val profileId: String,
    val avatar: String,
    val nickname: String,
    val type: UserType,
    val state: ProfileItemState
) : ListItem(profileId, avatar, nickname)
