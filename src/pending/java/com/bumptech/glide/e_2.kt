package com.bumptech.glide

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.view.View
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.background
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.gestures.FlingBehavior
 import androidx.compose.foundation.gestures.ScrollableDefaults
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Arrangement
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Row
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Spacer
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.height
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.padding
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.width
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.runtime.remember
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.ui.draw.clip
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.ui.platform.LocalDensity
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.ui.platform.testTag
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.ui.unit.dp
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.constraintlayout.core.motion.utils.CurveFit
 import androidx.leanback.widget.q2_2
 import androidx.leanback.widget.r2
 import androidx.leanback.widget.s2_2
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import cards.CardDimens
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.popcornsdk.internetconnection.api.model.error.LostConnectionException
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import app.network.events.LostConnectionEvent as ConnectionEvent
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import effects.shimmerEffect
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import header.HeaderModel
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import java.io.File
 import java.io.IOException
 import java.util.concurrent.ExecutorService
 import java.util.concurrent.Executors
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import kotlin.math.hypot
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import kotlin.math.min
 import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
 import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
 import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
 import kotlin.reflect.jvm.internal.impl.name.Name
 import kotlin.time.DurationUnit
 import kotlin.time.toTimeUnit
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import selection.SelectionModel
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import skeleton.SkeletonDimens
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import text.ResourceText
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import theme.AppColors
*/
// Piece: F, H, I (thread id, default fling, curve fit), called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun F(): Long = Thread.currentThread().id

    @Composable
    @JvmStatic
    fun H(): FlingBehavior =
      // The default fling of scrollable containers: a spline decay for the screen density,
      // remembered until the density changes.
      ScrollableDefaults.flingBehavior()

    @JvmStatic
    fun I(type: Int, xs: DoubleArray, ys: Array<DoubleArray>): CurveFit =
      // Type 0 is a monotonic spline, 2 a constant (forced for a single sample point), and any
      // other type a linear interpolator.
      CurveFit.get(type, xs, ys)
*/
// Piece: Y, called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun al0.f0_2.Y(): Boolean = b() == null
*/
// Piece: a and b (the package list skeleton), called only by SwitchFunction2 kind 4 (fenced there) and by
// ActionDispatcher, which no line constructs; waits in src/pending/java.
/*
    @Composable
    @JvmStatic
    fun a() {
      Column(
        modifier = Modifier
          .fillMaxSize()
          .testTag("PackageListSkeleton")
          .background(AppColors.screenBackground)
      ) {
        Spacer(modifier = Modifier.height(30.dp))
        f_2.b(
          HeaderModel(
            ResourceText(R.string.subscription_list_title),
            SelectionModel(emptyList(), ""),
            emptyList()
          )
        )
        Spacer(modifier = Modifier.height(30.dp))
        Row(
          modifier = Modifier.padding(horizontal = SkeletonDimens.horizontalPadding),
          horizontalArrangement = Arrangement.spacedBy(SkeletonDimens.itemSpacing)
        ) {
          // Five placeholder cards at real card size, so the skeleton matches the layout of the
          // loaded list.
          repeat(5) {
            b(Modifier.width(CardDimens.cardWidth).height(CardDimens.cardHeight))
          }
        }
      }
    }

    @Composable
    @JvmStatic
    fun b(modifier: Modifier) {
      Box(modifier = shimmerEffect(modifier.clip(SkeletonDimens.itemShape)))
    }
*/
// Piece: c0 (lookup tracker), called by no line of the tree; waits in src/pending/java.
/*
    // The lookup itself is not recorded; only the names are resolved.
    @JvmStatic
    fun LookupTracker.c0(from: NoLookupLocation, scopeOwner: PackageFragmentDescriptor, name: Name) {
      scopeOwner.fqName.asString()
      name.asString()
    }
*/
// Piece: d0, called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun MutableScatterMap<Any, Any>.d0(key: Any, value: Any): Boolean {
      // Returns false when the key is absent. It returns true only when something was actually
      // removed.
      val current = this[key] ?: return false

      if (current is MutableScatterSet<*>) {
        @Suppress("UNCHECKED_CAST")
        val set = current as MutableScatterSet<Any>
        val removed = set.remove(value)
        // An emptied set is dropped with its key, so an absent key always means no values, never
        // an empty set.
        if (removed && set.isEmpty()) {
          remove(key)
        }
        return removed
      }

      // A single stored value is compared with equals here, unlike e0, which compares by identity.
      if (current == value) {
        remove(key)
        return true
      }

      return false
    }
*/
// Piece: g (executor), called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun g(factoryFlag: Boolean): ExecutorService {
      val factory = la.c_2(factoryFlag)
      val cores = Runtime.getRuntime().availableProcessors() - 1
      // Uses one less than the core count, kept between 2 and 4. For example, 8 cores gives 7,
      // capped to 4. 2 cores gives 1, raised to 2.
      val threads = max(2, min(cores, 4))
      return Executors.newFixedThreadPool(threads, factory)
    }
*/
// Piece: i, k, l, l0 (leanback shadow, file errors, lost connection), called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun i(view: View, initialZ: Float, secondaryZ: Float, cornerRadius: Int): r2 {
      // A positive radius is applied through d_2.Q. Otherwise the view gets the shared outline
      // provider.
      if (cornerRadius > 0) {
        // Read but not used.
        val outlineProvider: q2_2 = s2_2.a
        d_2.Q(cornerRadius, view)
      } else {
        view.outlineProvider = s2_2.a
      }

      val r = r2()
      r.a = view; r.b = initialZ; r.c = secondaryZ

      // The view starts at initialZ. The returned holder keeps both elevations for later changes.
      view.z = initialZ
      return r
    }

    // Builds a more descriptive exception for an inoperable file to help with debugging
    @JvmStatic
    fun k(file: File, e: IOException): IOException {
      val builder = StringBuilder()
      builder.append("Inoperable file:")
      // canonicalPath can throw. That failure is noted in the message so it never replaces the
      // original error, which is kept as the cause.
      try {
        builder.append(" canonical[" + file.canonicalPath + "] freeSpace[" + file.freeSpace + "]")
      } catch (t: IOException) {
        builder.append(" failed to attach additional metadata")
      }
      return IOException(builder.toString(), e)
    }

    // Inspects the parent directory's state; every case wraps the error with the same file diagnostics.
    @JvmStatic
    fun l(file: File, e: IOException): IOException {
      val parentFile = file.parentFile ?: return k(file, e)
      if (parentFile.exists()) {
        if (parentFile.isFile) {
          if (parentFile.canRead()) {
            if (parentFile.canWrite()) {
              return k(file, e)
            }
            return k(file, e)
          }
          if (parentFile.canWrite()) {
            return k(file, e)
          }
          return k(file, e)
        }
        if (parentFile.canRead()) {
          if (parentFile.canWrite()) {
            return k(file, e)
          }
          return k(file, e)
        }
        if (parentFile.canWrite()) {
          return k(file, e)
        }
        return k(file, e)
      }
      return k(file, e)
    }

    // Maps the connection event to LostConnectionException, rating the reported RSSI
    @JvmStatic
    fun l0(event: ConnectionEvent): LostConnectionException {
      val reason = event.reason.type
      val startedAt = event.timestampStart
      val endedAt = event.timestampEnd

      // The value is null when rssi is missing or not an integer, and then no level is reported.
      val reportedRssi = event.metadata["rssi"]?.toString()?.toIntOrNull()
      val signalLevel = reportedRssi?.let {
        // Thresholds are in dBm and checked from strongest down. For example, -65 is FAIR, -90 is
        // POOR and -91 is NO_SIGNAL.
        when {
          it >= -50 -> "EXCELLENT"
          it >= -60 -> "GOOD"
          it >= -70 -> "FAIR"
          it >= -90 -> "POOR"
          else -> "NO_SIGNAL"
        }
      }

      return LostConnectionException(reason, startedAt, endedAt, signalLevel)
    }
*/
// Piece: n, r, s, t, called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun <K, V> Map<K, V>.n(element: Map.Entry<K, V>): Boolean =
      get(element.key)?.let { it == element.value } ?: (element.value == null && containsKey(element.key))

    @JvmStatic
    fun androidx.compose.ui.geometry.Rect.r(x: Float, y: Float): Boolean = x >= left && x <= right && y >= top && y <= bottom

    @JvmStatic
    fun s(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
      targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    @JvmStatic
    fun t(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
      targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
*/
// Piece: the abstract members J, L, M, N, P, T, a0, m0 (no subclass in the tree), called by no line of the tree; waits in src/pending/java.
/*
  abstract fun J(value: rk0.d_2): Any?

  abstract fun L(v: Double): Double

  abstract fun M(v: Double, ret: DoubleArray)

  abstract fun N(v: Double, ret: FloatArray)

  abstract fun P(v: Double, ret: DoubleArray)

  abstract fun T(): DoubleArray

  abstract fun a0(key: rk0.d_2, value: Any?): e_2

  abstract fun m0(children: ArrayList<*>)
*/
