package app.compose.layout;

// Piece: OtpScreenLambda kind 0, constructed by no line of the tree; waits in src/pending/java.
/*
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    OtpDialogTexts texts = this.details;
                    // Each text is resolved through the composer before rendering, so the dialog
                    // gets plain strings.
                    ScreenRenderer.renderDialog(this.onClick, this.onDismiss, com.bumptech.glide.c_2.G(texts.title, composer2), com.bumptech.glide.c_2.G(texts.message, composer2), com.bumptech.glide.c_2.G(texts.confirmText, composer2), composer2, 0, 66);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
*/
