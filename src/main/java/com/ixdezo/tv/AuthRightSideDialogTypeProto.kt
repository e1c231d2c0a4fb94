package com.ixdezo.tv

/**
 * Which auth dialog is kept in the auth dialog proto. UNRECOGNIZED stands for a stored value this
 * version does not know. number is the value stored in the proto.
 */
enum class AuthRightSideDialogTypeProto(val number: Int) {
    DEFAULT(0),
    EXPIRED_TOKEN_DIALOG(1),
    INCORRECT_QR(2),
    EXPIRED_QR_CODE(3),
    INCORRECT_PROFILE(4),
    UNRECOGNIZED(-1)
}
