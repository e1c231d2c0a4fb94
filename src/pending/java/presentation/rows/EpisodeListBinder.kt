package presentation.rows

// Piece: imports only bind uses; EpisodeListBinder is constructed by no line of the tree, so they wait in src/pending/java.
/*
 import app.adapters.ContentGroupAdapter2
 import binding.TileRowBinding as EpisodesRowBinding
*/
// Piece: imports only bind uses; EpisodeListBinder is constructed by no line of the tree, so they wait in src/pending/java.
/*
 import app.dispatch4.DispatchingLambda
*/
// Piece: imports only bind uses; EpisodeListBinder is constructed by no line of the tree, so they wait in src/pending/java.
/*
 import androidx.recyclerview.widget.RecyclerView
 import app.tv.binding.TileCardHolder
 import app.tv.dispatch.CallbackDispatcher
 import app.widgets.SwitchAction
 import com.kyivstar.tv.nonmarket.R
*/
// Piece: imports only bind uses; EpisodeListBinder is constructed by no line of the tree, so they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
*/
// Piece: imports only bind uses; EpisodeListBinder is constructed by no line of the tree, so they wait in src/pending/java.
/*
 import decoration.TrailingItemDecoration
 import garmenix.AdapterFactory
 import rows.GridWidgetContract
 import rows.TopRow
*/
// Piece: bind (the episode list row), called by no line of the tree: EpisodeListBinder is constructed by no line; waits in src/pending/java.
/*
    /**
     * Casts fail fast with ClassCastException if isSupported and the view factory disagree on the
     * preview or holder type.
     */
    override fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) {
        preview as GridBaseRowPreview<*>
        holder as TileCardHolder

        super.bind(preview, holder, position)

        // May be null when the row has no episode item; the focus callback receives that null.
        val episodeRowPreview = preview.items().filterIsInstance<EpisodeRowPreview>().firstOrNull()

        val gridRowContract = gridRowContract as GridWidgetContract

        // Throws NoSuchElementException if the contract holds no TopRow.
        val topRow = gridRowContract.widgets.filterIsInstance<TopRow>().first()

        // the adapter is cached under one key but reported under another
        val adapter = gridRowContract.adapters.getOrPut("PLAYER_EPISODES_LIST_ADAPTER_ID") {
            // Created once per contract; later binds reuse the cached adapter, so the tag only
            // applies on first creation.
            AdapterFactory.create(
                topRow,
                gridRowContract.gridWidgetContract,
                "EpisodeListAdapterTag"
            )
        } as? ContentGroupAdapter2 ?: return logNullAdapter("EpisodesAdapterId").let { return }

        // A missing binding ends the bind silently after the adapter has already been cached.
        val flWidgetViewBinding = holder.binding as EpisodesRowBinding? ?: return
        with(flWidgetViewBinding) {
            val row = recyclerView
            val margin = row.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border)

            // Replaced on every bind, so only the latest binding receives list updates.
            adapter.onListUpdated = SwitchAction(flWidgetViewBinding, 12)

            setupRowRecycler(
                row,
                adapter,
                position,
                listSize               = 0,
                additionalStartPadding = margin,
                itemDecorator          = TrailingItemDecoration(
                    innerSpacing = row.context.resources.getDimension(R.dimen.padding_12).toInt(),
                    firstItemSpacing = row.context.resources.getDimension(R.dimen.decorator_space).toInt(),
                    callback = CallbackDispatcher(this@EpisodeListBinder, 1)::invoke
                ),
                afterAction            = DispatchingLambda(flWidgetViewBinding, adapter, episodeRowPreview, 18)
            )
            // Title binding runs after attachRow so the row is already wired when the group header
            // is set.
            bindContentGroup(row, rowOpacityView, position, focusFrame, "Episodes")
        }
    }
*/
