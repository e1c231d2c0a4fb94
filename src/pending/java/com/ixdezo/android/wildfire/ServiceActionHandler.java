/*
 * Adapts three unrelated two-argument callbacks to Kotlin's Function2. Each constructor fixes a
 * kind and stores a boolean flag and a target object. invoke casts the target according to the
 * kind: kind 0 passes the flag, the service and both arguments to handleSessionExpired. Kinds 1
 * and 2 treat the first argument as a Compose Composer and return Unit.
 */
package com.ixdezo.android.wildfire;

import androidx.compose.foundation.text.c_2;
import androidx.compose.foundation.text.selection.f_2;

import com.google.android.gms.internal.measurement.x4_2;
import com.ixdezo.android.domain.exception.RemoteServerError;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import retrofit2.HttpException;

import kotlin.Unit;

// Two-argument callback; the kind chosen by the constructor decides the target.
public final class ServiceActionHandler implements Function2 {
    public final boolean flag;
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 1 and 2 do not use the second argument; only the Composer is read.
        switch (this.kind) {
            case 0:
                return WildfireNetworkService.handleSessionExpired(this.flag, (WildfireNetworkService) this.target, (HttpException) obj, (RemoteServerError.SessionExpired) obj2);
            case 1:
                Composer composer = (Composer) obj;
                int changed = e1.n_2.w(1);
                x4_2.a(this.flag, (Function0) this.target, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = e1.n_2.w(1);
                c_2.c((f_2) this.target, this.flag, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    public ServiceActionHandler(boolean z, WildfireNetworkService wildfireNetworkService) {
        this.kind = 0;
        this.flag = z;
        this.target = wildfireNetworkService;
    }

    /**
     * The trailing int, here and in the next constructor, is not stored, because each constructor
     * fixes its own kind.
     */
    public ServiceActionHandler(boolean z, Function0 action, int i) {
        this.kind = 1;
        this.flag = z;
        this.target = action;
    }

    public ServiceActionHandler(f_2 selection, boolean z, int i) {
        this.kind = 2;
        this.target = selection;
        this.flag = z;
    }
}
