package app.content.flow

// Piece: imports only modes 0 and 2-14 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.view.View
 import anim.AnimatedValue
*/
// Piece: imports only modes 0 and 2-14 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.recycler.focus.FocusAwareRecyclerView
 import assets.VodFunction
 import androidx.room.util.getTotalChangedRows
 import com.lordeLio.dto.assets.Vod
 import com.ixdezo.android.domain.model.asset.info.AssetAdditionalInfo
 import com.ixdezo.android.domain.model.live.epg.Epg
 import com.brimetec.data.repository.SubscriptionContentAreaRepositoryImpl
 import androidx.compose.ui.focus.FocusProperties as FocusPropertiesScope
*/
// Piece: imports only modes 0 and 2-14 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import io.reactivex.internal.operators.single.c_2
*/
// Piece: imports only modes 0 and 2-14 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import mapping.FunctionWrapper
 import com.ixdezo.android.payment.data.network.ApiResponse
 import io.reactivex.Single as ResultSingle
 import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
 import semantics.SemanticsSetup
 import androidx.sqlite.SQLiteConnection as DbConnection
*/
// Piece: modes 0 and 2-14, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val epg = value as Epg
                epg.epgItems.flatMap { it.programList ?: emptyList() }
            }
*/
// Piece: modes 0 and 2-14, constructed by no line of the tree; waits in src/pending/java.
/*
            2 -> {
                value as FocusPropertiesScope
                Unit
            }
            3 -> {
                val offset = value as PackedOffset
                val packed = offset.packedValue
                // An offset whose halves are both NaN is unspecified
                if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    Vector2D(
                        Float.fromBits((packed shr 32).toInt()),
                        Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                    )
                } else {
                    Vector2D(Float.NaN, Float.NaN)
                }
            }
            4 -> {
                val vector = value as Vector2D
                val first = vector.v1
                val second = vector.v2
                // The first value goes in the high 32 bits as raw float bits; the second is masked
                // to the low 32 bits so its sign extension cannot overwrite the first.
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                PackedOffset(packed)
            }
            5 -> {
                val connection = value as DbConnection
                // Each of modes 5 to 8 clears one whole table; the statement is closed in finally
                // even when step or the follow-up call throws.
                val statement = connection.prepare("DELETE FROM asset")
                try {
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            6 -> {
                val connection = value as DbConnection
                val statement = connection.prepare("DELETE FROM asset_with_content_group ")
                try {
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            7 -> {
                val connection = value as DbConnection
                val statement = connection.prepare("DELETE FROM content_group ")
                try {
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            8 -> {
                val connection = value as DbConnection
                val statement = connection.prepare("DELETE FROM events")
                try {
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            9 -> SubscriptionContentAreaRepositoryImpl.mapResponse(value as ApiResponse<*>)
            10 -> {
                val view = value as View
                view is FocusAwareRecyclerView
            }
            11 -> {
                val vod = value as Vod
                // The lookup starts from an info value with both fields null, which the wrapped
                // VodFunction then works on.
                val infoSingle = ResultSingle.just(AssetAdditionalInfo(null, null))
                val vodFunction = VodFunction(vod, 21)
                val wrapper = FunctionWrapper(vodFunction, 5)
                c_2(infoSingle, wrapper, 0)
            }
            12 -> {
                SemanticsSetup.mark(value as SemanticsReceiver)
                Unit
            }
            13 -> {
                value as AnimatedValue
                Unit
            }
            14 -> {
                (value as Function0<*>).invoke()
                Unit
            }
*/
