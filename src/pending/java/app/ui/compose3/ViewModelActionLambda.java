package app.ui.compose3;

// Piece: the action click (kind 0); MobileNumberNotConnectedViewKt constructs it, but the build's MobileNumberNotConnectedViewModel has no onActionClicked; waits in src/pending/java.
/*
            case 0:
                this.mobileNumberNotConnectedViewModel.onActionClicked();
                return Unit.INSTANCE;
*/
