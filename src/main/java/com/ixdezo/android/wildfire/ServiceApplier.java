/*
 * Adapts a Kotlin one-argument function to an RxJava Function so that it can serve as a map step
 * in a reactive chain. The constructor stores an integer kind and the wrapped function. apply
 * casts the function to the class that the kind selects, passes the argument through unchanged and
 * returns that function's result. The kind must match the class actually wrapped, because a
 * mismatched pair fails with ClassCastException on the first apply.
 */
package com.ixdezo.android.wildfire;

import com.ixdezo.android.wildfire.CrashLogMapper;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

// Applies the wrapped mapper to a response, chosen by kind.
public final class ServiceApplier implements Function {
    /**
     * Chooses the cast in apply: kinds 0, 7, 8, 22 and 27 expect a CrashLogMapper, and kinds 11
     * and 19 expect a ServiceResultMapper. Every other value, including negative values and values
     * above 28, expects a ServiceInvoker.
     */
    public final int kind;
    /**
     * Stored as the interface type, so only the cast in apply fixes which class it must be.
     */
    public final Function1 function;

    @Override
    public final Object apply(Object p1) {
        // Example: new ServiceApplier(11, mapper).apply(x) calls ServiceResultMapper.invoke(x), so
        // mapper must be a ServiceResultMapper.
        switch (this.kind) {
            case 0:
                return ((CrashLogMapper) this.function).invoke(p1);
            case 1:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 2:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 3:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 4:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 5:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 6:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 7:
                return ((CrashLogMapper) this.function).invoke(p1);
            case 8:
                return ((CrashLogMapper) this.function).invoke(p1);
            case 9:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 10:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 11:
                return ((ServiceResultMapper) this.function).invoke(p1);
            case 12:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 13:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 14:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 15:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 16:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 17:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 18:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 19:
                return ((ServiceResultMapper) this.function).invoke(p1);
            case 20:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 21:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 22:
                return ((CrashLogMapper) this.function).invoke(p1);
            case 23:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 24:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 25:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 26:
                return ((ServiceInvoker) this.function).invoke(p1);
            case 27:
                return ((CrashLogMapper) this.function).invoke(p1);
            case 28:
                return ((ServiceInvoker) this.function).invoke(p1);
            default:
                return ((ServiceInvoker) this.function).invoke(p1);
        }
    }

    /**
     * The kind comes first here, while ServiceInvoker's constructor takes the service first.
     */
    public ServiceApplier(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }
}
