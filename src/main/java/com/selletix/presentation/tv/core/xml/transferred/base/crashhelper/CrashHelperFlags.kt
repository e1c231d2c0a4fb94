/*
 * Holds four nullable string values that Gson writes under the on…Called keys of their aliased
 * SerializedName annotations; all start null, and only the replace-child value can be changed from
 * outside.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.crashhelper

import com.google.gson.annotations.SerializedName as JsonAlias2

// Flags that show whether the corresponding method was actually triggered.
internal class CrashHelperFlags() {
    @JsonAlias2("onPopToRootCalled")
    private var popToRootCalled: String? = null

    @JsonAlias2("onHandleBackPressInDescendantCalled")
    private var handleBackPressInDescendantCalled: String? = null

    @JsonAlias2("onSetRootFragmentCalled")
    private var setRootFragmentCalled: String? = null

    @JsonAlias2("onReplaceChildFragmentCalled")
    private var replaceChildFragmentCalled: String? = null

    /**
     * The Int argument is discarded, so this builds the same empty object as the no-argument
     * constructor.
     */
    constructor(ignored: Int) : this()

    fun setReplaceChildFragmentCalled(value: String?) {
        replaceChildFragmentCalled = value
    }
}
