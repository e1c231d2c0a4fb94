/*
 * Stateless marker: all instances are equal, share one constant hash, and toString returns a fixed
 * literal naming the return tag and result key.
 */
package app.payment.result;

public final class ResultFrame {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ResultFrame);
    }

    @Override
    public final int hashCode() {
        return 34482041;
    }

    @Override
    public final String toString() {
        return "ResultFrame(returnTag=for_result:payment_flow_inflow_result, resultKey=payment_flow_inflow_result)";
    }
}
