/*
 * For caseId 0, returns a copy of the PlayableInfo argument with its fourth component set to
 * value; any other caseId returns Unit and ignores the argument.
 */
package app.playback

import com.ixdezo.android.domain.model.play.PlayableInfo


class WorkDatabaseAction(
    val value: Int,
    val caseId: Int
) : (Any?) -> Any? {


    override fun invoke(p1: Any?): Any? {
        val a = Unit
        val i1 = value
        when (caseId) {
            0 -> {
                val info = p1 as PlayableInfo
                return info.copy(info.component1(), info.component2(), info.component3(), value)
            }
            else -> return a
        }
    }
}
