package media

import app.parcel.QualityType

/**
 * A video quality of unknown source, the third kind beside app.media.item.TrackItem and FileItem;
 * the player-settings proto stores it as QualityTypeEnum.UNDEFINED.
 */
object UndefinedItem : QualityType()
