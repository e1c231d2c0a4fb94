/*
 * Gson-serialized record of the last log text for each of three program-handling steps; each field
 * is null until its step logs.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.crashhelper

import com.google.gson.annotations.SerializedName

internal class ProgramCrashLog {

    @SerializedName("onFindProgramCalled")
    var onFindProgramCalled: String? = null

    @SerializedName("onProceedWithProgramsCalled")
    var onProceedWithProgramsCalled: String? = null

    @SerializedName("onPrepareAndSaveProgramCalled")
    var onPrepareAndSaveProgramCalled: String? = null
}
