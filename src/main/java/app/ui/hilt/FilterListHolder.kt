/*
 * Wraps a list of search filter categories as a settings action.
 */
package app.ui.hilt

import settings.SettingsAction
import com.ixdezo.tv.ui.search.model.SearchFilter

class FilterListHolder(val filters: List<SearchFilter.CategoryModel>) :
    SettingsAction
