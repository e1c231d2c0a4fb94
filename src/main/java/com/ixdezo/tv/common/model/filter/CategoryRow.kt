/*
 * Abstract Leanback `ListRow` base for category rows, created without a header and only through
 * subclasses.
 */
package com.ixdezo.tv.common.model.filter

import androidx.leanback.widget.ListRow

abstract class CategoryRow protected constructor() : ListRow(null)
