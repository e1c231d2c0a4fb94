/*
 * Class initialization sets DEFAULT_INDEX to zero and builds four ThreadLocal instances in a local
 * array.
 */
package app.util2;

public abstract class ThreadLocalPool {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; ++i) {
            locals[i] = new ThreadLocal();
        }
    }
}
