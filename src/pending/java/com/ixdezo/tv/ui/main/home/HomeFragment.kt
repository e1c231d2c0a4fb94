package com.ixdezo.tv.ui.main.home

// Piece: the host activity type of the login completion callback fenced in onStart; waits in src/pending/java.
/*
 import base.BaseActivity
*/
        // Piece: login completion handed to the host activity as a callback, written against another version's AuthNavigationHolder; the start's AuthNavigationHolder.finishLogin() shows home itself. Waits in src/pending/java.
/*
        (runCatching {
            requireActivity()
        }.getOrNull() as BaseActivity?)?.let {
            // Login completion is wired only when the host activity can be reached. When the
            // fragment is detached, requireActivity throws and runCatching turns that into null.
            authNavigationHolder.finishLogin = {
                it.loginSuccessfully()
            }
        }
*/
