package app.ui.compose3;

// Piece: the action click (kind 0), constructed by no line of the tree; waits in src/pending/java.
/*
            case 0:
                this.mobileNumberNotConnectedViewModel.onActionClicked();
                return Unit.INSTANCE;
*/
