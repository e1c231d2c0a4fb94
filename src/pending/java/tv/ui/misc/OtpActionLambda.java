package tv.ui.misc;

// Piece: imports used only by the view model actions below (kinds 0, 1, 2), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.login2.AuthNavigationEvent;
*/
// Piece: imports used only by the view model actions below (kinds 0, 1, 2), constructed by no line of the tree; waits in src/pending/java.
/*
 import auth.otp.state.OtpWithMultipleAccountsState;
*/
// Piece: imports used only by the view model actions below (kinds 0, 1, 2), constructed by no line of the tree; waits in src/pending/java.
/*
 import kotlinx.coroutines.flow.MutableStateFlow;
*/
// Piece: the view model actions (kinds 0, 1 and the rest); OtpWithMultipleAccountsUi constructs kinds 0 and 1, but the build's OtpWithMultipleAccountsViewModel has no onConfirmClick or delayInput and its AuthNavigationHolder no c(AuthNavigationEvent); waits in src/pending/java.
/*
        switch (variant) {
            case 0:
                viewModel.authNavigation.c(AuthNavigationEvent.INSTANCE);
                break;
            case 1:
                viewModel.onConfirmClick();
                break;
            // Any variant other than 0 or 1 lands here.
            default:
                {
                    OtpWithMultipleAccountsViewModel model = viewModel;
                    // delayInput runs before the state update, however many passes the update
                    // takes.
                    model.delayInput(2000L);
                    MutableStateFlow stateFlow = model._composeState;
                    // atomically clear the first flag of the current state
                    while (true) {
                        Object stateFlowValue = stateFlow.getValue();
                        OtpWithMultipleAccountsState newState = ((OtpWithMultipleAccountsState) stateFlowValue).copy(
                                false,
                                ((OtpWithMultipleAccountsState) stateFlowValue).isLoading(),
                                ((OtpWithMultipleAccountsState) stateFlowValue).getServerError());

                        // Exits only when i returns true; each failed pass rereads the value and
                        // builds newState again.
                        if (stateFlow.compareAndSet(stateFlowValue, newState)) {
                            break;
                        }
                    }

                    return Unit.INSTANCE;
                }
        }
*/
