package app.ui.qrcode

// Piece: the compiled call of the screen frame with explicit composer arguments, which Kotlin source cannot make; the composable call stands below. Waits in src/pending/java.
/*
                    ScreenScaffold.Content(
                        o1.f_2.d(1753315790, QrCodeContentLambda(screen, 1), p1),
                        p1,
                        6,
                    )
*/
// Piece: the compiled screen call with explicit composer and default masks, which Kotlin source cannot make; the composable call stands below. Waits in src/pending/java.
/*
                    QrCodeScreen(
                        modifier,
                        qrCode,
                        showEmail,
                        onEmailShow,
                        onDismissScreen,
                        sendFocusRequester,
                        closeFocusRequester,
                        onClearHomeContent,
                        dismissAction,
                        true,
                        header,
                        description,
                        null,
                        R.string.super_power_b2b_qr_code_info,
                        isLoading,
                        isLoading,
                        buttonText,
                        isSendBtnVisible,
                        isExternalLock,
                        isEmailError,
                        isEmailSent,
                        emailFocusRequester,
                        onNavigate,
                        null,
                        null,
                        null,
                        null,
                        null,
                        p1,
                        805309440,
                        0,
                        0,
                        260050944,
                    )
*/
