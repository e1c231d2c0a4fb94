package com.ixdezo.tv.ui.details.assetDetails

// Piece: the import only the fenced recycler call uses; it waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView
*/
// Piece: a decompiled call into the list's and the date picker's minified internals, copied from the library's code; no public call is identified for it; waits in src/pending/java.
/*
        gridBinding?.run {
            (recycler as FastScrollVerticalRecycledView).i(
                com.google.android.material.datepicker.j()
            )
        }
*/
