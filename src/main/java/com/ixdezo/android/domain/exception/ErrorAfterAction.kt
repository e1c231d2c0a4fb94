// Stands in for the missing enum of what an error screen does after its action; no caller names a constant, so none are listed.
package com.ixdezo.android.domain.exception

enum class ErrorAfterAction
