/*
 * Gives each ServerInfo.Environment constant a small switch index by ordinal: DEV maps to 1, PROD
 * to 2 and PRE_PROD to 3, while any other constant keeps the default 0.
 */
package app.imageloading;

import com.lordeLio.server_info.ServerInfo;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$com$lordeLio$server_info$ServerInfo$Environment;

    static {
        int[] is = new int[ServerInfo.Environment.values().length];
        // Each store sits in its own NoSuchFieldError catch, so a constant missing at runtime
        // leaves its slot at 0 and the other stores still run.
        try {
            is[ServerInfo.Environment.DEV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ServerInfo.Environment.PROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ServerInfo.Environment.PRE_PROD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lordeLio$server_info$ServerInfo$Environment = is;
    }
}
