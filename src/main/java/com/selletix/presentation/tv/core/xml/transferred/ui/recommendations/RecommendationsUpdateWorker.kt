/*
 * Restores a RecommendationUpdateRequest from bytes in the worker input and, when the remote
 * config's deviceContentGroupConfig is enabled, fetches assets for each of its groups and hands
 * them to the recommendation repository. The bytes are unmarshalled into a Parcel and rebuilt
 * through the request class's static CREATOR. A request with no groups gets a default list first.
 * All group jobs run merged, and the whole chain is retried once before the worker reports
 * failure.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.recommendations

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.ixdezo.android.domain.model.recommendation.RecommendationUpdateGroup
import com.ixdezo.android.domain.model.recommendation.RecommendationUpdateRequest
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import app.recommendation.RecommendationUpdateScheduler

class RecommendationsUpdateWorker(
    appContext: Context,
    private val workerParams: WorkerParameters,
    private val useCase: RecommendationUpdateScheduler,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        val data = workerParams.inputData.getByteArray("recommendation_data")
        // Timber.tag applies only to the next log call, which is the debug line below.
        Timber.tag("ParcelableDFAD")
        Timber.d("get recommendation_data ${data?.size}")

        // The request arrives as a marshalled parcel, restored through its CREATOR
        val parcelable = if (data != null && data.isNotEmpty()) {
            val parcel = Parcel.obtain()
            parcel.unmarshall(data, 0, data.size)
            // unmarshall leaves the position at the end of the data, so it must be rewound or
            // createFromParcel would read nothing.
            parcel.setDataPosition(0)
            // CREATOR is static, hence get(null); a non-Creator value throws here synchronously,
            // outside the Rx chain and its retry.
            val creator = RecommendationUpdateRequest::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
                ?: throw IllegalArgumentException(
                    "Could not access CREATOR field in class " + RecommendationUpdateRequest::class.simpleName
                )
            val restored = creator.createFromParcel(parcel) as Parcelable?
            parcel.recycle()
            restored
        } else {
            null
        }

        // Null or empty input ends here with an error Single, skipping the retry and failure
        // mapping below.
        val request = parcelable as RecommendationUpdateRequest?
            ?: return Single.error(IllegalStateException("No actions to do with worker"))

        val completable = if (useCase.remoteConfig.getConfig().deviceContentGroupConfig?.enabled == true) {
            val defaultGroups: MutableList<RecommendationUpdateGroup> = mutableListOf()

            var updateRequest = request
            // Example: on API 26+ with an authorized user the empty list becomes four groups,
            // otherwise two.
            if (updateRequest.groups.isEmpty()) {
                defaultGroups += repeat2x10Categories()
                updateRequest = request.copy(groups = defaultGroups)
            }

            // merge subscribes to every group at once, and the first error fails the whole
            // completable.
            Completable.merge(
                updateRequest.groups.map { group ->
                    useCase.userRepository.getAssetsContentGroupByGroupId(group.groupId, 0, group.maxItems)
                        .map { contentGroup -> contentGroup.assets }
                        .flatMapCompletable { assets ->
                            Completable.fromCallable {
                                // The value returned by callProcess is discarded; only completion
                                // or an exception matters.
                                useCase.recommendationRepository.callProcess(
                                    isIptvChannel = group.default,
                                    assets = assets,
                                    maxSize = group.maxItems,
                                )
                            }
                        }
                }
            )
        } else {
            Completable.complete()
        }

        // retry(1) resubscribes the whole merge, so groups that already succeeded are processed
        // again; doOnError logs each attempt's error before a second failure becomes
        // Result.failure.
        return completable
            .toSingleDefault(Result.success())
            .doOnError { throwable -> Timber.e(throwable) }
            .retry(1)
            .onErrorReturnItem(Result.failure())
    }

    /**
     * Default groups used when the request has none.
     */
    private fun repeat2x10Categories(): MutableList<RecommendationUpdateGroup> {
        // Order is fixed: the two authorized-only groups, when added, come before the two default
        // groups.
        return mutableListOf<RecommendationUpdateGroup>().apply {
            // Extra groups only for authorized users on API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && useCase.analyticsTracker.isAuth()) {
                add(
                    RecommendationUpdateGroup(
                        groupId = "65ca2b328cf449fa4bf825b5",
                        default = false,
                        maxItems = 100,
                    )
                )

                add(
                    RecommendationUpdateGroup(
                        groupId = "65085a5904d48e57f4984521",
                        default = false,
                    )
                )
            }

            // default = true is passed to callProcess as isIptvChannel.
            add(
                RecommendationUpdateGroup(
                    groupId = "6421521ccc144430faf5eba3",
                    default = true,
                )
            )

            add(
                RecommendationUpdateGroup(
                    groupId = "65dc54d1e4b0ba1166b53603",
                    default = true,
                    maxItems = 30,
                )
            )
        }
    }
}
