/*
 * Forwards compilation requests for a content group straight to CompilationApi, returning its
 * Single of QuickFilter items unchanged.
 */
package com.brimetec.data.repository.remote

import api.CompilationApi
import com.ixdezo.android.domain.model.filter.QuickFilter
import io.reactivex.Single

class CompilationRemoteRepository(private val compilationApi: CompilationApi) {

    fun getCompilationsForContentGroup(contentGroupId: String): Single<List<QuickFilter>> {
        return compilationApi.getCompilationsForContentGroup(contentGroupId)
    }
}
