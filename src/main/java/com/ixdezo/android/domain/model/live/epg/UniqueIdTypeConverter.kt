package com.ixdezo.android.domain.model.live.epg

class UniqueIdTypeConverter {
    fun fromType(programId: ProgramId) = programId.toString()

    /**
     * Splits on every underscore, so an id containing "_" parses wrongly or fails toLong.
     */
    fun toType(data: String) = data.split("_").let {
            ProgramId(it[0], it[1].toLong())
        }
}
