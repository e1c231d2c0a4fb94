/*
 * Interface constant that gives implementors direct access to DefaultFlowSingleton.INSTANCE.
 */
package app.ui.compose4;

public interface FlowDefaults {
    public static final DefaultFlowSingleton DEFAULT = DefaultFlowSingleton.INSTANCE;
}
