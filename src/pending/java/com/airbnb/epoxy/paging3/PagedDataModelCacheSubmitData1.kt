/*
 * Continuation for PagedDataModelCache.submitData that stores the resumed result, sets the sign
 * bit of label, and calls submitData again with itself.
 */
package com.airbnb.epoxy.paging3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PagedDataModelCacheSubmitData1(
  val B: PagedDataModelCache,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return B.submitData(this)
  }
}
