// Stands in for kotlin.jvm.functions.Function0 under the name the decompiled code imports.
package functions;

public interface Action extends kotlin.jvm.functions.Function0 {
}
