package com.ixdezo.tv.base

/** How a screen's request ended. */
sealed class ActionResult {
    object Success : ActionResult()

    object Error : ActionResult()
}
