// Stands in for kotlin.jvm.functions.Function1 under the name the decompiled code imports.
package functions;

public interface Action1 extends kotlin.jvm.functions.Function1 {
}
