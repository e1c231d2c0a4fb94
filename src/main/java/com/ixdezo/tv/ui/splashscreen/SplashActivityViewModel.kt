/*
 * Passes each incoming deep link through the use case, as a Hilt-provided ViewModel that outlives
 * activity recreation.
 */
package com.ixdezo.tv.ui.splashscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashActivityViewModel @Inject constructor(
     val deeplinkUseCase: DeepLinkHandleUseCase
) : ViewModel() {

    init {
        MutableLiveData<Unit>()
    }

    /**
     * Validation runs synchronously on the caller's thread; checkDeepLink then runs in
     * viewModelScope and is cancelled when the ViewModel is cleared.
     */
    fun checkForDeeplink(link: String) {
        deeplinkUseCase.validateDeeplink(link)
        viewModelScope.launch {
            deeplinkUseCase.checkDeepLink(link)
        }
    }
}
