/*
 * Serves as a shared RxJava step for several data sources. As a Function, it forwards a value to a
 * target chosen by kind. As a SingleOnSubscribe, it starts a Single through
 * LoginSourceRepository.subscribeStbSession. The target is stored as a plain Object, so each apply
 * call casts it to the class its kind expects. These range from the service mappers to static
 * helpers on ContentAreaLocalStorage, LoginSourceRepository and WFSession. subscribe ignores the
 * kind and requires the target to be a LoginSourceRepository.
 */
package com.ixdezo.android.wildfire;

import com.ixdezo.android.wildfire.CrashLogMapper;
import com.brimetec.data.content.local.ContentAreaLocalStorage;
import com.brimetec.data.content.local.ContentAreaLocalStorageFunction;
import com.brimetec.data.login.LoginSourceRepository;
import com.brimetec.data.login.LoginSourceRepositoryFunction;
import com.brimetec.data.network.wildfire.WFSession;
import com.brimetec.data.network.wildfire.WFSessionBoundFunction;
import com.brimetec.data.network.wildfire.WFSessionFunction;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.functions.Function;

// Mapping step shared by several repositories; kind selects the target method.
public final class ServiceStepApplier implements Function, SingleOnSubscribe {
    /**
     * Kinds 2, 8 and 15 expect a CrashLogMapper, and the rest of 0 to 14 expect a
     * ServiceListInvoker. Kinds 16 to 19 use ContentAreaLocalStorage helpers, and kinds 20, 21 and
     * 23 use LoginSourceRepository helpers. Kinds 24 to 28, and every other value, use WFSession
     * helpers.
     */
    public final int kind;
    public final Object target;

    /**
     * The object comes first and the kind second, the reverse of ServiceApplier's order. Nothing
     * here checks the object against the kind.
     */
    public ServiceStepApplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 1:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 2:
                return ((CrashLogMapper) this.target).invoke(obj);
            case 3:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 4:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 5:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 6:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 7:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 8:
                return ((CrashLogMapper) this.target).invoke(obj);
            case 9:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 10:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 11:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 12:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 13:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 14:
                return ((ServiceListInvoker) this.target).invoke(obj);
            case 15:
                return ((CrashLogMapper) this.target).invoke(obj);
            case 16:
                return ContentAreaLocalStorage.applyObservedAreasMapper((ContentAreaLocalStorageFunction) this.target, obj);
            case 17:
                return ContentAreaLocalStorage.applyEntityMapper((ContentAreaLocalStorageFunction) this.target, obj);
            case 18:
                return ContentAreaLocalStorage.applyTypesMapper((ContentAreaLocalStorageFunction) this.target, obj);
            case 19:
                return ContentAreaLocalStorage.applyAreasMapper((ContentAreaLocalStorageFunction) this.target, obj);
            case 20:
                // Kinds 20 and 21 pass a CrashLogMapper target to LoginSourceRepository helpers,
                // and kinds 24 and 25 pass one to WFSession helpers, so the same target class
                // feeds different repositories.
                return LoginSourceRepository.mapLogoutResult((CrashLogMapper) this.target, obj);
            case 21:
                return LoginSourceRepository.mapAnonymousLoginResult((CrashLogMapper) this.target, obj);
            case 23:
                return LoginSourceRepository.mapSessionProfile((LoginSourceRepositoryFunction) this.target, obj);
            case 24:
                return WFSession.checkResponseIsSuccessCast((CrashLogMapper) this.target, obj);
            case 25:
                return WFSession.pinCodeStatusCast((CrashLogMapper) this.target, obj);
            case 26:
                return WFSession.checkResponseCast((WFSessionFunction) this.target, obj);
            case 27:
                return WFSession.purchasedOrdersCast((WFSessionFunction) this.target, obj);
            case 28:
                return WFSession.updatePinCodeCast((WFSessionFunction) this.target, obj);
            // Kind 22 has no case of its own, so it reaches relatedCast with a
            // WFSessionBoundFunction target, as does any value above 28.
            default:
                return WFSession.relatedCast((WFSessionBoundFunction) this.target, obj);
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // The emitter is passed on unchanged; this class itself neither emits nor sets a
        // cancellable.
        LoginSourceRepository.subscribeStbSession((LoginSourceRepository) this.target, emitter);
    }
}
