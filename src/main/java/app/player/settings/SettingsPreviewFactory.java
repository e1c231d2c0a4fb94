/*
 * Turns playback variants into preview rows for the player settings screen. mapTypes yields one
 * type row per non-empty value list, titled through the resource provider by way of typeTitle.
 * mapValues yields one value row per variant of a single type and marks the selected one.
 * mapValues recognises the keys Qualities, AudioTrack, Subtitles and PlaybackSpeeds, and any other
 * key yields an empty list.
 */
package app.player.settings;

import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview;

import app.lambdas.QualityLockProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.media.item.ExoAudioTrack;
import app.media.item.ExoPlayableInfo;
import app.media.item.ExoQuality;
import app.media.item.ExoSubtitle;
import app.media.item.PlaybackSpeedInfo;
import app.playback.settings.SettingsVariants;
import settings.PlaybackSettings;

import resources.ResourceProvider;

public final class SettingsPreviewFactory {
    public final QualityLockProvider valueFormatter;
    public final ResourceProvider resourceProvider;

    public SettingsPreviewFactory(ResourceProvider resourceProvider, QualityLockProvider valueFormatter) {
        this.resourceProvider = resourceProvider;
        this.valueFormatter = valueFormatter;
    }

    public static SettingsPreview.TypePreview createTypePreview(String itemId, String title, List values, boolean lockable, boolean selected) {
        // An empty list becomes null so that no row is built, and mapTypes then drops the type;
        // the list itself must not be null.
        if(values.isEmpty()) {
            values = null;
        }
        return values == null ? null : new SettingsPreview.TypePreview(itemId, title, R.drawable.ic_player_settings_value, selected, lockable);
    }

    public static SettingsPreview.ValuePreview createValuePreview(SettingsPreviewFactory factory, String itemId, String title, boolean selected) {
        // Fails with a NullPointerException when factory is null; the row itself does not depend
        // on the factory.
        factory.getClass();
        return new SettingsPreview.ValuePreview(itemId, title, R.drawable.ic_player_settings_type, false, selected, false, null);
    }

    /** A type row for each offered type, titled by its key. */
    public List<SettingsPreview.TypePreview> mapTypes(Map<String, List<Object>> types) {
        List<SettingsPreview.TypePreview> result = new ArrayList<>();
        for (Map.Entry<String, List<Object>> type : types.entrySet()) {
            // Every type row starts unselected and not lockable.
            SettingsPreview.TypePreview preview = createTypePreview(type.getKey(), resourceProvider.getString(typeTitle(type.getKey())), type.getValue(), false, false);
            if (preview != null) result.add(preview);
        }
        return result;
    }

    private static int typeTitle(String key) {
        // Keys other than the three listed, PlaybackSpeeds included, fall to the playback speed
        // title; a null key throws.
        switch (key) {
            case "Qualities": return R.string.player_settings_quality;
            case "AudioTrack": return R.string.player_settings_audio_track;
            case "Subtitles": return R.string.player_settings_subtitles;
            default: return R.string.player_settings_playback_speed;
        }
    }

    /**
     * The values of the type typeId, each by its name, the one in use selected: the stored subtitle, the others as
     * the variants mark them.
     */
    public List<SettingsPreview.ValuePreview> mapValues(String typeId, SettingsVariants variants, PlaybackSettings selected, ExoPlayableInfo playable) {
        List<SettingsPreview.ValuePreview> result = new ArrayList<>();
        // An unrecognised typeId leaves the list empty.
        switch (typeId) {
            case "Qualities":
                // For qualities, audio tracks and speeds the name serves as both id and title, and
                // the variant itself says whether it is selected.
                for (ExoQuality it : variants.getQualities()) result.add(createValuePreview(this, it.getName(), it.getName(), it.isSelected()));
                break;
            case "AudioTrack":
                for (ExoAudioTrack it : variants.getAudioTracks()) result.add(createValuePreview(this, it.getName(), it.getName(), it.isSelected()));
                break;
            case "Subtitles":
                // Subtitles use their id and title and are selected only when the stored subtitle
                // has the same id: a stored id en selects just the subtitle with id en. With no
                // stored settings or no stored subtitle, none is selected.
                for (ExoSubtitle it : variants.getSubtitles()) result.add(createValuePreview(this, it.getId(), it.getTitle(),
                        selected != null && selected.getSubtitle() != null && it.getId().equals(selected.getSubtitle().getId())));
                break;
            case "PlaybackSpeeds":
                for (PlaybackSpeedInfo it : variants.getPlaybackSpeeds()) result.add(createValuePreview(this, it.getName(), it.getName(), it.isSelected()));
                break;
        }
        return result;
    }
}
