package com.bumptech.glide

import android.util.Size
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.view.View
*/
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterMapOf
import androidx.compose.foundation.Image
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.background
*/
import androidx.compose.foundation.clickable
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.gestures.FlingBehavior
 import androidx.compose.foundation.gestures.ScrollableDefaults
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Arrangement
*/
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Row
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Spacer
*/
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.runtime.remember
*/
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.res.painterResource
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.ui.unit.dp
*/
import androidx.constraintlayout.compose.ConstraintLayout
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
import com.lordeLio.dto.assets.AssetType
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.popcornsdk.internetconnection.api.model.error.LostConnectionException
*/
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.ixdezo.android.domain.model.image.AspectRatio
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
import media.ImageSizeCatalog
import app.image2.ImageUrlProvider as ImageUrlResolver
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import java.io.File
 import java.io.IOException
 import java.util.concurrent.ExecutorService
 import java.util.concurrent.Executors
*/
import kotlin.math.abs
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import kotlin.math.hypot
*/
import kotlin.math.max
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
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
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
import app.holder.AppHolder

abstract class e_2 {
  companion object {
    const val A = 0
    const val B = 0
    const val C = 0
    const val E = 0

    @JvmStatic
    fun C(s: String, contentType: MediaType?): co0.m0_2 {
      // The pair gives the charset for encoding and the content type to attach, which may differ
      // from the one passed in.
      val pair = (contentType?.charset() ?: Charsets.UTF_8) to (if (contentType != null && contentType.charset() == null) "$contentType; charset=utf-8".toMediaTypeOrNull() else contentType)
      val charset = pair.first
      val new = pair.second
      val bytes = s.toByteArray(charset)
      return z(bytes.size, new, bytes)
    }

    @JvmStatic
    fun z(byteCount: Int, contentType: MediaType?, bs: ByteArray): co0.m0_2 {
      // Checks that byteCount fits within the array from offset 0 before the body is built around
      // the array.
      okhttp3.internal.checkOffsetAndCount(bs.size.toLong(), 0L, byteCount.toLong())
      return bs.toRequestBody(contentType, 0, byteCount)
    }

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

    @JvmStatic
    fun U(
      assetType: AssetType,
      width: Int,
      height: Int,
      providerName: String,
      images: List<*>,
      imageUrlResolver: ImageUrlResolver,
    ): String {
      // With no images there is nothing to resolve, so an empty string is returned before any size
      // lookup.
      if (images.isEmpty()) return ""

      val imageSize = ImageSizeCatalog.instance.let { sizeProvider ->
        if (assetType == AssetType.Crew) {
          sizeProvider.findBestSize(AspectRatio.Aspect_3_2, width, height)
        } else if (assetType == AssetType.Movie) {
          sizeProvider.findBestSize(AspectRatio.Aspect_2_3, width, height)
        } else {
          val size = Size(width, height)
          // An exact width and height match in the table wins over the nearest-ratio search below.
          val aspectRatio = sizeProvider.ratioBySize[size]
          if (aspectRatio != null) {
            sizeProvider.findBestSize(aspectRatio, width, height)
          } else {
            // max(height, 1) avoids dividing by zero. For example, 1920x1080 gives about 1.78, and
            // the closest listed ratio is chosen. 3:1 and 3:2 are never picked this way.
            val ratio = width / max(height, 1).toFloat()
            sizeProvider.sizesByRatio.keys
              .filterNot { it in listOf(AspectRatio.Aspect_3_1, AspectRatio.Aspect_3_2) }
              .minByOrNull { abs(ratio - it.aspectValue) }?.let { closestRatio ->
                sizeProvider.findBestSize(closestRatio, width, height)
              }
          }
        }
      }

      // imageSize is null only when no ratio was left to match, and then an empty string is
      // returned.
      if (imageSize != null) {
        return x4_2.K(imageUrlResolver.getImageUrl(images as List<com.ixdezo.android.domain.model.image.Image>, imageSize, !assetType.isVod))
      }
      return ""
    }

    @JvmStatic
    fun W(
      width: Int,
      height: Int,
      providerName: String,
      images: List<*>,
      imageUrlResolver: ImageUrlResolver,
      aspectRatio: AspectRatio,
      isNonVod: Boolean,
    ): String {
      if (images.isEmpty()) return ""

      val imageSize = ImageSizeCatalog.instance.findBestSize(aspectRatio, width, height)
      val url = imageUrlResolver.getImageUrl(images as List<com.ixdezo.android.domain.model.image.Image>, imageSize, isNonVod)
      return x4_2.K(url)
    }

    @JvmStatic
    fun X(program: ProgramUiModel): Boolean {
      // Uses server time, the device clock plus the offset. The range includes both startTime and
      // endTime.
      val currentTime = System.currentTimeMillis() + AppHolder.timestamp
      return currentTime in program.start..program.finish
    }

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

    @Composable
    @JvmStatic
    @JvmName("d")
    fun PromoBannerThankYouPage(
      modifier: Modifier,
      onMainButtonClick: () -> Unit,
      title: String,
      subtitle: String?,
      footerText: String,
      buttonText: String,
    ) {
      ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val (image, content, mainButton, footer) = createRefs()

        Image(
          painter = painterResource(id = R.drawable.ic_happy_dialog_image),
          contentDescription = null,
          modifier = Modifier
            .constrainAs(image) {
              top.linkTo(parent.top)
              linkTo(parent.start, parent.end, bias = 0.5f)
            }
        )

        Column(
          modifier = Modifier
            .constrainAs(content) {
              top.linkTo(image.bottom)
              linkTo(parent.start, parent.end, bias = 0.5f)
            },
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          BasicText(text = title)
          subtitle?.let { BasicText(text = it) }
        }

        Box(
          modifier = Modifier
            .clickable(onClick = onMainButtonClick)
            .constrainAs(mainButton) {
              top.linkTo(content.bottom)
              linkTo(parent.start, parent.end, bias = 0.5f)
            }
        ) {
          BasicText(text = buttonText)
        }

        BasicText(
          text = footerText,
          modifier = Modifier
            .constrainAs(footer) {
              top.linkTo(mainButton.bottom)
              linkTo(parent.start, parent.end, bias = 0.5f)
            }
        )
      }
    }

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

    @JvmStatic
    fun MutableScatterMap<Any, Any>.e0(value: Any) {
      // Removes value under every key. An entry is deleted when its set becomes empty or when its
      // single value is the same instance.
      removeIf { _, current ->
        if (current is MutableScatterSet<*>) {
          @Suppress("UNCHECKED_CAST")
          val set = current as MutableScatterSet<Any>
          set.remove(value)
          set.isEmpty()
        } else {
          current === value
        }
      }
    }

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

    @JvmStatic
    fun MutableScatterMap<Any, Any>.h(key: Any, value: Any) {
      // Each key holds either one bare value or a set. The first value is stored bare, and a
      // second distinct instance turns the entry into a set.
      compute(key) { _, current ->
        if (current == null) {
          value
        } else if (current is MutableScatterSet<*>) {
          @Suppress("UNCHECKED_CAST")
          (current as MutableScatterSet<Any>).add(value)
          current
        } else if (current !== value) {
          MutableScatterSet<Any>()
            .apply {
              add(current)
              add(value)
            }
        } else {
          current
        }
      }
    }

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

    @JvmStatic
    fun m(): MutableScatterMap<Any, Any> = mutableScatterMapOf()

// Piece: n, r, s, t, called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun <K, V> Map<K, V>.n(element: Map.Entry<K, V>): Boolean =
      get(element.key)?.let { it == element.value } ?: (element.value == null && containsKey(element.key))

    @JvmStatic
    fun b2.c_2.r(x: Float, y: Float): Boolean = x >= left && x <= right && y >= top && y <= bottom

    @JvmStatic
    fun s(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
      targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    @JvmStatic
    fun t(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
      targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
*/
  }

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
}
