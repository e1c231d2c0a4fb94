package tariff.ui

// Piece: import of DispatchingAction kinds 0 and else, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.os.Bundle
*/
// Piece: import of DispatchingAction kinds 0 and else, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.model.TariffNotPayedData
*/
// Piece: import of DispatchingAction kinds 0 and else, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.sqlite.SQLiteConnection as DatabaseConnection
*/
// Piece: DispatchingAction kind 0 (tariff-not-paid arguments), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val bundle = arg as Bundle
                // Stored under "arg_data", the key that TariffNotPayedDialogFragment reads back.
                // The third field is always empty.
                bundle.putParcelable("arg_data", TariffNotPayedData(first, second, ""))
                return Unit
            }

*/
// Piece: DispatchingAction kind else (content-group asset delete), constructed by no line of the tree; waits in src/pending/java.
/*
            else -> {
                val connection = arg as DatabaseConnection
                val statement = connection.prepare("DELETE FROM asset_with_content_group WHERE content_group_id =? AND asset_id =?")
                try {
                    // Binding indexes are 1-based: first is the content group id and second is the
                    // asset id.
                    if (first == null) statement.bindNull(1) else statement.bindText(1, first)
                    if (second == null) statement.bindNull(2) else statement.bindText(2, second)
                    statement.step()
                    return androidx.room.util.getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
*/
