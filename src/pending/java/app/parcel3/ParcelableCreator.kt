package app.parcel3

// Piece: imports of the ParcelableCreator kinds and members that wait fenced below; waits in src/pending/java.
/*
 import android.os.Bundle
*/
// Piece: imports of the ParcelableCreator kinds and members that wait fenced below; waits in src/pending/java.
/*
 import com.lordeLio.dto.assets.CrewResponse
 import com.google.android.gms.internal.measurement.x4_2
 import com.google.android.gms.measurement.internal.zzaf
 import com.google.android.gms.measurement.internal.zzaf as zzah
 import com.google.android.gms.measurement.internal.zzak as zzao
 import com.google.android.gms.measurement.internal.zzbc as zzbe
 import com.google.android.gms.measurement.internal.zzbh as zzbg
 import com.google.android.gms.measurement.internal.zznk as zzoh
 import com.google.android.gms.measurement.internal.zzom
 import com.google.android.gms.measurement.internal.zzoo
 import com.google.android.gms.measurement.internal.zzoq
*/
// Piece: imports of the ParcelableCreator kinds and members that wait fenced below; waits in src/pending/java.
/*
 import com.google.android.gms.measurement.internal.zzok as zzpl
*/
// Piece: imports of the ParcelableCreator kinds and members that wait fenced below; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorTypeUi
 import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorUi
 import com.selletix.presentation.tv.core.xml.transferred.ui.crew.CastAndCrewNavigationData
 import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridViewModelData
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.EpisodeListItemPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.GridAssetInfo
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonItemInfo
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SportEventControlPanelData
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SportEventDetailsAdditionalInfo
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SportEventInfoDataItemPreview
*/
// Piece: imports of the ParcelableCreator kinds and members that wait fenced below; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.CheckMarkerResponse
*/
// Piece: imports of the ParcelableCreator kinds and members that wait fenced below; waits in src/pending/java.
/*
 import com.ixdezo.android.core.objects.SpannableBuilder
 import com.ixdezo.android.domain.model.content.ContentArea
 import com.ixdezo.android.domain.model.play.enums.StreamType
 import com.ixdezo.tv.ui.main.gallery.model.LastSelectedPositionData
*/
// Piece: imports of the ParcelableCreator kinds and members that wait fenced below; waits in src/pending/java.
/*
 import com.brimetec.domain.model.ContentAreaConfig
 import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as ParcelWriter
 import tv.oneplusone.player.core.model.config.buffer.BufferMediaTypeConfig
 import tv.oneplusone.player.core.model.config.live.LiveConfig
 import player.speed.PlaybackSpeedConfigurator.SpeedValue
 import kotlinx.parcelize.parcelableCreator
*/
// Piece: ParcelableCreator kinds 0, 1 (buffer config, VOD additional), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                // The constructor's argument order differs from the read order, so the flag read
                // last is passed first.
                val minForwardDurationMs = parcel.readInt()
                val maxForwardDurationMs = parcel.readInt()
                val bufferSizeInByte = parcel.readInt()
                // Booleans travel as ints: any non-zero value reads as true, and only 0 reads as
                // false.
                val prioritizeTimeOverSize = parcel.readInt() != 0

                BufferMediaTypeConfig(minForwardDurationMs, maxForwardDurationMs, bufferSizeInByte, prioritizeTimeOverSize)
            }
            1 -> {
                val trailerUrl = parcel.readString()
                // The enum is written by name. A null name throws here, and a name with no
                // matching constant throws IllegalArgumentException.
                val streamType = StreamType.valueOf(parcel.readString()!!)
                val seasonNumber = parcel.readInt()
                val episodeNumber = parcel.readInt()
                val lastPlayPosition = parcel.readInt()
                val closingCreditsPosition = parcel.readInt()
                val durationInSec = parcel.readInt()
                val quickShowId = parcel.readString()

                // A count comes first, then that many elements. A count of 0 yields an empty list,
                // not null.
                val seasonsSize = parcel.readInt()
                val seasonList = ArrayList<VodAdditional.Season>(seasonsSize)
                repeat(seasonsSize) {
                    // A null element fails the non-null assertion and aborts the whole read.
                    seasonList.add(parcel.readParcelable(VodAdditional::class.java.classLoader)!!)
                }

                val isLastEpisode = parcel.readInt() != 0
                val isInMyList = parcel.readInt() != 0
                val isDrmRequired = parcel.readInt() != 0
                val aspectRatio = parcel.readString()

                VodAdditional(
                    trailerUrl, streamType, seasonNumber, episodeNumber, lastPlayPosition,
                    closingCreditsPosition, durationInSec, quickShowId, seasonList,
                    isLastEpisode, isInMyList, isDrmRequired, aspectRatio
                )
            }
*/
// Piece: ParcelableCreator kinds 3-6 (crew navigation, live config, grid data, check marker), constructed by no line of the tree; waits in src/pending/java.
/*
            3 -> {
                val crewId = parcel.readString()
                // Of the strings here, only crewType is asserted non-null; crewId and
                // parentContentGroupId may be null.
                val crewType = parcel.readString()!!
                val crew = parcel.readParcelable<CrewResponse>(CastAndCrewNavigationData::class.java.classLoader)!!
                val parentContentGroupId = parcel.readString()

                CastAndCrewNavigationData(crewId, crewType, crew, parentContentGroupId)
            }
            4 -> {
                // A leading int marks presence: 0 means null and no double follows; any other
                // value means a double follows. For example, the ints 1 and then the double 2.5
                // give 2.5, while a single 0 gives null.
                val liveEdgeOffsetMs = if (parcel.readInt() == 0) null else parcel.readDouble()
                val liveWindowDurationMs = parcel.readLong()

                LiveConfig(liveEdgeOffsetMs, liveWindowDurationMs)
            }
            5 -> {
                val contentArea = parcel.readParcelable<ContentArea>(GridViewModelData::class.java.classLoader)!!
                val contentAreaConfig = parcel.readParcelable<ContentAreaConfig>(GridViewModelData::class.java.classLoader)!!

                GridViewModelData(contentArea, contentAreaConfig)
            }
            6 -> {
                // This reads the same count-then-items layout as the list in branch 1, and each
                // item must be non-null.
                val epgChannelAdapterListSize = parcel.readInt()
                val epgChannelAdapterList = ArrayList<EpgChannelAdapterItem>(epgChannelAdapterListSize)
                repeat(epgChannelAdapterListSize) {
                    epgChannelAdapterList.add(parcel.readParcelable(CheckMarkerResponse::class.java.classLoader)!!)
                }
                val focusedItem = parcel.readParcelable<ResponseAdapterItem>(CheckMarkerResponse::class.java.classLoader)!!
                val isCurrentChannelTimeChanged = parcel.readInt() != 0

                CheckMarkerResponse(epgChannelAdapterList, focusedItem, isCurrentChannelTimeChanged)
            }
*/
// Piece: ParcelableCreator kinds 10-28 and else (details meta, grid previews, OTP error, speed value, gallery position, and the Firebase measurement parcelables), constructed by no line of the tree; waits in src/pending/java.
/*
            10 -> {
                val assetId = parcel.readString()
                val assetType = parcel.readString()
                // The same presence marker as in branch 4, but the value that follows is an int.
                val episodeNumber = if (parcel.readInt() == 0) null else parcel.readInt()
                val parentContentProviderId = parcel.readString()
                val parentContentGroupId = parcel.readString()

                AssetDetailsMetaInfo(assetId, assetType, episodeNumber, parentContentProviderId, parentContentGroupId)
            }
            11 -> {
                val gridItem = parcel.readParcelable<EpisodeGridBasePreview>(EpisodeListItemPreview::class.java.classLoader)!!
                val gridPosition = parcel.readInt()

                EpisodeListItemPreview(gridItem, gridPosition)
            }
            12 -> {
                val title = parcel.readString()
                val badge = parcel.readString()
                val description = parcel.readString()
                val mainInfo = parcel.readParcelable<SpannableBuilder>(GridAssetInfo::class.java.classLoader)!!
                val ageRating = parcel.readString()
                val contentActionLabel = parcel.readString()

                GridAssetInfo(title, badge, description, mainInfo, ageRating, contentActionLabel)
            }
            13 -> {
                val seasonName = parcel.readString()
                val isFocused = parcel.readInt() != 0
                val seasonPosition = parcel.readInt()
                // SeasonItemInfo is read inline through its own CREATOR, so no class header or
                // null marker precedes it. The writer must use writeToParcel directly, not
                // writeParcelable.
                val seasonItemInfo = parcelableCreator<SeasonItemInfo>().createFromParcel(parcel)

                SeasonGridPreview(seasonName, isFocused, seasonPosition, seasonItemInfo)
            }
            14 -> {
                val seasonName = parcel.readString()
                val episodeName = parcel.readString()
                val assetNextInfo = parcel.readString()

                SeasonItemInfo(seasonName, episodeName, assetNextInfo)
            }
            15 -> {
                val sportImagesCurrSize = parcel.readInt()
                val sportImagesCurr = ArrayList<Parcelable>(sportImagesCurrSize)

                repeat(sportImagesCurrSize) {
                    sportImagesCurr.add(parcel.readParcelable(SportEventDetailsAdditionalInfo::class.java.classLoader)!!)
                }

                val lastViewedSportImage = parcel.readInt()
                val lastViewedPositionTime = parcel.readInt()

                SportEventDetailsAdditionalInfo(sportImagesCurr, lastViewedSportImage, lastViewedPositionTime)
            }
            16 -> {
                // These three nested objects are read inline in this order through their CREATORs,
                // with no null markers, so none of them can be null.
                val sportEventDetailsTitle = parcelableCreator<GridAssetInfo>().createFromParcel(parcel)
                val sportEventControlData = parcelableCreator<SportEventControlPanelData>().createFromParcel(parcel)
                val additionalInfo = parcelableCreator<SportEventDetailsAdditionalInfo>().createFromParcel(parcel)
                val parentContentId = parcel.readString()

                SportEventInfoDataItemPreview(sportEventDetailsTitle, sportEventControlData, additionalInfo, parentContentId)
            }
            17 -> {
                val error = parcel.readParcelable<OtpErrorTypeUi>(OtpErrorUi::class.java.classLoader)!!
                // Action values are Java-serialized. A null or non-Action value fails the cast.
                val onErrorButtonClicked = parcel.readSerializable() as Function0<Any?>
                val onClose = parcel.readSerializable() as Function0<Any?>

                OtpErrorUi(error, onErrorButtonClicked, onClose)
            }
            18 -> {
                SpeedValue.valueOf(parcel.readString()!!)
            }
            19 -> {
                val rowPosition = parcel.readInt()
                val itemPosition = parcel.readInt()

                LastSelectedPositionData(rowPosition, itemPosition)
            }
            20 -> {
                // From here on, branches read the field-tagged layout of the Google Play services
                // measurement classes. M reads the object header and returns the end position, the
                // loop consumes fields until that position, and o checks that reading stopped
                // exactly there.
                val validate = x4_2.M(parcel)
                var intValue = 0
                var elapsedRealtime: Long = 0
                var uptimeMillis: Long = 0
                while (parcel.dataPosition() < validate) {
                    val header = parcel.readInt()
                    // The low 16 bits of each field header hold the field id, so ids can arrive in
                    // any order. A field that is absent keeps the default set above it.
                    when (header and 65535) {
                        1 -> elapsedRealtime = x4_2.D(parcel, header)
                        2 -> intValue = x4_2.C(parcel, header)
                        3 -> uptimeMillis = x4_2.D(parcel, header)
                        else -> x4_2.H(parcel, header)
                    }
                }
                x4_2.o(parcel, validate)
                // The constructor order differs from the field ids: id 2 is passed first.
                zzaf(intValue, elapsedRealtime, uptimeMillis)
            }
            21 -> {
                zzah.CREATOR.createFromParcel(parcel)
            }
            22 -> {
                val validate = x4_2.M(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < validate) {
                    val header = parcel.readInt()
                    // This reads the same field-id rule as the when branches, written as a char
                    // comparison. Only id 1 carries data, and every other field is skipped.
                    if ((header and 65535).toChar() != '\u0001') {
                        x4_2.H(parcel, header)
                        continue
                    }
                    // If id 1 appears twice, the later bundle wins.
                    bundle = x4_2.h(parcel, header)
                }
                x4_2.o(parcel, validate)
                zzao(bundle)
            }
            23 -> {
                zzbe.CREATOR.createFromParcel(parcel)
            }
            24 -> {
                val validate = x4_2.M(parcel)
                var firstString: String? = null
                var uptimeMillis: Long = 0
                var secondString: String? = null
                var bundleData: zzbe? = null
                while (parcel.dataPosition() < validate) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        2 -> firstString = x4_2.j(parcel, header)
                        // The nested zzbe is read through its CREATOR from the field's payload.
                        3 -> bundleData = x4_2.i(parcel, header, zzbe.CREATOR) as zzbe?
                        4 -> secondString = x4_2.j(parcel, header)
                        5 -> uptimeMillis = x4_2.D(parcel, header)
                        else -> x4_2.H(parcel, header)
                    }
                }
                x4_2.o(parcel, validate)
                zzbg(firstString, bundleData, secondString, uptimeMillis)
            }
            25 -> {
                zzoh.CREATOR.createFromParcel(parcel)
            }
            26 -> {
                val validate = x4_2.M(parcel)
                var bytes: ByteArray? = null
                var elapsedRealtime: Long = 0
                var uptimeMillis: Long = 0
                var firstString: String? = null
                var intValue = 0
                var bundle: Bundle? = null
                var secondString: String? = null
                while (parcel.dataPosition() < validate) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        1 -> elapsedRealtime = x4_2.D(parcel, header)
                        2 -> {
                            // A size of 0 means the field was written as null, so no array is read
                            // and the position is left unchanged.
                            val size = x4_2.E(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                bytes = null
                            } else {
                                bytes = parcel.createByteArray()
                                // The position is moved to the field's declared end, not left
                                // wherever createByteArray stopped, so padding or extra data
                                // inside the field cannot shift the next header.
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        3 -> firstString = x4_2.j(parcel, header)
                        4 -> bundle = x4_2.h(parcel, header)
                        5 -> intValue = x4_2.C(parcel, header)
                        6 -> uptimeMillis = x4_2.D(parcel, header)
                        7 -> secondString = x4_2.j(parcel, header)
                        else -> x4_2.H(parcel, header)
                    }
                }
                x4_2.o(parcel, validate)
                zzom(elapsedRealtime, bytes, firstString, bundle, intValue, uptimeMillis, secondString)
            }
            27 -> {
                val validate = x4_2.M(parcel)
                var list: ArrayList<Int>? = null
                while (parcel.dataPosition() < validate) {
                    val header = parcel.readInt()
                    if ((header and 65535).toChar() != '\u0001') {
                        x4_2.H(parcel, header)
                        continue
                    }
                    // The payload is an element count followed by that many ints. A field size of
                    // 0 gives a null list rather than an empty one.
                    val size = x4_2.E(parcel, header)
                    val dataPosition = parcel.dataPosition()
                    if (size == 0) {
                        list = null
                    } else {
                        val values = ArrayList<Int>()
                        val count = parcel.readInt()
                        var index = 0
                        while (index < count) {
                            values.add(parcel.readInt())
                            index++
                        }
                        // As in branch 26, the position jumps to the declared end of the field
                        // after the values are read.
                        parcel.setDataPosition(dataPosition + size)
                        list = values
                    }
                }
                x4_2.o(parcel, validate)
                zzoo(list)
            }
            28 -> {
                val validate = x4_2.M(parcel)
                var list: ArrayList<zzom>? = null
                while (parcel.dataPosition() < validate) {
                    val header = parcel.readInt()
                    if ((header and 65535).toChar() != '\u0001') {
                        x4_2.H(parcel, header)
                        continue
                    }
                    // l reads a typed list of zzom, each built by branch 26's layout through
                    // zzom.CREATOR.
                    list = x4_2.l(parcel, header, zzom.CREATOR)
                }
                x4_2.o(parcel, validate)
                zzoq(list)
            }
            else -> {
                zzpl.CREATOR.createFromParcel(parcel)
            }
*/
// Piece: ParcelableCreator arrays of kinds 0, 1, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> arrayOfNulls<BufferMediaTypeConfig>(size)
            1 -> arrayOfNulls<VodAdditional>(size)
*/
// Piece: ParcelableCreator arrays of kinds 3-6, constructed by no line of the tree; waits in src/pending/java.
/*
            3 -> arrayOfNulls<CastAndCrewNavigationData>(size)
            4 -> arrayOfNulls<LiveConfig>(size)
            5 -> arrayOfNulls<GridViewModelData>(size)
            6 -> arrayOfNulls<CheckMarkerResponse>(size)
*/
// Piece: ParcelableCreator arrays of kinds 10-28 and else, constructed by no line of the tree; waits in src/pending/java.
/*
            10 -> arrayOfNulls<AssetDetailsMetaInfo>(size)
            11 -> arrayOfNulls<EpisodeListItemPreview>(size)
            12 -> arrayOfNulls<GridAssetInfo>(size)
            13 -> arrayOfNulls<SeasonGridPreview>(size)
            14 -> arrayOfNulls<SeasonItemInfo>(size)
            15 -> arrayOfNulls<SportEventDetailsAdditionalInfo>(size)
            16 -> arrayOfNulls<SportEventInfoDataItemPreview>(size)
            17 -> arrayOfNulls<OtpErrorUi>(size)
            18 -> arrayOfNulls<SpeedValue>(size)
            19 -> arrayOfNulls<LastSelectedPositionData>(size)
            20 -> arrayOfNulls<zzaf>(size)
            21 -> arrayOfNulls<zzah>(size)
            22 -> arrayOfNulls<zzao>(size)
            23 -> arrayOfNulls<zzbe>(size)
            24 -> arrayOfNulls<zzbg>(size)
            25 -> arrayOfNulls<zzoh>(size)
            26 -> arrayOfNulls<zzom>(size)
            27 -> arrayOfNulls<zzoo>(size)
            28 -> arrayOfNulls<zzoq>(size)
            else -> arrayOfNulls<zzpl>(size)
*/
// Piece: ParcelableCreator's Firebase measurement writers, which no line of the tree calls; waits in src/pending/java.
/*
    companion object {

        @JvmStatic
        fun writeUserProperty(userProperty: zzpl, parcel: Parcel) {
            userProperty.writeToParcel(parcel, 0)
        }

        @JvmStatic
        fun writeEvent(event: zzbg, parcel: Parcel, flags: Int) {
            event.writeToParcel(parcel, flags)
        }
    }
*/
