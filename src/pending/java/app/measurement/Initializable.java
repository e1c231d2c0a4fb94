/*
 * Base for components that add themselves to the app's componentCount when constructed and must be
 * initialized once before use, which checkInitialized enforces.
 */
package app.measurement;

public abstract class Initializable extends BaseComponent {
    public boolean initialized;

    public abstract boolean onInitialize();

    public Initializable(AppMeasurementImpl appMeasurementImpl) {
        super(appMeasurementImpl);
        ((AppMeasurementImpl) this.app).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // initialized and initAttempts change only when onInitialize returns false; a true result
        // leaves the component uninitialized, so initialize may be called again.
        if (!onInitialize()) {
            ((AppMeasurementImpl) this.app).initAttempts.incrementAndGet();
            this.initialized = true;
        }
    }
}
