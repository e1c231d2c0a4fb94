/*
 * Quality type identified only by its track index, which alone decides equality, hash code and
 * printed form.
 */
package app.media.item;

import app.parcel.QualityType;

public final class TrackItem extends QualityType {
  public final int trackIndex;

  public TrackItem(int trackIndex) {
    this.trackIndex = trackIndex;
  }

  @Override
  public final String toString() {
    return "Track(trackIndex=" + this.trackIndex + ")";
  }

  @Override
  public final int hashCode() {
    // The hash is the index itself, so track 3 hashes to 3, which matches equals comparing only
    // indexes.
    return this.trackIndex;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TrackItem)) {
      return false;
    } else {
      TrackItem otherItem = (TrackItem)other;
      return this.trackIndex == otherItem.trackIndex;
    }
  }
}
