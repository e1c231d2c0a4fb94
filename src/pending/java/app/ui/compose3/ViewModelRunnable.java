package app.ui.compose3;

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import com.google.android.gms.internal.measurement.w3_2;
 import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason;
 import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState;
 import com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentViewModel;
 import com.ixdezo.tv.ui.profile.subscription.payment.PaymentDialogViewModel;
 import com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoViewModel;
 import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel;
 import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel;
 import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher;
 import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordViewModel;
 import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel;
 import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpViewModel;
 import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsViewModel;
 import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel;
 import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel;
 import com.ixdezo.tv.ui.child_profile.ProfilePasswordViewModel;
 import com.ixdezo.tv.ui.filters.result.FilterResultViewModel;
 import com.ixdezo.tv.ui.filters.sorting.SortingViewModel;
 import com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel;
 import com.brimetec.data.login.LoginSourceRepository;

 import otpstate.OtpState;
 import loginstate.PersonalAccountPasswordState;
 import qrcode.state.QrCodeLoginState;
 import app.auth.state.ChangeAuthPasswordState;
 import app.callbacks.SwitchCallback;
 import app.common.ToggleState;
 import app.connection.SwitchAction;
 import app.hashing.ChannelSelectionUtils;
 import timber.log.Timber;
 import io.reactivex.functions.Action;
 import app.session.UnauthorizedRecoveryHandler;
 import app.state2.PersonalAccountNotConnectedState;
 import app.streaming.core.TaggedHolder;
 import app.subscription4.SwitchConsumer;
 import app.ui.scroll.ScrollControllerFactory;
 import auth.otp.state.OtpWithMultipleAccountsState;
 import content.banner.LiveChannelsSource;
 import kotlin.Unit;
 import kotlinx.coroutines.flow.MutableStateFlow;
*/
// Piece: import used only by kind 15; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.child_profile.ProfilePasswordViewModel;
*/
// Piece: the login, payment, stream and password state resets (kinds 0-6), constructed by no line of the tree; waits in src/pending/java.
/*
            case 0:
                // Each compare-and-set loop retries until no concurrent update came in between, so
                // other fields are not lost.
                MutableStateFlow notConnectedState = ((MobileNumberNotConnectedViewModel) qrCodeLoginViewModel).mutableState;
                Object value;
                do {
                    value = notConnectedState.getValue();
                } while (!notConnectedState.compareAndSet(value, ((PersonalAccountNotConnectedState) value).copy(((PersonalAccountNotConnectedState) value).getMobileNumber(), ((PersonalAccountNotConnectedState) value).isError(), ((PersonalAccountNotConnectedState) value).getResError(), false, ((PersonalAccountNotConnectedState) value).getServerError())));
                break;
            case 1:
                LoginSourceRepository.resetSessionState((LoginSourceRepository) qrCodeLoginViewModel);
                break;
            case 2:
                ((PaymentDialogViewModel) qrCodeLoginViewModel).dialogVisibility.i(Boolean.FALSE);
                break;
            case 3:
                final TaggedHolder taggedHolder = (TaggedHolder) qrCodeLoginViewModel;
                Timber.d(ChannelSelectionUtils.concatPair("Stop keeping stream alive : ", (String) taggedHolder.tertiary));
                break;
            case 4:
                final MutableStateFlow state = ((OtpViewModel) qrCodeLoginViewModel).state;
                Object otpValue;
                do {
                    otpValue = state.getValue();
                } while (!state.compareAndSet(otpValue, ((OtpState) otpValue).copy(((OtpState) otpValue).getCode(), ((OtpState) otpValue).isLoading(), ((OtpState) otpValue).getInputState(), false, ((OtpState) otpValue).isResendAvailable(), ((OtpState) otpValue).getResendTimerSeconds(), ((OtpState) otpValue).getMobileNumber(), ((OtpState) otpValue).getShowMultipleAccountsDialog(), ((OtpState) otpValue).getErrorMessage(), ((OtpState) otpValue).getPopup())));
                break;
            case 5:
                final MutableStateFlow mutableState = ((OtpWithMultipleAccountsViewModel) qrCodeLoginViewModel)._composeState;
                Object accountsValue;
                do {
                    accountsValue = mutableState.getValue();
                } while (!mutableState.compareAndSet(accountsValue, ((OtpWithMultipleAccountsState) accountsValue).copy(((OtpWithMultipleAccountsState) accountsValue).isError(), false, ((OtpWithMultipleAccountsState) accountsValue).getServerError())));
                break;
            case 6:
                final MutableStateFlow mutableState2 = ((PersonalAccountPasswordViewModel) qrCodeLoginViewModel).getStateFlow();
                Object passwordValue;
                do {
                    passwordValue = mutableState2.getValue();
                } while (!mutableState2.compareAndSet(passwordValue, ((PersonalAccountPasswordState) passwordValue).copy(((PersonalAccountPasswordState) passwordValue).getAccountName(), ((PersonalAccountPasswordState) passwordValue).getInputValue(), ((PersonalAccountPasswordState) passwordValue).isLoading(), ((PersonalAccountPasswordState) passwordValue).getInputState(), false, ((PersonalAccountPasswordState) passwordValue).getSubscriberInactive(), ((PersonalAccountPasswordState) passwordValue).getServerError(), ((PersonalAccountPasswordState) passwordValue).getResetPasswordErrorPopup())));
                break;
*/
// Piece: the content, QR, filter, session, sorting, password and switcher resets (kinds 8-14), constructed by no line of the tree; waits in src/pending/java.
/*
            case 8:
                ((SubscriptionMoreContentViewModel) qrCodeLoginViewModel).isLoading = false;
                break;
            case 9:
                final MutableStateFlow stateFlow = ((QrCodeLoginViewModel) qrCodeLoginViewModel)._state;
                Object qrValue;
                do {
                    qrValue = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(qrValue, ((QrCodeLoginState) qrValue).copy(((QrCodeLoginState) qrValue).getCode(), ((QrCodeLoginState) qrValue).getLink(), ((QrCodeLoginState) qrValue).getQrCodeBitmap(), false, ((QrCodeLoginState) qrValue).isError(), ((QrCodeLoginState) qrValue).getServerError())));
                break;
            case 10:
                ((FilterResultViewModel) qrCodeLoginViewModel).loaderState.b(LoaderState.FinishLoading.INSTANCE);
                break;
            case 11:
                w3_2.I(((UnauthorizedRecoveryHandler) qrCodeLoginViewModel).context, RestartReason.SESSION_EXPIRED);
                break;
            case 12:
                ((SortingViewModel) qrCodeLoginViewModel).setEnabled(false);
                break;
            case 13:
                final MutableStateFlow uiState = ((ChangeAuthPasswordViewModel) qrCodeLoginViewModel).state;
                Object passwordFormValue;
                do {
                    passwordFormValue = uiState.getValue();
                } while (!uiState.compareAndSet(passwordFormValue, ((ChangeAuthPasswordState) passwordFormValue).copy(((ChangeAuthPasswordState) passwordFormValue).getOldPassword(), ((ChangeAuthPasswordState) passwordFormValue).getNewPassword(), ((ChangeAuthPasswordState) passwordFormValue).getRepeatedPassword(), ((ChangeAuthPasswordState) passwordFormValue).getHasOldPasswordError(), ((ChangeAuthPasswordState) passwordFormValue).getHasNewPasswordError(), ((ChangeAuthPasswordState) passwordFormValue).getHasRepeatedPasswordError(), false, ((ChangeAuthPasswordState) passwordFormValue).getResError(), ((ChangeAuthPasswordState) passwordFormValue).getNeedCloseKeyboard())));
                break;
            case 14:
                final ChannelSwitcher switcher = (ChannelSwitcher) qrCodeLoginViewModel;
                switcher.getLoadingProgressStateListener().setLoading(false);
                break;
*/
// Piece: the profile password reset (kind 15), constructed by no line of the tree; waits in src/pending/java.
/*
            case 15:
                ((ProfilePasswordViewModel) qrCodeLoginViewModel).passwordVisibility.k(Boolean.FALSE);
                break;
*/
// Piece: the toggle, live-channel and unsubscribe-promo resets (kinds 16-18), constructed by no line of the tree; waits in src/pending/java.
/*
            case 16:
                ((ToggleState) qrCodeLoginViewModel).isEnabled = false;
                break;
            case 17:
                ((LiveChannelsSource) ((ScrollControllerFactory) qrCodeLoginViewModel).liveChannelsSource).liveChannels().subscribe(new SwitchAction(3), new SwitchConsumer(25, new SwitchCallback(13)));
                break;
            case 18:
                ((UnsubscribePromoViewModel) qrCodeLoginViewModel).getProgressStateObservable().postValue(Unit.INSTANCE);
                break;
*/
