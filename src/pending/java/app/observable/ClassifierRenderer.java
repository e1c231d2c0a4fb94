package app.observable;

public interface ClassifierRenderer {
    /**
     * Gives the text for one classifier under the given options.
     */
    String renderClassifier(al0.g_2 classifier, kotlin.reflect.jvm.internal.impl.renderer.b_2 options);
}
