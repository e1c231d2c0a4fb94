package app.work;

import ta.m_2;

/**
 * Called with the work spec and its new constraint state whenever tracking detects a change.
 */
public interface ConstraintTrackerListener {
    void onConstraintsChanged(m_2 workSpec, ConstraintState newState);
}
