/*
 * Builds AudioTrackInfo messages: getters read the builder's current instance, and setters pass
 * the value to the message's static setter for the same field.
 */
package app.di;

public final class AudioTrackInfoBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<AudioTrackInfo, AudioTrackInfoBuilder> {
  public AudioTrackInfoBuilder(AudioTrackInfo instance) {
    super(instance);
  }

  // The field accessors protoc gives a builder; each setter copies the message before it writes.
  public int getIndex() {
    return instance.getIndex();
  }

  public void setIndex(int value) {
    copyOnWrite();
    AudioTrackInfo.setIndex(instance, value);
  }

  public String getLanguageId() {
    return instance.getLanguageId();
  }

  public void setLanguageId(String value) {
    // AudioTrackInfo.setLanguageId calls getClass on the value, so null throws
    // NullPointerException after copyOnWrite has already run; setName behaves the same way.
    copyOnWrite();
    AudioTrackInfo.setLanguageId(instance, value);
  }

  public String getName() {
    return instance.getName();
  }

  public void setName(String value) {
    copyOnWrite();
    AudioTrackInfo.setName(instance, value);
  }

  public tv.oneplusone.player.core.model.AudioTrackType getType() {
    // The message maps stored numbers 0, 1 and 2 to HLS, MEDIA_SOURCE and FILES; any other number,
    // such as 3, reads back as UNRECOGNIZED.
    return instance.getType();
  }

  public void setType(tv.oneplusone.player.core.model.AudioTrackType value) {
    copyOnWrite();
    AudioTrackInfo.setType(instance, value);
  }

  public boolean getIsSelected() {
    return instance.getIsSelected();
  }

  public void setIsSelected(boolean value) {
    copyOnWrite();
    AudioTrackInfo.setIsSelected(instance, value);
  }
}
