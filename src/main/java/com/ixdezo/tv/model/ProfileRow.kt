/*
 * Leanback list row that pairs a header with an adapter, adding no behavior.
 */
package com.ixdezo.tv.model

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class ProfileRow(headerItem: HeaderItem, adapter: ObjectAdapter) : ListRow(headerItem, adapter)
