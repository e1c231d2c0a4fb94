package app.compose.layout

// Piece: imports of the unconstructed kinds (1, 2, 6, 8-28 and else), constructed by no line of the tree; it stays fenced here.
/*
 import app.epg2.ProgramRequestData
*/
// Piece: import of ComposeComponents.ItemContent, which kinds 0 and 5 called and no version of that file has; it stays fenced here.
/*
 import app.ui.compose5.ComposeComponents
*/
import app.ui.compose5.showPhoneStartText
// Piece: imports of the unconstructed kinds (1, 2, 6, 8-28 and else), constructed by no line of the tree; it stays fenced here.
/*
 import app.ui.preview.PreviewContent
*/
import app.theme.SpacingToken
import domain.state.PackageCardUi
// Piece: imports of the unconstructed kinds (1, 2, 6, 8-28 and else), constructed by no line of the tree; it stays fenced here.
/*
 import retrofit2.HttpException
 import com.ixdezo.android.domain.exception.RemoteServerError
 import com.ixdezo.android.domain.model.live.epg.Epg
 import com.brimetec.data.network.wildfire.WFSession
 import kotlin.coroutines.CombinedContext
 import kotlin.coroutines.ContinuationInterceptor
 import kotlin.coroutines.CoroutineContext
 import kotlin.coroutines.EmptyCoroutineContext
*/
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import e1.Q
import e1.T

/**
 * Dispatches on callingClassIndex so one class can stand in for many two-argument lambdas; each
 * branch casts p1 and p2 to the types it expects and fails with ClassCastException on anything
 * else.
 */
class SwitchFunction2(
    @JvmField val callingClassIndex: Int,
) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored.
    constructor(unused: Int, callingClassIndex: Int) : this(callingClassIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (callingClassIndex) {

            0 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                // Bit 0 of i is passed on, and (i and 3) != 2 is true unless bits 0..1 equal 2;
                // when the check fails the content is skipped.
                if (composer.Q(i and 1, (i and 3) != 2)) {
                    phoneStartText(
                        f0.c_2.q(Modifier, SpacingToken.startPadding, 0f, 0f, 0f, 14), composer, 0
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

// Piece: kinds 1 and 2 (coroutine context string fold and plus, copies of kotlin.coroutines' CombinedContext internals), constructed by no line of the tree; it stays fenced here.
/*
            1 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Folds elements into a comma-separated list; the first element gets no leading
                // separator.
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }

            // Adds the element to the accumulated context.
            2 -> {
                val left = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val removed = left.minusKey(element.key)
                // When the context held nothing but this element's key, the element alone is the
                // result.
                if (removed === EmptyCoroutineContext) return element

                val interceptor = removed[ContinuationInterceptor.Key]
                // Without an interceptor the element is just prepended to what remains.
                if (interceptor == null) return CombinedContext(element, removed)

                // The interceptor is pulled out and put back outermost, so it stays first in the
                // combined context whatever order elements are added in.
                val left2 = removed.minusKey(ContinuationInterceptor.Key)
                return if (left2 === EmptyCoroutineContext) CombinedContext(interceptor, element)
                else CombinedContext(interceptor, CombinedContext(element, left2))
            }
*/

            3 -> {
                val index = p1 as Int
                val card = p2 as PackageCardUi
                // Joins title and index, e.g. "Basic" at index 2 gives "Basic_2", so cards that
                // share a title still produce different strings.
                return "${card.title}_$index"
            }

// Piece: kind 4 (the package list skeleton), constructed by no line of the tree; it stays fenced here.
/*
            4 -> {
                val composer = p1 as Composer
                com.bumptech.glide.e_2.a(e1.n_2.w(1), composer)
                return Unit
            }
*/

            5 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.Q(i and 1, (i and 3) != 2)) {
                    phoneStartText(
                        f0.c_2.q(Modifier, SpacingToken.startPadding, 0f, 0f, 0f, 14), composer, 0
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

// Piece: kind 6 (the session-expired mapping), constructed by no line of the tree; it stays fenced here.
/*
            6 -> {
                val cause = p1 as HttpException
                val sessionExpired = p2 as RemoteServerError.SessionExpired
                return WFSession.mapSessionExpiredWithoutRelogin(cause, sessionExpired)
            }
*/

            7 -> {
// Piece: kind 7's copy of SnapshotStateMap.toMap (its readable record's map); the public call below replaces it.
/*
                val saverScope = p1 as s1.c_2
                val state = p2 as t1.p_2
                return state.c().c
*/
                return (p2 as SnapshotStateMap<*, *>).toMap()
            }

// Piece: kinds 8-28 and else (the preview content, the EPG pair and the Compose text, shape and geometry savers), constructed by no line of the tree; it stays fenced here.
/*
            8 -> {
                val composer = p1 as Composer
                PreviewContent.Content(e1.n_2.w(1), composer)
                return Unit
            }

            9 -> {
                val epg = p1 as Epg
                val program = p2 as ProgramRequestData
                // The arguments are swapped: the pair comes back as (program, epg).
                return Pair(program, epg)
            }

            10 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as androidx.compose.ui.text.AnnotatedString
                return ph.a_2.g(
                    value.B,
                    e3.a0_2.a(value.A, e3.a0_2.a, saverScope))
            }

            11 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as p3.k_2
                return value.a
            }

            12 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as p3.o_2
                return ph.a_2.g(value.a, value.b)
            }

            13 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as p3.p_2
                val saver = e3.a0_2.v
                val first = e3.a0_2.a(r3.n_2(value.a), saver, saverScope)
                return ph.a_2.g(
                    first,
                    e3.a0_2.a(r3.n_2(value.b), saver, saverScope),
                )
            }

            14 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as i3.r_2
                return value.A
            }

            15 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as e3.j
                return ph.a_2.g(value.a, e3.a0_2.a(value.b, e3.a0_2.i, saverScope))
            }

            16 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as p3.a_2
                return value.a
            }

            17 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as List<*>
                // Each list element must be an e3.d_2, otherwise the cast throws.
                return value.map { e3.a0_2.a(it as e3.d_2, e3.a0_2.b, saverScope) }
            }

            18 -> {
                val saverScope = p1 as s1.c_2
                val x = p2 as androidx.compose.ui.text.TextRange
                // Splits the 64-bit value into its high and low 32-bit halves, e.g.
                // 0x0000000100000002 gives 1 and 2.
                return ph.a_2.g((x.a shr 32).toInt(), (x.a and 0xFFFFFFFFL).toInt())
            }

            19 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as c2.m0_2
                return ph.a_2.g(
                    e3.a0_2.a(c2.t_2(value.a), e3.a0_2.p, saverScope),
                    e3.a0_2.a(b2.b_2(value.b), e3.a0_2.x, saverScope),
                    value.c,
                )
            }

            20 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as p3.j
                return value.a
            }

            21 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as p3.l_2
                return value.a
            }

            22 -> {
                val saverScope = p1 as s1.c_2
                val shape = p2 as p3.d_2
                return shape.a
            }

            23 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as i3.n_2
                return value.a
            }

            24 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as i3.o_2
                return value.a
            }

            25 -> {
                val saverScope = p1 as s1.c_2
                // A null value does not return early; it reaches value!! and throws
                // NullPointerException.
                val value = p2 as r3.n_2?
                if (value != null && r3.n_2.a(value.a, r3.n_2.c)) return false
                return ph.a_2.g(
                    r3.n_2.c(value!!.a),
                    e3.a0_2.a(r3.o_2(r3.n_2.b(value.a)), e3.a0_2.w, saverScope))
            }

            26 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as e3.i_2
                return ph.a_2.g(
                    value.a,
                    e3.a0_2.a(value.b, e3.a0_2.i, saverScope))
            }

            27 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as r3.o_2
                return when {
                    // 8589934592 is 2 shl 32 and 4294967296 is 1 shl 32; these two map to 0 and 1,
                    // and any other value gives false.
                    r3.o_2.a(value.a, 8589934592L) -> 0
                    r3.o_2.a(value.a, 4294967296L) -> 1
                    else -> false
                }
            }

            28 -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as b2.b_2?
                if (value != null && b2.b_2.b(value.a, 9205357640488583168L)) return false
                return ph.a_2.g(
                    Float.fromBits((value!!.a shr 32).toInt()),
                    Float.fromBits((value.a and 0xFFFFFFFFL).toInt()),
                )
            }

            else -> {
                val saverScope = p1 as s1.c_2
                val value = p2 as l3.c_2
                // Each element of value.A must be an l3.b_2, otherwise the cast throws.
                return value.A.map { e3.a0_2.a(it as l3.b_2, e3.a0_2.z, saverScope) }
            }
*/
            // The other kinds wait with their piece.
            else -> throw IllegalArgumentException("callingClassIndex $callingClassIndex")
        }
    }

    // Kinds 0 and 5 show the phone field's leading text in the given composer.
    @Suppress("UNCHECKED_CAST")
    private fun phoneStartText(modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { showPhoneStartText(modifier) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
