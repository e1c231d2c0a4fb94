/*
 * Combines subscriber-action LiveData and in-memory auth storage, inherited from its two parent
 * interfaces, with the account's login, logout and profile operations. Phone OTP, contract and
 * token logins, OTP and callback requests, QR generation and confirmation, and profile updates are
 * continuation-passing methods: each takes a Continuation and returns Object, and most are typed
 * to deliver a NetworkResult. Anonymous login, promo products and logout return raw RxJava Singles
 * instead.
 */
package app.auth2;

import com.ixdezo.android.domain.model.login.OtpAuthUserData;
import com.ixdezo.android.domain.model.login.OtpChannelType;
import com.ixdezo.android.domain.model.login.TokenAuthUserData;

import com.lordeLio.dto.profile.Profile;
import com.lordeLio.network.handle_api.NetworkResult;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import auth.AuthInMemoryStorage;

public interface AuthRepository extends SubscriberActionProvider, AuthInMemoryStorage {
    Single getAvailableProductsPromo();

    /** The gateway the account's password requests go through (a FullAuthGatewayApi over the session). */
    Object getGateway();

    Single loginAnonymously(boolean hadActiveSubscription);

    Object loginByPhone(OtpAuthUserData otpAuthUserData, Continuation<? super NetworkResult<Profile>> continuation);

    Object loginByContract(String contractNumber, String password, Continuation<? super NetworkResult<Profile>> continuation);

    Object loginByToken(TokenAuthUserData tokenAuthUserData, Continuation<? super NetworkResult<Profile>> continuation);

    Object requestOtp(String phone, OtpChannelType otpChannelType, Continuation<? super NetworkResult<Unit>> continuation);

    Object requestCallback(String phone, Continuation<? super NetworkResult<Unit>> continuation);

    /**
     * Unlike its neighbours, this method takes a raw Continuation, so the interface does not fix
     * the type it resumes with.
     */
    Object generateQrCode(Continuation continuation);

    Object confirmLoginByQr(Continuation<? super NetworkResult<Unit>> continuation);

    Object updateProfile(Continuation<? super NetworkResult<Profile>> continuation);

    Single logout(boolean keepSession);
}
