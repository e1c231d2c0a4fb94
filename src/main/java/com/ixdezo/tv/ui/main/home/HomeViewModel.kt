/*
 * Holds the menu stack repository that the home screen extension functions use.
 */
package com.ixdezo.tv.ui.main.home

import androidx.lifecycle.ViewModel
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl

class HomeViewModel(val menuStackDataRepository: MenuStackDataRepositoryImpl) : ViewModel()
