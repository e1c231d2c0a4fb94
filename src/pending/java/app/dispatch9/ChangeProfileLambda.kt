package app.dispatch9

// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import app.live.epg2.FunctionAdapter
 import app.hashing.SubscriptionWrapper
 import callbacks.IndexedCallback
 import com.lordeLio.dto.profile.Profile
 import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
 import com.ixdezo.android.domain.model.login.ProfileSettings
 import com.ixdezo.android.domain.model.login.UserProfile
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import com.ixdezo.tv.ui.child_profile.SwitchProfileCallable
 import timber.log.Timber
 import operators.CallableSource
 import ij0.c_2 as ResultObserver
 import io.reactivex.Single as ResultSingle
 import retry.RetryCallback
 import io.reactivex.schedulers.Schedulers as WorkSchedulers
*/
            // Piece: cases 0-14, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                // A null list yields null rather than an empty list; each user is mapped by case
                // 15 before the second mapping.
                val users = p1 as List<*>?
                if (users != null) {
                    users
                        .asSequence()
                        .map(ChangeProfileLambda(model, 15))
                        .map(DispatchLambda(0, model, users))
                        .toList()
                } else {
                    null
                }
            }
            1 -> {
                val user = p1 as User
                model.contentAreaTvRepository.clearContentArea()

                val scheduler = WorkSchedulers.io()
                // Emits a single value on the background scheduler, so the follow-up step runs
                // after the content area is cleared and off the caller's thread.
                val observed = ResultSingle
                    .just(Unit)
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                val tracked = ResultObserver(observed, SubscriptionWrapper(18, IndexedCallback(22)), 1)
                // The chained step is case 2 of DispatchLambda, bound to this model and user.
                io.reactivex.internal.operators.single.c_2(
                    tracked,
                    FunctionAdapter(DispatchLambda(2, model, user), 10),
                    0
                )
            }
            2 -> {
                model.lifecycleRegistry.submit(p1 as List<*>)
                Unit
            }
            3 -> {
                model.homeLoaderManager.setState(LoaderState.Loading)
                Unit
            }
            4 -> {
                model.profileSettings = p1 as ProfileSettings
                Unit
            }
            5 -> {
                val throwable = p1 as Throwable
                model.handleError(throwable)
                Timber.d(throwable)
                Unit
            }
            6 -> {
                // Stores the profile, then requests settings; case 7 stores those settings and
                // requests the profile list.
                model.userProfile = p1 as UserProfile
                model.userRepository.profileDataSource.api
                    .requestProfileSettings()
            }
            7 -> {
                model.profileSettings = p1 as ProfileSettings
                model.userRepository.profileDataSource
                    .requestProfiles()
            }
            8 -> {
                model.homeLoaderManager.setState(LoaderState.Loading)
                Unit
            }
            9 -> {
                val throwable = p1 as Throwable
                Timber.d(throwable)
                // Unlike case 5, this case registers a retry before handling the error, and it
                // logs before handling.
                model.setRetryAction(
                    RetryCallback(model, 12)
                )
                model.handleError(throwable)
                Unit
            }
            10 -> {
                model.userProfile = p1 as UserProfile
                model.userRepository.profileDataSource.api
                    .requestProfileSettings()
            }
            11 -> {
                model.profileSettings = p1 as ProfileSettings
                model.userRepository.profileDataSource
                    .requestProfiles()
            }
            // Ignores its input and does nothing.
            12 -> {
                Unit
            }
            13 -> {
                model.handleError(p1 as Throwable)
                Unit
            }
            14 -> {
                val profileSettings = p1 as ProfileSettings
                model.profileSettings = profileSettings

                // Passes on only the flag saying whether switching to the admin needs a password.
                ResultSingle
                    .just(
                        profileSettings.requestPasswordOnSwitchToAdmin
                    )
            }
*/
            // Piece: case 16 and the profile-switch branch (any other index), constructed by no line of the tree; waits in src/pending/java.
/*
            16 -> {
                val user = p1 as User
                val activeProfile = model.profileManager.active
                val sessionId = activeProfile.getSessionId()

                // The view model's profile keeps the user's own session id, unlike the active
                // profile built below.
                model.userProfile = UserProfile(
                    sessionId = user.sessionId,
                    id = user.id,
                    accountId = user.accountId,
                    avatar = user.avatar.orEmpty(),
                    firstName = user.firstName,
                    lastName = user.lastName,
                    nickname = user.nickname.orEmpty(),
                    gender = user.gender,
                    birthDate = user.birthDate,
                    email = user.email,
                    hasEmail = user.hasEmail,
                    userType = user.userType,
                    hasPassword = user.hasPassword,
                    verifiedAge = user.verifiedAge
                )

                // Keeps the active profile's session id while taking every other field from the
                // chosen user; throws if the active profile has no session id.
                val updatedUser = user.copy(sessionId = sessionId!!)
                val activeSubscriber = model.profileManager.active
                val newActiveProfile = Profile(updatedUser.id).apply {
                    setNickName(updatedUser.nickname.orEmpty())
                    setImageURL(updatedUser.avatar.orEmpty())
                    setSessionId(updatedUser.sessionId)
                    setHasPassword(updatedUser.hasPassword)
                    setAccountId(updatedUser.accountId)
                    setFirstName(updatedUser.firstName)
                    setLastName(updatedUser.lastName)
                    setUserId(updatedUser.email)
                    setSubscriberType(updatedUser.userType.name)
                    setOtpAuth(updatedUser.isOtpAuth)
                    // Catchup and external account id come from the profile that was active before
                    // the switch, not from the user.
                    setCatchupEnabled(activeSubscriber.isCatchupEnabled)
                    setExternalAccountId(activeSubscriber.externalAccountId)
                    setVerifiedAge(updatedUser.verifiedAge)
                }

                // Replaces the active profile before emitting the user, so later steps in the
                // chain see the switched profile.
                model.profileManager.setActive(newActiveProfile)

                ResultSingle.just(user)
            }
            else -> {
                // Any case number not listed above builds a profile switch from the current active
                // profile to this user.
                val user = p1 as User
                CallableSource(
                    SwitchProfileCallable(
                        model,
                        model.profileManager.active,
                        user
                    ),
                    0
                )
            }
*/
