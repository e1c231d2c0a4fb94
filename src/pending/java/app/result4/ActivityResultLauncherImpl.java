package app.result4;

import app.compat.ActivityResultRegistry;
import app.ui.util2.DrawableBitmapConverter;

import java.util.ArrayList;

/**
 * A launcher for a previously-registered activity result.
 */
public final class ActivityResultLauncherImpl extends ActivityResultLauncher {

    public final String key;
    public final ActivityResultRegistry registry;
    public final DrawableBitmapConverter contract;

    /**
     * Any value other than 0 runs the second branch; the two branches do the same work.
     */
    public final int kind;

    public ActivityResultLauncherImpl(ActivityResultRegistry registry,
                               String key,
                               DrawableBitmapConverter contract,
                               int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * Launches the contract with the given input through the registry. Throws if the key is not
     * registered.
     *
     * @param input The input supplied to the contract.
     */
    @Override
    public final void launch(Object input) {
        switch(kind) {
            case 0:
                // Registry needs to be responsible for keeping track of which launchers have actually
                // been launched, so that it can dispatch results appropriately
                final ArrayList<String> launchedKeys = registry.launchedKeys;
                // A missing request code means the key is not registered, and launch ends in
                // IllegalStateException.
                Object innerCode = registry.keyToRequestCode.get(key);
                if (innerCode != null) {
                    int requestCode = ((Number) innerCode).intValue();
                    // The key is marked before onLaunch and unmarked if onLaunch throws, so a
                    // failed launch leaves no stale entry.
                    launchedKeys.add(key);

                    try {
                        registry.onLaunch(requestCode, contract, input);
                    } catch (Exception e) {
                        // remove(Object) drops only the first occurrence, so an earlier launch of
                        // the same key stays recorded.
                        launchedKeys.remove(key);
                        throw e;
                    }
                    return;
                }

                throw new IllegalStateException("Attempting to launch an unregistered "
                        + "ActivityResultLauncher with contract " + contract + " and input " + input
                        + ". You must ensure the ActivityResultLauncher is registered before"
                        + " calling launch().");
            case 1:
            default:
                // Registry needs to be responsible for keeping track of which launchers have actually
                // been launched, so that it can dispatch results appropriately
                final ArrayList<String> prelaunchedKeysg = registry.launchedKeys;
                Object codeg = registry.keyToRequestCode.get(key);
                if (codeg != null) {
                    int codeValue = ((Number) codeg).intValue();
                    prelaunchedKeysg.add(key);

                    try {
                        registry.onLaunch(codeValue, contract, input);
                    } catch (Exception e) {
                        prelaunchedKeysg.remove(key);
                        throw e;
                    }
                    return;
                }

                throw new IllegalStateException("Attempting to launch an unregistered "
                        + "ActivityResultLauncher with contract " + contract + " and input " + input
                        + ". You must ensure the ActivityResultLauncher is registered before"
                        + " calling launch().");
        }
    }

    /**
     * Both kinds release the key the same way through the registry.
     */
    public final void unregister() {
        switch(kind) {
            case 0:
                registry.unregister(key);
                return;
            case 1:
            default:
                registry.unregister(key);
        }
    }
}
