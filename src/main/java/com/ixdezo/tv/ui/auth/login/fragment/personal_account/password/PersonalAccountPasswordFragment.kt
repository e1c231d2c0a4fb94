package com.ixdezo.tv.ui.auth.login.fragment.personal_account.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.auth.passwordui.PasswordActions
import base.BaseFragment

/**
 * Password step of the personal-account login. Back leaves through the host activity; the
 * forgotten-password link hands its navigation to the view model's auth navigation.
 */
class PersonalAccountPasswordFragment : BaseFragment() {

    val viewModelDelegate = viewModels<PersonalAccountPasswordViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            PersonalAccountPasswordScreen(
                onBackClick = { PasswordActions(this, 0).invoke() },
                viewModel = viewModelDelegate.value,
                onForgotPasswordClick = { PasswordActions(this, 1).invoke() }
            )
        }
        return composeView
    }
}
