/*
 * Receives one season's episode list and, when it is not empty, records it in the player view
 * model: season progress, the episodes map in the playback holder, and the episode row for the
 * given page. An empty list changes nothing.
 */
package app.vod.player;

import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentViewModel;

import app.tv.season.SeasonGridBuilder;
import app.version.Unit;
import kotlin.jvm.functions.Function1;
import playback.state.PlaybackDataHolder;
import updates.StateUpdater;

import java.util.LinkedHashMap;
import java.util.List;

public final class PageAppendAction implements Function1 {
    public final boolean replace;
    public final VodPlayerContentViewModel viewModel;
    public final int position;
    public final int page;

    public PageAppendAction(VodPlayerContentViewModel viewModel, int position, int page, boolean replace) {
        this.viewModel = viewModel;
        this.position = position;
        this.page = page;
        this.replace = replace;
    }

    @Override
    public final Object invoke(Object obj) {
        List episodes = (List) obj;
        if (!episodes.isEmpty()) {
            SeasonGridBuilder gridBuilder = viewModel.gridBuilder;
            PlaybackDataHolder holder = viewModel.vodPlayerInfoHolder;
            gridBuilder.setSeasonProgress(position, episodes.size());
            // The copy gets the new entry, replacing any list under this position, and the earlier
            // map stays untouched; for example, position 2 with 12 episodes sets progress (2, 12)
            // and key 2.
            LinkedHashMap t = new LinkedHashMap(holder.mode.episodes);
            t.put(position, episodes);
            holder.mode = StateUpdater.update(holder.mode, t);
            viewModel.updateEpisodeListRow(page, episodes, replace);
        }
        return Unit.INSTANCE;
    }
}
