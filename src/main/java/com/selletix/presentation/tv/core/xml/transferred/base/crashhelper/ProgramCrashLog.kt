package com.selletix.presentation.tv.core.xml.transferred.base.crashhelper

import qj.b_2

/**
 * The b_2 names fix the serialized keys; renaming a property keeps stored logs readable only if
 * the annotation value stays the same.
 */
internal class ProgramCrashLog {

    @b_2("onFindProgramCalled")
    var onFindProgramCalled: String? = null

    @b_2("onProceedWithProgramsCalled")
    var onProceedWithProgramsCalled: String? = null

    @b_2("onPrepareAndSaveProgramCalled")
    var onPrepareAndSaveProgramCalled: String? = null
}
