/*
 * Declares one singleton that passes "login" to AdControllerBase.
 */
package com.ixdezo.tv.usecase

import ads.AdControllerBase

object LoginEvent : AdControllerBase("login")
