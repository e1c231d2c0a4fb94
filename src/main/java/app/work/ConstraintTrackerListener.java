/*
 * Callback that receives a work spec together with its new constraints state.
 */
package app.work;

import androidx.work.impl.model.WorkSpec;

public interface ConstraintTrackerListener {
    void onConstraintsChanged(WorkSpec workSpec, androidx.work.impl.constraints.ConstraintsState newState);
}
