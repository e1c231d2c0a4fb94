/*
 * Four shared StepType constants, ONE to FOUR, created once when the class loads, each passing 10
 * through BaseStepType to TypeKind, as four separate objects with the same argument.
 */
package app.data.schema;

public final class StepType extends BaseStepType {

    public static final StepType ONE;
    public static final StepType TWO;
    public static final StepType THREE;
    public static final StepType FOUR;

    static {
        StepType s1;
        StepType s2;
        StepType s3;
        StepType s4;
        s1 = new StepType(10);
        ONE = s1;
        s2 = new StepType(10);
        TWO = s2;
        s3 = new StepType(10);
        THREE = s3;
        s4 = new StepType(10);
        FOUR = s4;
    }

    public StepType(int num) {
        super(num);
    }
}
