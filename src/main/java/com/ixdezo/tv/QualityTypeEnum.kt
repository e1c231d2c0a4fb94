package com.ixdezo.tv

/**
 * Where the stored video quality comes from, as the settings proto keeps it. UNRECOGNIZED stands
 * for a stored value this version does not know. number is the value stored in the proto.
 */
enum class QualityTypeEnum(val number: Int) {
    UNDEFINED(0),
    FILE(1),
    TRACK(2),
    UNRECOGNIZED(-1)
}
