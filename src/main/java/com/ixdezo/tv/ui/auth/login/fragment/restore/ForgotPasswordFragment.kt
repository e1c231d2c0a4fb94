package com.ixdezo.tv.ui.auth.login.fragment.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import dialog.CoreDialogFragment as BaseDialogFragment
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForgotPasswordFragment : ForgotPasswordHiltDialog() {

  @Inject
  lateinit var dataStore: AuthDataStoreImpl

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The label is collected into a state that the composition reads, so the screen shows it once
    // the data store gives it. collectLatest keeps only the newest value the data store emits.
    return ComposeView(requireContext()).apply {
      var currentRestoreTextLabel by mutableStateOf("")

      // lifecycleScope is tied to the fragment, not its view, so this collection runs until the
      // fragment is destroyed.
      lifecycleScope.launch {
        dataStore
          .getRestoreLabel()
          .collectLatest {
            currentRestoreTextLabel = it
          }
      }

      setContent {
        RestorePasswordScreen(
          onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
          personalAccountName = currentRestoreTextLabel
        )
      }
    }
  }
}
