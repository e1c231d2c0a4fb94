package app.imageloading

// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.graphics.Bitmap
 import android.graphics.Canvas
 import android.graphics.drawable.BitmapDrawable
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.util.SparseBooleanArray
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import io.reactivex.SingleEmitter
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import palette.ColorQuantizer
 import palette.ColorSwatch
 import palette.DefaultFilter
 import palette.SwatchFilter
 import palette.SwatchTarget
 import androidx.collection.ArrayMap as CompactKeyValueMap
 import androidx.collection.SimpleArrayMap as KeyValueMap
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import kotlin.math.ceil
 import kotlin.math.sqrt
*/
// Piece: kind 1 failure (Single emitter), constructed by no line of the tree; waits in src/pending/java.
/*
            1 -> {
                e?.printStackTrace()
                val creator = holder as SingleEmitter<Bitmap>
                // A null cause is replaced, so onError never receives null.
                creator.onError(e ?: IllegalStateException())
                return true
            }
*/
// Piece: kind 1 (Single emitter), constructed by no line of the tree, and the default kind's body, a copy of androidx palette's generator: the build's default kind makes the library's public call (Palette.from); the copy waits in src/pending/java.
/*
            1 -> {
                val bitmap = resource as Bitmap
                val securityModeRow = holder as SingleEmitter<Bitmap>
                securityModeRow.onSuccess(bitmap)
                return true
            }
            else -> {
                val drawable = resource as Drawable
                val imageView = holder as AppCompatImageView
                val bitmap: Bitmap = when (drawable) {
                    is BitmapDrawable -> drawable.bitmap ?: run {
                        // Drawables without a size report -1. Clamping to 1 keeps createBitmap
                        // from throwing on a zero or negative dimension.
                        val width  = if (drawable.intrinsicWidth  > 0) drawable.intrinsicWidth else 1
                        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
                        val newBm  = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(newBm)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        newBm
                    }
                    else -> {
                        val width  = if (drawable.intrinsicWidth  > 0) drawable.intrinsicWidth else 1
                        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
                        val newBm  = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(newBm)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        newBm
                    }
                }

                val configSwatches: MutableList<SwatchTarget> = ArrayList()
                val filters: MutableList<SwatchFilter> = ArrayList()

                require(!bitmap.isRecycled) { "Bitmap is not valid" }

                val paletteFilters = listOf(DefaultFilter.DEFAULT)
                filters += paletteFilters

                configSwatches.add(SwatchTarget.LIGHT_VIBRANT)
                configSwatches.add(SwatchTarget.VIBRANT)
                configSwatches.add(SwatchTarget.DARK_VIBRANT)
                configSwatches.add(SwatchTarget.LIGHT_MUTED)
                configSwatches.add(SwatchTarget.MUTED)
                configSwatches.add(SwatchTarget.DARK_MUTED)

                // Large bitmaps are scaled down before their pixels are sampled
                val copyBitmap: Bitmap = run {
                    // A 448x448 bitmap (200704 px) gives x = sqrt(12544 / 200704) = 0.25 and is
                    // scaled to 112x112. The ceil keeps each side at least 1. Bitmaps of at most
                    // 12544 px are sampled as they are.
                    val minArea = 112 * 112
                    if (bitmap.height * bitmap.width > minArea) {
                        val area = bitmap.height * bitmap.width.toDouble()
                        val x = sqrt(minArea / area)
                        Bitmap.createScaledBitmap(bitmap,
                            ceil((bitmap.width * x)).toInt(),
                            ceil((bitmap.height * x)).toInt() , false)
                    }else bitmap
                }

                val pixels = IntArray(copyBitmap.width * copyBitmap.height)
                copyBitmap.getPixels(pixels, 0, copyBitmap.width, 0, 0, copyBitmap.width, copyBitmap.height)

                val paletteFilters2 = if (filters.isEmpty()) null else filters.toTypedArray()
                val palette = ColorQuantizer(pixels, paletteFilters2)
                // Only the scaled copy is recycled. The source bitmap may still back the drawable
                // shown below.
                if (copyBitmap != bitmap) {
                    copyBitmap.recycle()
                }
                val maxDepth: Int = Int.MIN_VALUE
                val usedColors = SparseBooleanArray()
                val resultDepthState: KeyValueMap<SwatchTarget, ColorSwatch?> = CompactKeyValueMap(0)

                // The most populous swatch
                val group = palette.swatches
                val cnt = group.size
                // Starting at Int.MIN_VALUE lets any population win, and ties keep the earlier
                // swatch. With no swatches cs stays null.
                var cid = maxDepth
                var cs: ColorSwatch? = null

                for (i in 0 until cnt) {
                    val playerId = group[i]
                    val boneDepth = playerId.population

                    if (boneDepth > cid) {
                        cs = playerId
                        cid = boneDepth
                    }
                }
                // Each target takes its best scored swatch among the colors not yet taken
                val pid = configSwatches.size
                for (i in 0 until pid) {
                    val playerId = configSwatches[i]
                    val leftEdge = playerId.weights
                    val delta = playerId.saturationBounds
                    var weightSum = 0f

                    // Positive weights are scaled to sum to 1, so 1, 2, 1 become 0.25, 0.5, 0.25.
                    // Zero and negative weights are left as they are and add nothing to the score.
                    for (value in leftEdge) {
                        if (value > 0) {
                            weightSum += value
                        }
                    }
                    if (weightSum != 0f) {
                        val leftLen = leftEdge.size
                        for (j in 0 until leftLen) {
                            val value = leftEdge[j]
                            if (value > 0) {
                                leftEdge[j] = value / weightSum
                            }
                        }
                    }
                    var maxScore = 0f
                    var maxScoreSwatch: ColorSwatch? = null
                    val swatches = group.size
                    for (j in 0 until swatches) {
                        val coroutine_child = group[j]
                        val hsl = coroutine_child.hsl()
                        val saturation = hsl[1]
                        val maxLightness = playerId.lightnessBounds
                        // Bounds hold min at index 0, target at index 1 and max at index 2. Index
                        // 1 of hsl is saturation and index 2 is lightness.
                        if (saturation >= delta[0] && saturation <= delta[2]) {
                            val lightness = hsl[2]
                            if (lightness >= maxLightness[0] && lightness <= maxLightness[2] && !usedColors.get(
                                    coroutine_child.index
                                )
                            ) {
                                val swatch = coroutine_child.hsl()
                                // Population counts relative to the most populous swatch. The
                                // fallback of 1 avoids dividing by a missing swatch.
                                val max = cs?.population ?: 1
                                val wsList = playerId.weights

                                val luminance = if (wsList[0] > 0)
                                    (1f - Math.abs(swatch[1] - delta[1])) * wsList[0]
                                else 0f

                                val saturation2 = if (wsList[1] > 0)
                                    (1f - Math.abs(swatch[2] - maxLightness[1])) * wsList[1]
                                else 0f

                                val population = if (wsList[2] > 0)
                                    coroutine_child.population.toFloat() / max * wsList[2]
                                else 0f

                                // Take weights 0.24, 0.52, 0.24, saturation 0.2 off target, exact
                                // lightness and half the top population. That scores 0.8*0.24 +
                                // 1*0.52 + 0.5*0.24 = 0.832.
                                val f = luminance + saturation2 + population
                                // The first eligible swatch is kept even at score 0. Later ones
                                // must score strictly higher.
                                if (maxScoreSwatch == null || f > maxScore) {
                                    maxScore = f
                                    maxScoreSwatch = coroutine_child
                                }
                            }

                        }
                    }
                    // Marking the index stops later targets from reusing the color, so list order
                    // sets priority. A target with no match is stored as null.
                    maxScoreSwatch?.let { usedColors.append(it.index, true) }
                    resultDepthState.put(playerId, maxScoreSwatch)
                }
                usedColors.clear()

                val paletteColor: Int? = cs?.let {
                    it.populateTextColors()
                    it.rgb
                }
                if (paletteColor != null) {
                    // mutate lets the tint stay off other views that share this drawable's state.
                    // No tint is applied without a dominant swatch.
                    val background = imageView.background.mutate()
                    background.setTint(paletteColor)
                    imageView.background = background
                }

                imageView.setImageDrawable(drawable)
                return true
            }
*/
