package com.ixdezo.android.domain.model.live.epg

class UniqueIdTypeConverter {
    fun fromType(programId: ProgramId) = programId.toString()

    /**
     * Splits on the last underscore: the text before it is the id, the number after it is the second part.
     */
    fun toType(data: String) = data.let {
            ProgramId(it.substringBeforeLast("_"), it.substringAfterLast("_").toLong())
        }
}
