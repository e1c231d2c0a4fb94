// Stands in for RxKotlin's subscribers under a minified name (d Single.subscribeBy(onError, onSuccess)).
package io.reactivex.rxkotlin;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static Disposable d(Single single, Function1 onError, Function1 onSuccess) {
        return SubscribersKt.subscribeBy(single, onError, onSuccess);
    }
}
