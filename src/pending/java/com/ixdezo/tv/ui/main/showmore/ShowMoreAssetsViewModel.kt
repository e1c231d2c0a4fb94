package com.ixdezo.tv.ui.main.showmore

// Piece: handleFilterChanges (the filter rows of another version of this screen), called by no line of the tree; waits in src/pending/java.
/*
    fun handleFilterChanges(listWithIds: List<WidgetPreviewWithId>, isLocked: Boolean): ArrayList<GridBaseRowPreview<*>> {
        val results = ArrayList<GridBaseRowPreview<*>>()

        // The first element alone decides the row type, and each branch keeps only items of that
        // type, so items of any other type in the list are dropped. An empty list or an unmatched
        // first element returns an empty result.
        when (listWithIds.getOrNull(0)) {
            is CalveVioPreview                           -> {
                val vods = listWithIds.filterIsInstance<CalveVioPreview>()
                val row = GridBaseRowPreview.FilterRowPreview(
                    listOf(FilterRowBasePreview.FilterVodRowPreview(vods)),
                    FilterRowBasePreview.FilterVodRowPreview::class.simpleName ?: "",
                    isLocked = isLocked
                )
                results.add(row)
            }
            is SportEventBasePreview.EventLiveOrRecordPreview, is SportEventBasePreview.RedirectToPreview -> {
                // A list that starts with a RedirectToPreview still keeps only
                // EventLiveOrRecordPreview items, so a list of redirects alone yields a row with
                // an empty event list.
                val evt = listWithIds.filterIsInstance<SportEventBasePreview.EventLiveOrRecordPreview>()
                val row = GridBaseRowPreview.FilterRowPreview(
                    listOf(FilterRowBasePreview.FilterEventRowPreview(ArrayList<Parcelable>(evt))),
                    "EVENT",
                    isLocked = false
                )
                results.add(row)
            }
            is ChannelBasePreview                       -> {
                val ch = listWithIds.filterIsInstance<ChannelBasePreview>()
                val row = GridBaseRowPreview.FilterRowPreview(
                    listOf(FilterRowBasePreview.FilterChannelRowPreview(ArrayList<Parcelable>(ch))),
                    FilterRowBasePreview.FilterChannelRowPreview::class.simpleName ?: "",
                    isLocked = false
                )
                results.add(row)
            }
            is PopularCalveVioPreview                    -> {
                val pop = listWithIds.filterIsInstance<PopularCalveVioPreview>()
                val row = GridBaseRowPreview.FilterRowPreview(
                    listOf(FilterRowBasePreview.FilterVodPopularRowPreview(ArrayList<Parcelable>(pop))),
                    FilterRowBasePreview.FilterVodPopularRowPreview::class.simpleName ?: ""
                )
                results.add(row)
            }
        }
        // A new list is built on every call, so the caller owns the result.
        return results
    }
*/
