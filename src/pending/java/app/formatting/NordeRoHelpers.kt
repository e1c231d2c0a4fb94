package app.formatting

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.content.ContentProviderClient
 import android.content.res.TypedArray
 import android.drm.DrmManagerClient
 import android.media.MediaDrm
 import android.media.MediaMetadataRetriever
 import android.os.Parcel
 import androidx.annotation.DimenRes
 import androidx.recyclerview.widget.RecyclerView
 import callbacks.ExecutorCloser as ExecutorHelper
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment
 import app.di.LazySource
 import app.di.LazySourceInitializer
 import app.epg.ui.EPGGridFragment
 import e1.Y
 import e1.j0
 import e1.p
 import java.util.concurrent.ExecutorService
 import ui.tv.fragment.EPGGridScreen
 import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
 import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData
*/
// Piece: the resource closers, null check, lazy-item lookup and weight modifiers, which no line of the tree calls; they wait in src/pending/java.
/*
fun AutoCloseable?.closeSafe() {
    when (this) {
        is AutoCloseable -> close()
        is ExecutorService -> ExecutorHelper.close(this)
        is TypedArray -> this.recycle()
        is MediaMetadataRetriever -> this.release()
        is MediaDrm -> this.release()
        is DrmManagerClient -> this.release()
        is ContentProviderClient -> this.release()
        else -> throw IllegalArgumentException()
    }
}

/**
 * Used where only a null value is acceptable. Any other value is treated as the wrong type.
 */
fun Any?.throwIfNotNull() {
    if (this != null) {
        throw ClassCastException()
    }
}

fun androidx.sqlite.SQLiteStatement?.releaseResource() {
    when (val resource: Any? = this) {
        is AutoCloseable -> resource.close()
        is ExecutorService -> ExecutorHelper.close(resource)
        is TypedArray -> resource.recycle()
        is MediaMetadataRetriever -> resource.release()
        is MediaDrm -> resource.release()
        is DrmManagerClient -> resource.release()
        is ContentProviderClient -> resource.release()
        else -> throw IllegalArgumentException()
    }
}

fun gi0.r4_2.getLazyItemContent(index: Int): j0.i0_2 {
    val state = B as androidx.compose.foundation.lazy.LazyListState
    // Reads the last layout info without read observation
    val snapshot = t1.n_2.e()
    val readObserver = snapshot?.e()
    val previous = t1.n_2.h(snapshot)
    // The finally block puts the previous snapshot back even when the read or cast throws, so
    // later reads stay observed.
    val layoutInfo = try {
        (state.f as androidx.compose.runtime.MutableState<*>).value as h0.o_2
    } finally {
        t1.n_2.l(snapshot, previous, readObserver)
    }
    // The item content is resolved against the layout info captured above, not against a fresh
    // read.
    return state.p.a(index, layoutInfo.j, state.d, e3.b0_2(index, layoutInfo))
}

fun f0.o0_2.weight(modifier: androidx.compose.ui.Modifier, weight: Float): androidx.compose.ui.Modifier {
    // The negated form also rejects NaN, because every comparison with NaN is false.
    if (!(weight > 0.0)) {
        g0.a_2.a("invalid weight; must be greater than zero")
    }
    return modifier.d(
        f0.a0_2(
            if (weight > Float.MAX_VALUE) {
                Float.MAX_VALUE
            } else {
                weight
            },
            true
        )
    )
}

fun androidx.compose.ui.Modifier.unitWeight(): androidx.compose.ui.Modifier {
    if (!(1f > 0.0)) {
        g0.a_2.a("invalid weight; must be greater than zero")
    }
    // A fixed weight of 1 with fill set to true, the same as weight(modifier, 1f).
    return d(f0.a0_2(1f, true))
}
*/
// Piece: the lazy-list item offset, which no line of the tree calls; they wait in src/pending/java.
/*
fun b0.r0_2.getItemOffset(index: Int): Int {
    val state = (c as androidx.compose.foundation.lazy.LazyListState).h()

    // With no laid-out items there is nothing to measure from, so the offset is 0.
    if (state.k.isEmpty())
        return 0

    // Items inside the visible range report their exact offset, or 0 if no laid-out item carries
    // that index.
    if (index in b()..c()) {
        return state.k.firstOrNull { it.a == index }?.l ?: 0
    }

    val v = oj.u_2.v(state)
    // Estimate the distance from the average size of the visible items
    val indexDiff = index - b()
    // For example, with an average size of 100, first visible index 4 and target 7, this gives 300
    // minus the current scroll offset. Targets before the first visible item give a negative
    // value.
    return (indexDiff * v) - (c as androidx.compose.foundation.lazy.LazyListState).e.b()
}
*/
// Piece: the index, hash and recycler-text helpers, which no line of the tree calls; they wait in src/pending/java.
/*
/**
 * Maps a position in a scroll group to a flat index. For example, given 5, start 3, layoutCount 4
 * and offset 1: (5 - 3) * 4 + 1 = 9.
 */
fun computeIndex(givenIndex: Int, scrollGroupStartIndex: Int, layoutCount: Int, offsetInBadgeView: Int): Int {
    return (givenIndex - scrollGroupStartIndex) * layoutCount + offsetInBadgeView
}

/**
 * Plain Int arithmetic, so large hash codes wrap around on overflow rather than fail.
 */
fun List<Any?>.hashCombine(code: Int, multiplier: Int) =
    (hashCode() + code) * multiplier

fun RecyclerView.appendRecyclerText(builder: StringBuilder): String {
    builder.append(C())
    return builder.toString()
}
*/
// Piece: the string builders and the lazy initializer, which no line of the tree calls; they wait in src/pending/java.
/*
fun newStringBuilder(a: String, b: String, c: String): StringBuilder =
    StringBuilder(a).append(b).append(c)

inline fun concatChecked(lengthHint: Int, first: String, expression: String): String =
    StringBuilder(lengthHint).append(first).toString()

fun concatBannerData(
    a: String,
    banner: PromoAreaBanner,
    b: String,
    data: CatfishBannerData,
    c: String
): String {
    return StringBuilder(a).append(banner).append(b).append(data).append(c).toString()
}

fun concatMixed(a: String, b: Int, c: String, d: String, e: Int): String =
    StringBuilder(a).append(b).append(c).append(e).append(d).toString()

fun lazyFor(source: LazySource, index: Int) = dagger.internal.DoubleCheck.provider(LazySourceInitializer(source, index, 1))
*/
// Piece: the int check, which no line of the tree calls; they wait in src/pending/java.
/*
inline fun validateInts(x: Int, len: Int, min: Int, from: Int, to: Int) {
    n6.g0_2.P(x)
    n6.g0_2.P(len)
    n6.g0_2.P(min)
    n6.g0_2.P(from)
    n6.g0_2.P(to)
}
*/
// Piece: the parcel writer, which no line of the tree calls; they wait in src/pending/java.
/*
/**
 * Readers must read two ints in this same order.
 */
fun Parcel.writeIntPair(a: Int, b: Int?) {
    writeInt(a)
    // Throws NullPointerException when b is null, after a has already been written, which leaves
    // the parcel partly written.
    writeInt(b!!)
}
*/
