package com.selletix.presentation.tv.core.fragment

// Piece: b1 and c1, overrides of minified leanback names the served RowsSupportFragment does not have, so no line calls them; they wait in src/pending/java.
/*
    override fun b1() {
        super.b1()
        B0?.L0?.clear()
    }

    final override fun c1() {
        f0_3 = true
    }
*/
