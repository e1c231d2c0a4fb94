/*
 * Pairs a work id with a prerequisite id; the constructor takes the work id first.
 */
package app.storage3

class Prerequisite(workId: String, prerequisiteId: String) {
    val mPrerequisiteId: String = prerequisiteId
    val mWorkId: String = workId
}
