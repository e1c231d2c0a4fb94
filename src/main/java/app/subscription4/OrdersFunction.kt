/*
 * Turns a list of catalog products into a reactive result by one of three flows chosen by
 * caseIndex. Case 0 maps the content-area stream through a preview handler and falls back to the
 * products on error. Case 1 requests the user profile, runs it through the auth handler, then the
 * preview handler. Any other index refreshes recommendations and emits the products unchanged.
 */
package app.subscription4

import androidx.lifecycle.b_2

import app.content.flow.ContentAreaFlowFactory
import app.preview.PreviewFunction
import app.recommendation.RecommendationUpdateScheduler

import com.ixdezo.tv.usecase.AuthEventHandler

import io.reactivex.internal.operators.completable.CompletableEmpty as CompletableDone

import profile.SessionProfileRepository as UserProfileSource

import operators.SingleOperator

class OrdersFunction(
    val dependencies: b_2,
    val caseIndex: Int
) : (List<*>) -> Any {

    override fun invoke(catalogProducts: List<*>): Any = when (caseIndex) {
        0 -> {
            val contentAreasStream = (dependencies.d as ContentAreaFlowFactory)
                .buildContentAreasFlow()

            // Handler index 3 must match this PreviewFunction delegate, because
            // ContentAreaClickHandler casts by that index.
            val previewMapper = ContentAreaClickHandler(PreviewFunction(3, catalogProducts), 3)

            // If the stream fails, the Single emits the unchanged catalogProducts instead of the
            // error.
            SingleOperator(2, contentAreasStream, previewMapper).onErrorReturnItem(catalogProducts)
        }
        1 -> {
            val userProfile = (dependencies.b as UserProfileSource).api.requestUserProfile()
            val authMapper = ContentAreaClickHandler(AuthEventHandler(dependencies, 1), 1)
            val userAttached = io.reactivex.internal.operators.single.c_2(userProfile, authMapper, 0)

            val previewMapper = ContentAreaClickHandler(PreviewFunction(2, catalogProducts), 2)

            SingleOperator(2, userAttached, previewMapper)
        }
        else -> {
            (dependencies.c as RecommendationUpdateScheduler).updateRecommendations()
            // updateRecommendations runs at invoke time, before any subscription, and then the
            // products are emitted as given.
            CompletableDone.INSTANCE.toSingleDefault(catalogProducts).onErrorReturnItem(catalogProducts)
        }
    }
}
