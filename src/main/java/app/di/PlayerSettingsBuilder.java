package app.di;

public final class PlayerSettingsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<PlayerSettings, PlayerSettingsBuilder> {
    public PlayerSettingsBuilder(PlayerSettings defaultInstance) {
        super(defaultInstance);
    }

    // The field accessors protoc gives a builder; each setter copies the message before it writes. A null value
    // leaves the field unset, as the settings store's writes expect for a choice the viewer has not made.
    public AudioTrackInfo getAudioTrack() {
        return instance.getAudioTrack();
    }

    public void setAudioTrack(AudioTrackInfo value) {
        if (value == null) return;
        copyOnWrite();
        PlayerSettings.setAudioTrack(instance, value);
    }

    public TrackInfo getQuality() {
        return instance.getQuality();
    }

    public void setQuality(TrackInfo value) {
        if (value == null) return;
        copyOnWrite();
        PlayerSettings.setQuality(instance, value);
    }

    public MetadataItem getSubtitle() {
        return instance.getSubtitle();
    }

    public void setSubtitle(MetadataItem value) {
        if (value == null) return;
        copyOnWrite();
        PlayerSettings.setSubtitle(instance, value);
    }

    public ToggleOption getPlaybackSpeed() {
        return instance.getPlaybackSpeed();
    }

    public void setPlaybackSpeed(ToggleOption value) {
        if (value == null) return;
        copyOnWrite();
        PlayerSettings.setPlaybackSpeed(instance, value);
    }
}
