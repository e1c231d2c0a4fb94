/*
 * Converts Compose units and geometry values to and from animation vectors, and in mode 1 reports
 * a database error to Crashlytics. Modes come in pairs that undo each other: 18/19 for Dp, 20/21
 * for DpOffset, 22/23 for Size, 24/25 for Offset, 26/27 for IntOffset, and 28 with the default
 * branch for IntSize. Each two-part type keeps its first component in the high 32 bits and its
 * second in the low 32 bits of a Long.
 */
package app.content.flow

import androidx.compose.animation.core.AnimationVector1D as Vector1D
import androidx.compose.animation.core.AnimationVector2D as Vector2D
import androidx.compose.ui.geometry.Offset as PackedOffset
import androidx.compose.ui.geometry.Size as PackedSize
import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger
import tv.oneplusone.player.core.error.PlayerError
import androidx.compose.ui.unit.Dp as DpValue
import androidx.compose.ui.unit.DpOffset as PackedDpOffset
import androidx.compose.ui.unit.IntOffset as PackedIntOffset
import androidx.compose.ui.unit.IntSize as PackedIntSize

/**
 * Single-argument function whose behaviour is chosen by [mode]; each mode is one small
 * mapping or callback.
 */
class MappingFunction(@JvmField val mode: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            1 -> {
                val error = value as Throwable
                // Only the throwable's message, which may be null, goes into the recorded
                // exception.
                AppLogger.getInstance().recordException(PlayerError.ContentAreaDBException(error.message))
                Unit
            }
            15 -> Vector1D(value as Float)
            16 -> Vector1D((value as Int).toFloat())
            // toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2, unlike the rounding
            // that mode 27 uses.
            17 -> (value as Vector1D).value.toInt()
            18 -> Vector1D((value as DpValue).value)
            19 -> DpValue((value as Vector1D).value)
            20 -> {
                val offset = value as PackedDpOffset
                // fromBits reads each half back as raw float bits with no numeric conversion, e.g.
                // packed 0x3F80000040000000 gives (1.0, 2.0).
                Vector2D(
                    Float.fromBits((offset.packedValue shr 32).toInt()),
                    Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                )
            }
            21 -> {
                val vector = value as Vector2D
                val first = vector.v1
                val second = vector.v2
                // The mask stops the sign extension of a negative second value from filling the
                // high half: -1.0f is 0xBF800000, which widens to 0xFFFFFFFFBF800000 without the
                // mask and would overwrite the first value.
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                PackedDpOffset(packed)
            }
            22 -> {
                val size = value as PackedSize
                // Width sits in the high half and height in the low half, read the same way as in
                // mode 20.
                Vector2D(
                    Float.fromBits((size.packedValue shr 32).toInt()),
                    Float.fromBits((size.packedValue and 0xffffffffL).toInt())
                )
            }
            23 -> {
                val vector = value as Vector2D
                val first = vector.v1
                val second = vector.v2
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                PackedSize(packed)
            }
            24 -> {
                val offset = value as PackedOffset
                Vector2D(
                    Float.fromBits((offset.packedValue shr 32).toInt()),
                    Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                )
            }
            25 -> {
                val vector = value as Vector2D
                val first = vector.v1
                val second = vector.v2
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                PackedOffset(packed)
            }
            26 -> {
                val packed = (value as PackedIntOffset).packedValue
                // Shifting right keeps the sign of x, and toInt on the low half brings back a
                // negative y, e.g. low bits 0xFFFFFFFF become -1.
                Vector2D((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            27 -> {
                val vector = value as Vector2D
                // Math.round rounds halves upward, so 2.5f becomes 3 and -2.5f becomes -2.
                val packed = (Math.round(vector.v1).toLong() shl 32) or (Math.round(vector.v2).toLong() and 0xffffffffL)
                PackedIntOffset(packed)
            }
            28 -> {
                val packed = (value as PackedIntSize).packedValue
                Vector2D((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            else -> {
                // Every mode not listed above lands here and is read as a Vector2D to IntSize
                // conversion.
                val vector = value as Vector2D
                // Negative sizes are clamped to zero
                val roundedWidth = Math.round(vector.v1)
                val width = if (roundedWidth < 0) 0 else roundedWidth
                val roundedHeight = Math.round(vector.v2)
                val height = if (roundedHeight >= 0) roundedHeight else 0
                // For example, (-3.4, 7.6) rounds to -3 and 8 and the width is clamped, giving a 0
                // by 8 size.
                PackedIntSize(width, height)
            }
        }
    }
}
