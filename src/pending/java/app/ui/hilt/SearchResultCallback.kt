package app.ui.hilt

// Piece: Import only the FilterListHolder branch uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.os.Bundle
*/
// Piece: Import only the FilterListHolder branch uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.filters.SourcePoint
*/
// Piece: Import only the FilterListHolder branch uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.filters.FilterDialog
*/
// Piece: Import only the FilterListHolder branch uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import java.util.ArrayList
*/
// Piece: The filter-dialog branch (FilterListHolder), constructed by no line of the tree; waits in src/pending/java.
/*
                        is FilterListHolder -> {
                            // The dialog receives the filters as a parcelable list and a Search
                            // source point.
                            FilterDialog().apply {
                                arguments = Bundle().apply {
                                    putParcelableArrayList(
                                        "filter_list",
                                        ArrayList(
                                            data.filters
                                        )
                                    )
                                    putParcelable(
                                        "source_point",
                                        SourcePoint.Search(
                                            "FILTER_RESULT_DIALOG"
                                        )
                                    )
                                }
                                // The dialog keeps the fragment so it can report the selected
                                // filters back.
                                resultListener = this@with
                            }.show(requireActivity().supportFragmentManager)
                        }
*/
