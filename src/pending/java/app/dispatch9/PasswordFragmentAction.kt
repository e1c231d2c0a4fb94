package app.dispatch9

// Piece: the imports only the fenced case below uses; waits in src/pending/java.
/*
 import media.util.MediaUtils
 import tv.oneplusone.qr_code.models.QRCodeScreenType
*/
            // Piece: the cases other than 0 (the password-recovery QR dialog), constructed by no line of the tree (the screen constructs case 0, its back action); waits in src/pending/java.
/*
            else -> {
                // Every case other than 0 opens the password-recovery QR dialog on the activity's
                // fragment manager, so it belongs to the activity, not this fragment.
                MediaUtils
                    .createQrDialog(QRCodeScreenType.RecoverPassword, null)
                    .showDialog(fragment.requireActivity().supportFragmentManager)
            }
*/
