/*
 * Lets one object act as an RxJava Function in map steps and as a Predicate in filter steps. It
 * wraps a Kotlin one-argument function together with an integer kind. apply casts the wrapped
 * function according to the kind and forwards the argument. test always casts it to
 * ServiceListInvoker and unboxes the result as a boolean. The kind and the wrapped class must
 * agree, because each cast is made on every call.
 */
package com.ixdezo.android.wildfire;

import com.ixdezo.android.wildfire.CrashLogMapper;

import kotlin.jvm.functions.Function1;

import mapping.ResponseMapper;

import transform.ResponseTransformer;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Serves as mapping function or predicate; kind 23 is the only predicate besides the default.
public final class ServiceFunctionAdapter implements Function, Predicate {
    /**
     * In apply, kinds 0, 1, 2 and 4 expect a ServiceInvoker, and kinds 6, 8, 11, 13, 22 and 28
     * expect a CrashLogMapper. Kind 14 expects a ServiceResultMapper, and kinds 17 and 26 go
     * through static helpers. All others, including 23, 25 and values past 28, expect a
     * ServiceListInvoker.
     */
    public final int kind;
    public final Function1 function;

    @Override
    public final Object apply(Object p1) {
        switch (this.kind) {
            case 0:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 1:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 2:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 3:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 4:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 5:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 6:
                return ((CrashLogMapper) this.function).invoke(p1);
            case 7:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 8:
                return ((CrashLogMapper) this.function).invoke(p1);
            case 9:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 10:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 11:
                return ((CrashLogMapper) this.function).invoke(p1);
            case 12:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 13:
                return ((CrashLogMapper) this.function).invoke(p1);
            case 14:
                return ((ServiceResultMapper) this.function).invoke(p1);
            case 15:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 16:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 17:
                // Kind 17 does not invoke the function here; it passes the wrapped object, cast to
                // ResponseMapper, and the value to applyResponseMapper.
                return WildfireNetworkService.applyResponseMapper((ResponseMapper) this.function, p1);
            case 18:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 19:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 20:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 21:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 22:
                return ((CrashLogMapper) this.function).invoke(p1);
            case 24:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 26:
                // Kind 26 likewise passes a ResponseTransformer and the value to
                // mapWaitForSessionIdError.
                return WildfireNetworkService.mapWaitForSessionIdError((ResponseTransformer) this.function, p1);
            case 27:
                return ((ServiceListInvoker) this.function).invoke(p1);
            case 28:
                return ((CrashLogMapper) this.function).invoke(p1);
            default:
                return ((ServiceListInvoker) this.function).invoke(p1);
        }
    }

    @Override
    public final boolean test(Object p1) {
        if (this.kind != 23) {
            // The mapper's result is cast to Boolean and unboxed, so a mapper that returns null or
            // a non-Boolean value throws here.
            return (Boolean) ((ServiceListInvoker) this.function).invoke(p1);
        }
        return (Boolean) ((ServiceListInvoker) this.function).invoke(p1);
    }

    /**
     * The kind comes first and the function second, the same order as ServiceApplier.
     */
    public ServiceFunctionAdapter(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }
}
