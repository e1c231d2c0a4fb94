/*
 * Builds TrackInfo messages with one getter and setter pair for each of seven fields; getters read
 * the builder's current instance, and setters hand the value to TrackInfo's static setter of the
 * same name.
 */
package app.di;

public final class MessageBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<TrackInfo, MessageBuilder> {
  public MessageBuilder(TrackInfo instance) {
    super(instance);
  }

  // The field accessors protoc gives a builder; each setter copies the message before it writes.
  public int getIndex() {
    return instance.getIndex();
  }

  /**
   * index and trackIndex are separate int fields, so setting one leaves the other as it was.
   */
  public void setIndex(int value) {
    copyOnWrite();
    TrackInfo.setIndex(instance, value);
  }

  public String getName() {
    return instance.getName();
  }

  public void setName(String value) {
    copyOnWrite();
    TrackInfo.setName(instance, value);
  }

  public boolean getIsSelected() {
    return instance.getIsSelected();
  }

  public void setIsSelected(boolean value) {
    copyOnWrite();
    TrackInfo.setIsSelected(instance, value);
  }

  public int getBitrate() {
    return instance.getBitrate();
  }

  /**
   * Any int is passed on as given, including zero or a negative number; this builder adds no range
   * check.
   */
  public void setBitrate(int value) {
    copyOnWrite();
    TrackInfo.setBitrate(instance, value);
  }

  public tv.oneplusone.player.core.model.VideoResolution getVideoResolution() {
    return instance.getVideoResolution();
  }

  public void setVideoResolution(tv.oneplusone.player.core.model.VideoResolution value) {
    copyOnWrite();
    TrackInfo.setVideoResolution(instance, value);
  }

  public com.ixdezo.tv.QualityTypeEnum getQualityType() {
    return instance.getQualityType();
  }

  public void setQualityType(com.ixdezo.tv.QualityTypeEnum value) {
    copyOnWrite();
    TrackInfo.setQualityType(instance, value);
  }

  public int getTrackIndex() {
    return instance.getTrackIndex();
  }

  public void setTrackIndex(int value) {
    copyOnWrite();
    TrackInfo.setTrackIndex(instance, value);
  }
}
