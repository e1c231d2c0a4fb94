/*
 * Holds four shared direction heuristics. LTR and RTL are built with
 * TextDirectionAlgorithm.INSTANCE, the PLAIN pair with a null algorithm, and the boolean argument
 * separates the two members of each pair.
 */
package text;

import com.google.android.gms.internal.measurement.k4_2;

public abstract class TextDirectionHeuristics2 {
    public static final k4_2 LTR;
    public static final k4_2 LTR_PLAIN = new k4_2((TextDirectionAlgorithm) null, false);
    public static final k4_2 RTL;
    public static final k4_2 RTL_PLAIN = new k4_2((TextDirectionAlgorithm) null, true);

    static {
        TextDirectionAlgorithm textDirectionAlgorithm = TextDirectionAlgorithm.INSTANCE;
        LTR = new k4_2(textDirectionAlgorithm, false);
        RTL = new k4_2(textDirectionAlgorithm, true);
    }
}
