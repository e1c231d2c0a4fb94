/*
 * Setter-style configuration for a descriptor renderer. Most switches take no argument, while
 * excluded types, annotation filters, the parameter-name policy and the classifier renderer are
 * passed in, and excluded names can be read back.
 */
package app.observable;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

public interface RendererOptions {

    void setVerbose();

    void setModifiers();

    void setAnnotations();

    void setExcludedTypes(Set p0);

    void setParameterNames(ParameterNameRenderingPolicy p0);

    void setAnnotationFilters(LinkedHashSet p0);

    void setTypeNormalization();

    void setClassifierRenderer(ClassifierRenderer p0);

    void setDefaultTypes();

    void setDebugMode();

    Set getExcludedNames();

    void setPrettyPrint();

    void setRenderFlexible();

}
