/*
 * Binds a ChangeProfileViewModel to an int action code as a Kotlin Function0 whose run method
 * chooses, by that code, what to do to the view model's loading state.
 */
package app.dispatch9;

import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState;
import com.ixdezo.tv.ui.child_profile.ChangeProfileViewModel;
import kotlin.jvm.functions.Function0;

public final class ChangeProfileTask implements Function0 {
        public final int action;
        public final ChangeProfileViewModel viewModel;

        /**
         * Both fields are final, so the branch run takes is fixed when the task is built; a task
         * reused later repeats the same action.
         */
        public ChangeProfileTask(ChangeProfileViewModel changeProfileViewModel, int action) {
            this.action = action;
            this.viewModel = changeProfileViewModel;
        }

        @Override
        public final void run() {
            // Code 0 calls invokeSuperE; any other code only emits FinishLoading.
            switch (this.action) {
                case 0:
                    ChangeProfileViewModel.invokeSuperE(viewModel);
                    return;
                default:
                    viewModel.loaderManager.loaderState.emit(LoaderState.FinishLoading.INSTANCE);
                    return;
            }
        }
    }
