/*
 * Handles sign-in, sign-out and session reset over a Wildfire session, and keeps the local
 * profile, auth state and caches in step with each outcome. Each login path (contract, OTP phone,
 * token, anonymous, old STB session) calls the session first. On success it passes the returned
 * profile through onAuthSuccess or updateProfile, which subscribe assets, store the active profile
 * and mapped user, and write the auth state from the profile type. Logout and reset clear shared
 * stores: the LocalStorage auth state, the watch repository's profile, cache and preferences, the
 * promo prefs and the preferred language.
 */
package com.brimetec.data.login

import android.content.ContentResolver
import asset.AssetRepository
import app.session.UnauthorizedRecoveryHandler as AuthBridge
import app.auth2.AuthRepository
import app.auth2.AuthFlowProvider as SessionProvider
import app.livetv.watch.LiveWatchRepository
import com.brimetec.data.local.PromoBannerPrefs as CatfishPrefs
import com.lordeLio.dto.credentials.InternalCredentials
import com.lordeLio.dto.profile.Profile
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.purchase.OrderResponse
import com.lordeLio.network.handle_api.NetworkResult
import com.lordeLio.server_info.ServerParams
import com.ixdezo.android.domain.exception.LoginError
import com.ixdezo.android.domain.model.login.OtpAuthUserData
import com.ixdezo.android.domain.model.login.OtpChannelType
import com.ixdezo.android.domain.model.login.TokenAuthUserData
import com.brimetec.data.local.LocalStorage
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.local.StbSessionFetcher
import com.brimetec.data.network.wildfire.WFSession
import contentarea.ContentAreaRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import settings.SettingsAction
import timber.log.Timber
import tv.oneplusone.player.core.error.PlayerError
import tv.oneplusone.player.core.preferredlanguage.PreferredLanguageDataStore
import tv.oneplusone.player.core.preferredlanguage.clearAsync
import app.user.UserSession

class LoginSourceRepository(
    private val memoryStorage: LocalStorage,
    private val profileManager: ProfileManager,
    private val assetRepository: AssetRepository,
    private val contentRepository: ContentAreaRepository,
    internal val contentResolver: ContentResolver,
    private val onAnonymousLoginCallback: () -> Unit,
    private val wfSession: WFSession,
    private val profileRepository: UserSession,
    private val profileMapper: ProfileMapper,
    private val authBridge: AuthBridge,
    private val localCache: LiveWatchRepository,
    internal val wfSessionFactory: WFSession.Companion.Factory,
    private val serverParams: ServerParams,
    private val catfishPrefs: CatfishPrefs,
    private val preferredLanguageDataStore: PreferredLanguageDataStore
) : AuthRepository,
    SessionProvider {

    /** Password changes go to the Wildfire session this repository logs in with. */
    override fun getGateway(): Any = n50.FullAuthGatewayApi(wfSession)

    init {
        // Hands this instance to the recovery handler at construction, so the handler can call
        // back into it from the start.
        authBridge.provider = this
    }

    /**
     * Runs only from logout, after a successful server response with isClearData set. Unlike
     * provideSessionReset, it re-subscribes assets instead of resetting them, and leaves cookies
     * and profileManager as they are.
     */
    private fun clearUserData() {
        localCache.clearProfile()
        localCache.clearCache()
        localCache.clearPreferences()
        assetRepository.subscribeAssets()
        catfishPrefs.clearPrefs()
        preferredLanguageDataStore.clearAsync(Dispatchers.IO)
    }

    /**
     * Built on first use, which happens only inside loginWithOldSession.
     */
    private val stbSessionFetcher by lazy {
        StbSessionFetcher(contentResolver, wfSessionFactory)
    }

    override fun provideAnonymousLogin(): Single<*> {
        // Always passes true, so a recovery-driven anonymous login also rewrites the auth state.
        return loginAnonymously(true)
    }

    override fun getSubscriberActionLiveData() = memoryStorage.getSubscriberActionLiveData()

    fun saveSubscriberAction(action: SettingsAction) {
        memoryStorage.saveSubscriberAction(action)
    }

    /**
     * The session result is returned unchanged. On any non-Success result, local profile and auth
     * state stay as they were.
     */
    override suspend fun loginByContract(login: String, password: String): NetworkResult<Profile> {
        val result = wfSession.requestLogin(login, password)
        if (result is NetworkResult.Success) {
            onAuthSuccess(result.data)
        }
        return result
    }

    override suspend fun loginByPhone(authData: OtpAuthUserData): NetworkResult<Profile> {
        val result = wfSession.requestLoginWithOtp(authData.phoneNumber, authData.otp.number)
        if (result is NetworkResult.Success) {
            onAuthSuccess(result.data)
        }
        return result
    }

    override suspend fun loginByToken(authData: TokenAuthUserData): NetworkResult<Profile> {
        val result = wfSession.requestLoginWithToken(authData.phoneNumber, authData.token.data)
        if (result is NetworkResult.Success) {
            onAuthSuccess(result.data)
        }
        return result
    }

    /**
     * The steps run in order on the io scheduler. If the silent server logout errors, the chain
     * stops there, so no local clearing and no asset reset happen.
     */
    override fun provideSessionReset(): Completable {
        return wfSession.logoutSilently()
            .andThen(Completable.fromAction {
                wfSession.clearCookies()
                profileManager.clear()
                // Writes 0, the same value logout stores when it clears data.
                memoryStorage.updateAuthState(0)
                localCache.clearProfile()
                localCache.clearCache()
                localCache.clearPreferences()
                catfishPrefs.clearPrefs()
                preferredLanguageDataStore.clearAsync(Dispatchers.IO)
            })
            .andThen(assetRepository.reset())
            .subscribeOn(Schedulers.io())
    }

    fun provideProfileType(): Int {
        return profileManager.active.type
    }

    override fun isAuth(): Boolean {
        return memoryStorage.isAuth()
    }

    override fun observeAuth() = memoryStorage.observeAuth()

    suspend fun requestOtp(phoneNumber: String): NetworkResult<Unit> {
        return wfSession.requestOtp(phoneNumber)
    }

    override suspend fun requestOtp(phoneNumber: String, channel: OtpChannelType): NetworkResult<Unit> {
        return wfSession.requestOtp(phoneNumber, channel)
    }

    override suspend fun requestCallback(phoneNumber: String): NetworkResult<Unit> {
        return wfSession.requestCallback(phoneNumber)
    }

    /**
     * The credentials come from server params, not from the user.
     */
    override fun loginAnonymously(isUpdateAuthState: Boolean): Single<Profile> {
        val credentials = InternalCredentials(serverParams.anonymousLogin, serverParams.anonymousPassword)
        return wfSession.requestLoginAnonymously(credentials.login, credentials.password)
            .doOnSubscribe {
                // The fetch time is set to -1 and the callback fires on each subscription, before
                // the request completes.
                contentRepository.updateFetchTime(-1L)
                onAnonymousLoginCallback()
            }
            .doOnSuccess { profile ->
                onAuthSuccess(profile, isUpdateAuthState)
            }
            .onErrorResumeNext { throwable: Throwable ->
                handleAnonymousError(throwable)
            }
    }

    /**
     * Emits the response's isSuccessful flag. Local state is cleared only when that flag is true
     * and isClearData is set. A network error propagates as an error instead of false.
     */
    override fun logout(isClearData: Boolean): Single<Boolean> {
        return wfSession.logout()
            .doOnSuccess { response ->
                if (response.isSuccessful && isClearData) {
                    memoryStorage.updateAuthState(0)
                    clearUserData()
                }
            }
            .map {
                it.isSuccessful
            }
    }

    override suspend fun updateProfile(): NetworkResult<Profile> {
        val result = wfSession.updateProfile()
        if (result is NetworkResult.Success) {
            onAuthSuccess(result.data)
        }
        return result
    }

    override suspend fun generateQrCode() = wfSession.generateQrCode()
    override suspend fun confirmLoginByQr(): NetworkResult<Unit> = wfSession.confirmLoginByQr()

    override fun getAvailableProductsPromo(): Single<List<OrderResponse>> {
        // The value is true only when a cached user exists and its isAdmin is false. With no
        // cached user, the expression evaluates to null == false, which is false.
        val isUserAdmin = localCache.getUser()?.isAdmin == false
        return wfSession.requestPromoOrder(isUserAdmin)
    }

    /**
     * Logs in with the session left by the old application on the STB.
     */
    fun loginWithOldSession(): Single<Profile> {
        // The STB session is read when subscribed, not when this method is called. If it is
        // absent, the Single fails with StbSessionNotFound before any request is made.
        return Single.create<WFSession> { emitter ->
            val session = stbSession

            if (session == null) {
                Timber.tag("SplashViewModel").d("repository -> session was not found on STB")
                emitter.onError(PlayerError.StbSessionNotFound("Old session wasn't found"))
            } else {
                Timber.tag("SplashViewModel").d("repository -> session obtained")
                emitter.onSuccess(session)
            }
        }.flatMap { session ->
            session.subscriberSelf()
                .doOnError { err ->
                    if (err.isSessionExpired()) {
                        // Only expiry errors (HTTP 403 or SessionExpired) discard the stored old
                        // session. Other failures keep it, so a later attempt can reuse it.
                        stbSessionFetcher.clearOldSession()
                    }
                }.doOnSuccess { profile ->
                    assetRepository.subscribeAssets()
                    stbSessionFetcher.clearOldSession()
                    // This path calls updateProfile directly rather than onAuthSuccess, so the
                    // recovery handler is not notified here.
                    updateProfile(profile)
                }
        }
    }

    /**
     * Each read asks the fetcher again rather than caching the result.
     */
    private val stbSession
        get() = stbSessionFetcher.getStbSession()

    /**
     * Example: an HttpException with code 401 returns false. A 403 or PlayerError.SessionExpired
     * returns true.
     */
    private fun Throwable.isSessionExpired(): Boolean {
        return (this is HttpException && code() == 403) || this is PlayerError.SessionExpired
    }

    /**
     * Shared success handler for the login paths and updateProfile(). The default true means the
     * coroutine logins always update the auth state.
     */
    private fun onAuthSuccess(profile: Profile, isUpdateAuthState: Boolean = true) {
        assetRepository.subscribeAssets()
        updateProfile(profile, isUpdateAuthState)
        // A profile of type 1 skips onSessionRecovered. Every other type notifies the handler.
        if (profile.type != 1) {
            authBridge.onSessionRecovered()
        }
    }

    /**
     * The active profile is set before the mapped user, and the auth state is written last, taking
     * the profile's type as its value.
     */
    private fun updateProfile(
        newProfile: Profile,
        isUpdateAuthState: Boolean = true
    ) {
        profileManager.setActive(newProfile)
        profileRepository.setUser(profileMapper.mapSingle(newProfile))
        if (isUpdateAuthState) {
            memoryStorage.updateAuthState(newProfile.type)
        }
    }

    /**
     * Example: a 401 response becomes LoginError.InvalidCredentialsError carrying the HTTP
     * message. A 500 or a non-HTTP error is re-emitted unchanged.
     */
    private fun handleAnonymousError(throwable: Throwable): Single<Profile> {
        if (throwable is HttpException && throwable.code() == 401) {
            return Single.error(LoginError.InvalidCredentialsError(throwable.message()))
        }
        return Single.error(throwable)
    }
}
