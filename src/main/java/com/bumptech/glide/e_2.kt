/*
 * Gathers static helpers for request bodies, image URLs, program timing, a thank-you banner and a
 * multimap. C encodes a string and hands the bytes to z, which wraps them as an OkHttp request
 * body. U and W both get a size from ImageSizeCatalog before asking the resolver for a URL. h and
 * e0 keep a MutableScatterMap in which each key holds either one bare value or a MutableScatterSet
 * of values, and m creates the empty map they work on.
 */
package com.bumptech.glide

import android.util.Size
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterMapOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.lordeLio.dto.assets.AssetType
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.ixdezo.android.domain.model.image.AspectRatio
import media.ImageSizeCatalog
import app.image2.ImageUrlProvider as ImageUrlResolver
import kotlin.math.abs
import kotlin.math.max
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.holder.AppHolder

abstract class e_2 {
  companion object {
    const val A = 0
    const val B = 0
    const val C = 0
    const val E = 0

    @JvmStatic
    fun C(s: String, contentType: MediaType?): okhttp3.RequestBody {
      // A content type with no charset is rewritten to declare "; charset=utf-8", and the string
      // is encoded as UTF-8 to match. A null type stays null and also encodes as UTF-8. A type
      // that names a charset is kept unchanged, and that charset is used.
      val pair = (contentType?.charset() ?: Charsets.UTF_8) to (if (contentType != null && contentType.charset() == null) "$contentType; charset=utf-8".toMediaTypeOrNull() else contentType)
      val charset = pair.first
      val new = pair.second
      val bytes = s.toByteArray(charset)
      return z(bytes.size, new, bytes)
    }

    @JvmStatic
    fun z(byteCount: Int, contentType: MediaType?, bs: ByteArray): okhttp3.RequestBody {
      // Throws when byteCount is negative or larger than the array, and only the first byteCount
      // bytes become the body.
      okhttp3.internal.checkOffsetAndCount(bs.size.toLong(), 0L, byteCount.toLong())
      return bs.toRequestBody(contentType, 0, byteCount)
    }


    @JvmStatic
    fun U(
      assetType: AssetType,
      width: Int,
      height: Int,
      providerName: String,
      images: List<*>,
      imageUrlResolver: ImageUrlResolver,
    ): String {
      // An empty list returns an empty string before the catalog is consulted.
      if (images.isEmpty()) return ""

      // Crew always uses 3:2 and Movie 2:3, whatever the requested size. Other types use the ratio
      // registered for that exact size, or else the nearest ratio.
      val imageSize = ImageSizeCatalog.instance.let { sizeProvider ->
        if (assetType == AssetType.Crew) {
          sizeProvider.findBestSize(AspectRatio.Aspect_3_2, width, height)
        } else if (assetType == AssetType.Movie) {
          sizeProvider.findBestSize(AspectRatio.Aspect_2_3, width, height)
        } else {
          val size = Size(width, height)
          val aspectRatio = sizeProvider.ratioBySize[size]
          if (aspectRatio != null) {
            sizeProvider.findBestSize(aspectRatio, width, height)
          } else {
            // max(height, 1) prevents division by zero. For example, 400x300 gives 1.333, matched
            // against every catalog ratio except 3:1 and 3:2. If no ratio remains, the result is
            // null and the method returns an empty string.
            val ratio = width / max(height, 1).toFloat()
            sizeProvider.sizesByRatio.keys
              .filterNot { it in listOf(AspectRatio.Aspect_3_1, AspectRatio.Aspect_3_2) }
              .minByOrNull { abs(ratio - it.aspectValue) }?.let { closestRatio ->
                sizeProvider.findBestSize(closestRatio, width, height)
              }
          }
        }
      }

      if (imageSize != null) {
        // The list is cast to Image elements unchecked, and the third argument is true for assets
        // that are not VOD.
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

      // Uses the caller's ratio and VOD flag directly, with no ratio search and no null check on
      // the size.
      val imageSize = ImageSizeCatalog.instance.findBestSize(aspectRatio, width, height)
      val url = imageUrlResolver.getImageUrl(images as List<com.ixdezo.android.domain.model.image.Image>, imageSize, isNonVod)
      return x4_2.K(url)
    }

    @JvmStatic
    fun X(program: ProgramUiModel): Boolean {
      // Shifts the device clock by AppHolder.timestamp. The range is inclusive, so a program
      // counts as airing at exactly its start and at exactly its finish.
      val currentTime = System.currentTimeMillis() + AppHolder.timestamp
      return currentTime in program.start..program.finish
    }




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
      // Image, text column, clickable button and footer are chained top to bottom, each centred
      // horizontally with bias 0.5.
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
          // A null subtitle leaves only the title in the column.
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


    @JvmStatic
    fun MutableScatterMap<Any, Any>.e0(value: Any) {
      // Removes the value under every key. A set loses it by equals, and its key is dropped once
      // the set is empty. A bare value is removed only when it is the same instance.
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


    @JvmStatic
    fun MutableScatterMap<Any, Any>.h(key: Any, value: Any) {
      // The first value is stored bare. A second, different instance turns the entry into a set of
      // both, so h(k, a) then h(k, b) gives {a, b}. Repeating the same instance leaves the entry
      // unchanged, and adding to an existing set skips values already equal.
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


    @JvmStatic
    fun m(): MutableScatterMap<Any, Any> = mutableScatterMapOf()

  }

}
