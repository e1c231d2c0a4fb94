package app.parcel;

/**
 * Where a video quality comes from: one track of the stream (app.media.item.TrackItem) or a
 * downloaded file (app.media.item.FileItem).
 */
public abstract class QualityType {
}
