package app.auth2;

import com.ixdezo.android.domain.model.login.OtpAuthUserData;
import com.ixdezo.android.domain.model.login.OtpChannelType;
import com.ixdezo.android.domain.model.login.TokenAuthUserData;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

import auth.AuthInMemoryStorage;

/**
 * Adds login, OTP, QR and profile operations to the subscriber live data and in-memory storage
 * inherited from its parent interfaces.
 */
public interface AuthRepository extends SubscriberActionProvider, AuthInMemoryStorage {
    Single getAvailableProductsPromo();

    Single loginAnonymously(boolean hadActiveSubscription);

    /**
     * Methods that take a Continuation return an untyped Object; callers must cast the result.
     */
    Object loginByPhone(OtpAuthUserData otpAuthUserData, Continuation continuation);

    Object loginByContract(String contractNumber, String password, Continuation continuation);

    Object loginByToken(TokenAuthUserData tokenAuthUserData, Continuation continuation);

    Object requestOtp(String phone, OtpChannelType otpChannelType, Continuation continuation);

    Object requestCallback(String phone, Continuation continuation);

    Object generateQrCode(Continuation continuation);

    Object confirmLoginByQr(Continuation continuation);

    Object updateProfile(Continuation continuation);

    Single logout(boolean keepSession);
}
