package groupcache

import com.ixdezo.android.domain.model.content.ContentGroup

/** The content groups loaded for the open area, in the order the server lists them. */
class ContentGroupsStorage {
    val items: MutableList<ContentGroup> = ArrayList()
}
