/*
 * Pairs a possibly null program with a list of programs.
 */
package app.epg

import com.ixdezo.android.domain.model.live.epg.Program

class ProgramSchedule(
    val program: Program?,
    val programList: List<Program?>
)
