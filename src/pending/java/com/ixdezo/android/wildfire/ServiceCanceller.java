/*
 * Runs one of two WildfireNetworkService cleanups on the held handle when cancel is called.
 */
package com.ixdezo.android.wildfire;

import mn0.d_2;

import io.reactivex.functions.Cancellable;

// Cancellation hook; kind selects which cleanup runs.
public final class ServiceCanceller implements Cancellable {
    public final int kind;
    public final d_2 handle;

    @Override
    public final void cancel() {
        // Kind 0 calls onVerifyOtpForRecovery, and any other kind, negative values included, calls
        // completeOtpLogin.
        if (this.kind != 0) {
            WildfireNetworkService.completeOtpLogin(this.handle);
        } else {
            WildfireNetworkService.onVerifyOtpForRecovery(this.handle);
        }
    }

    public ServiceCanceller(d_2 handle, int i) {
        this.kind = i;
        this.handle = handle;
    }
}
