package app.peltavio.navigation;

/**
 * Error handler that prints the stack trace; both variants behave the same.
 */
public final class StackTracePrinter implements kotlin.jvm.functions.Function1 {
    public static final StackTracePrinter PRINT_STACK_TRACE;
    public static final StackTracePrinter PRINT_STACK_TRACE_ALT;
    public final int variant;

    static {
        PRINT_STACK_TRACE = new StackTracePrinter(0);
        PRINT_STACK_TRACE_ALT = new StackTracePrinter(1);
    }

    public StackTracePrinter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object object0) {
        final Throwable throwable = (Throwable) object0;
        throwable.printStackTrace();
        return kotlin.Unit.INSTANCE;
    }
}
