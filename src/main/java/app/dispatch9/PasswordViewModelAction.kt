package app.dispatch9

// Piece: imports only the fenced cases use; they stay fenced here.
/*
 import app.live.epg2.FunctionAdapter
 import app.hashing.SubscriptionWrapper
 import callbacks.IndexedCallback
 import com.ixdezo.android.domain.model.login.User
*/
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.child_profile.ProfilePasswordViewModel
// Piece: imports only the fenced cases use; they stay fenced here.
/*
 import ij0.c_2 as ResultObserver
 import io.reactivex.Single as ResultSingle
 import io.reactivex.schedulers.Schedulers as WorkSchedulers
*/

/** Callbacks of [ProfilePasswordViewModel]; [caseIndex] selects which one runs. */
class PasswordViewModelAction(
    private val model: ProfilePasswordViewModel,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Shows the incorrect-password message; the input is ignored and Unit is returned.
                model.errorMessage.postValue(
                    model.resourcesProvider.getString(R.string.auth_incorrect_password)
                )
            }
            // Piece: case 1 and the loading branch (any other index), constructed by no line of the tree (the only constructions stand in fenced case 26 of app/dispatch4/DispatchingLambda.kt); it stays fenced here.
/*
            1 -> {
                val user = p1 as User
                // Clears the content area first, then returns the background single chained to
                // DispatchLambda case 3 for this user.
                model.contentAreaTvRepository.clearContentArea()

                val scheduler = WorkSchedulers.io()
                val observed = ResultSingle
                    .just(Unit)
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                val tracked = ResultObserver(observed, SubscriptionWrapper(22, IndexedCallback(23)), 1)
                return io.reactivex.internal.operators.single.c_2(
                    tracked,
                    FunctionAdapter(DispatchLambda(3, model, user), 13),
                    0
                )
            }
            else -> {
                // Every case other than 0 and 1 only turns loading on.
                model.isLoading.postValue(true)
            }
*/
        }
        return Unit
    }
}
