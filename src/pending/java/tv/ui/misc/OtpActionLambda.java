package tv.ui.misc;

// Piece: imports only the action of the other kinds below uses, kinds constructed by no line of the tree; waits in src/pending/java.
/*
 import auth.otp.state.OtpWithMultipleAccountsState;
*/
// Piece: imports only the action of the other kinds below uses, kinds constructed by no line of the tree; waits in src/pending/java.
/*
 import kotlinx.coroutines.flow.MutableStateFlow;
*/
// Piece: the view model action of any other kind (the input delay), constructed by no line of the tree; waits in src/pending/java.
/*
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
