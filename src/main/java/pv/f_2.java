// Stands in for an R8-merged helper class: RxJava's Exceptions.throwIfFatal (H) Media3's Assertions.checkState (u) and Compose's TextUnit pack (D).
package pv;

import androidx.media3.common.util.Assertions;
import io.reactivex.exceptions.Exceptions;

public final class f_2 {
    private f_2() {
    }

    public static void H(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    public static void u(boolean expression) {
        Assertions.checkState(expression);
    }

    public static long D(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
