/*
 * Turns a Firestore document's field map into a TVDecreaseSpeedFirestoreResponse of playback-speed
 * windows per asset. The interface override copies the map into a HashMap and passes it to the
 * overload. The overload walks device_type, then asset id, then a list of setting maps. Only the
 * "Unknown" device type is kept, and an empty document gives a response with both fields null.
 */
package remote.playback

import com.google.firebase.Timestamp
import domain.decreasespeed.DecreasePlaybackSpeedSetting
import domain.decreasespeed.DecreaseSpeedAsset
import domain.decreasespeed.DeviceType2
import domain.decreasespeed.TVDecreaseSpeedFirestoreResponse
import tv.oneplusone.firestore.core.gateway.FirestoreDataParser

class RemoteDataParser : FirestoreDataParser<TVDecreaseSpeedFirestoreResponse> {
    override val collectionPath: String = "test_decrease_playback_speed_audience"

    /**
     * The document id becomes the response's deviceId.
     */
    override fun parseRemoteData(documentId: String, data: Map<String, Any>): TVDecreaseSpeedFirestoreResponse =
        parseRemoteData(documentId, HashMap(data))

    fun parseRemoteData(
        deviceId: String,
        remoteConfig: HashMap<String, Any>
    ): TVDecreaseSpeedFirestoreResponse {
        if (remoteConfig.isNotEmpty()) {
            // Expected shape is device type name to asset id to a list of setting maps. Only the
            // outer HashMap type is checked at runtime, so a differently shaped value fails later,
            // when its entries are read.
            val deviceTypes =
                remoteConfig["device_type"] as HashMap<String, HashMap<String, ArrayList<HashMap<String, Any>>>>
            // Timber.tag applies only to the next log call on this thread, which is the one below.
            timber.log.Timber.tag("DECREASE_TAG")
            timber.log.Timber.d("remote data %s",remoteConfig.toString())
            val deviceTypeProcessingList = ArrayList<DeviceType2>()
            val deviceTypeSet = deviceTypes.entries
            for (i in deviceTypeSet) {
                val tvName = i.key
                // Map keys are unique, so the result lists at most one DeviceType2.
                if (tvName == "Unknown") {
                    val decreaseSpeedAssetList = ArrayList<DecreaseSpeedAsset>()
                    val itemListSet = i.value.entries
                    for (j in itemListSet) {
                        val assetId = j.key
                        val decreasePlaybackSpeedSettingsList = ArrayList<DecreasePlaybackSpeedSetting>()
                        for (item in j.value){
                            // A value of an unexpected type counts as missing
                            val playbackSpeed = runCatching { item.getOrDefault("playback_speed", -1.0) as Double }.getOrNull()
                            val playbackStartDate = runCatching { item.getOrDefault("start_time", -1) as Timestamp }.getOrNull()
                            val playbackEndDate = runCatching { item.getOrDefault("end_time", -1) as Timestamp }.getOrNull()

                            // A setting is added only when all three fields parsed; otherwise it
                            // is dropped without logging.
                            if (playbackSpeed!=null && playbackStartDate!=null && playbackEndDate!=null){
                                val decreasePlaybackSpeedSetting = DecreasePlaybackSpeedSetting()
                                decreasePlaybackSpeedSetting.playbackSpeed = playbackSpeed
                                decreasePlaybackSpeedSetting.startTime = playbackStartDate
                                decreasePlaybackSpeedSetting.endTime = playbackEndDate
                                decreasePlaybackSpeedSettingsList.add(decreasePlaybackSpeedSetting)
                            }
                        }
                        // An asset is still added, with an empty list, when none of its settings
                        // parsed.
                        decreaseSpeedAssetList.add(DecreaseSpeedAsset(assetId,decreasePlaybackSpeedSettingsList))
                    }
                    deviceTypeProcessingList.add(DeviceType2(tvName,decreaseSpeedAssetList))
                }
            }

            return TVDecreaseSpeedFirestoreResponse(deviceId,deviceTypeProcessingList)
        }

        return TVDecreaseSpeedFirestoreResponse(null,null)
    }
}
