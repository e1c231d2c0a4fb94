/*
 * Packs several unrelated behaviours into one class, and what it does depends on which constructor
 * built it. Each constructor records a variant tag, a Long named offset and an untyped delegate in
 * bitSet, and each method casts bitSet to the one type it needs. Built with no arguments,
 * instances form a chain of 64-bit words: offset holds bits 0–63 and bitSet points to the next
 * word, so an index of 64 or more recurses with 64 subtracted, and insert and remove carry one bit
 * across word boundaries. Built with an Orientation, offset accumulates a packed float pair for
 * consumeVelocity. Built around an ExtractorInput, reads are forwarded and positions are reported
 * relative to offset.
 */
package androidx.leanback.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.media3.common.util.Assertions
import okio.BufferedSource
import chunk.ChunkSource
import com.google.firebase.firestore.remote.AbstractStream
import errors.ErrorListener
import androidx.media3.extractor.ChunkIndex
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ForwardingSeekMap
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import geometry.FlingMath
import listener.SourceListener
import logging.JsonMapper
import app.measurement.ProgressHolder
import app.firebase2.SeekPoints
import androidx.media3.common.util.Util
import validation.Validate
import java.util.concurrent.atomic.AtomicLong

class OffsetBitSetWrapper : ExtractorInput, ExtractorOutput, SourceListener, ChunkSource {
    /**
     * Meaning depends on the variant: a 64-bit word of the bit set, a packed pair of floats (high
     * 32 bits first, low 32 bits second), a byte offset subtracted from positions, or a value
     * compared with or stored into the delegate.
     */
    var offset: Long = 0L
    /**
     * Delegate whose type must match the method called; each method casts it, so calling a method
     * meant for another variant fails on the cast.
     */
    var bitSet: Any? = null
    /**
     * Tag set by the constructor; only toString reads it, and only variant 5 gets the bit-set
     * rendering.
     */
    var variant = 0

    constructor(source: BufferedSource) {
        variant = 4
        bitSet = source
        offset = 262144L
    }

    /**
     * Position-shifting input: the check makes sure the wrapped input is already at or past
     * offset, so getPosition starts non-negative.
     */
    constructor(bitSet: ExtractorInput, offset: Long) {
        variant = 6
        this.bitSet = bitSet
        Assertions.checkArgument(bitSet.getPosition() >= offset)
        this.offset = offset
    }

    /**
     * Rejects a null listener up front rather than failing later on first use.
     */
    constructor(bitSet: ErrorListener?) {
        variant = 9
        Validate.notNull(bitSet)
        this.bitSet = bitSet
    }

    /**
     * Drag-tracking variant: starts with a zero accumulated offset and a possibly null
     * orientation, which consumeVelocity treats as two-dimensional.
     */
    constructor(orientation: Orientation?) : this(orientation, 0L, 1)

    constructor(name: String?) : this(-1L, name, 0)

    constructor(offset: Long, state: Any?, count: Int) {
        variant = count
        this.offset = offset
        bitSet = state
    }

    constructor(state: Any?, offset: Long, count: Int) {
        variant = count
        bitSet = state
        this.offset = offset
    }

    /**
     * Empty bit-set word with no next word; further words are created lazily by ensureChild.
     */
    constructor() {
        variant = 5
        offset = 0L
    }

    /**
     * Zeroes every word in the chain but keeps the chained words allocated.
     */
    fun clearAll() {
        offset = 0L
        val offsetBitSetWrapper = this.bitSet as OffsetBitSetWrapper?
        if (offsetBitSetWrapper != null) {
            offsetBitSetWrapper.clearAll()
        }
    }

    /**
     * Adds the movement j − j2 to the accumulated packed offset. Once its size reaches the slop f,
     * it returns the offset with the slop removed; otherwise it returns the unspecified value.
     */
    fun consumeVelocity(f: Float, j: Long, j2: Long): Long {
        val delta = FlingMath.minus(j, j2)
        val total = FlingMath.plus(offset, delta)
        offset = total
        // Without an orientation the threshold is tested on the full vector length; with one, only
        // the absolute main-axis component counts.
        if ((if (bitSet as Orientation? == null) FlingMath.getDistance(total) else Math.abs(extractComponent(total))) >= f) {
            if (bitSet as Orientation? == null) {
                // Scale the slop along the direction of the total movement and subtract it
                val current = offset
                val distance = FlingMath.getDistance(current)
                // Unit direction of the movement, e.g. accumulated (3, 4) has distance 5, giving
                // (0.6, 0.8); with f = 2 the slop is (1.2, 1.6) and the result is (1.8, 2.4).
                val x = java.lang.Float.intBitsToFloat((current shr 32).toInt()) / distance
                val y = java.lang.Float.intBitsToFloat((current and 0xffffffffL).toInt()) / distance
                val highBits = java.lang.Float.floatToRawIntBits(x).toLong()
                val slopOffset = FlingMath.times(f, (0xffffffffL and java.lang.Float.floatToRawIntBits(y).toLong()) or (highBits shl 32))
                return FlingMath.minus(offset, slopOffset)
            }
            // Moves the main axis toward zero by f, keeping its sign: 5 with f = 2 becomes 3, and
            // −5 becomes −3.
            val mainAxis = extractComponent(offset) - Math.signum(extractComponent(offset)) * f
            val current = offset
            val orientation = bitSet as Orientation?
            val horizontal = Orientation.Horizontal
            // Cross axis is the half not used as the main axis and passes through unchanged.
            val crossAxis = java.lang.Float.intBitsToFloat((if (orientation == horizontal) current and 0xffffffffL else current shr 32).toInt())
            // Horizontal keeps the main axis in the high 32 bits, matching extractComponent;
            // vertical keeps it in the low 32 bits.
            if (bitSet as Orientation? == horizontal) {
                val highBits = java.lang.Float.floatToRawIntBits(mainAxis).toLong()
                return (java.lang.Float.floatToRawIntBits(crossAxis).toLong() and 0xffffffffL) or (highBits shl 32)
            }
            val highBits = java.lang.Float.floatToRawIntBits(crossAxis).toLong()
            return (java.lang.Float.floatToRawIntBits(mainAxis).toLong() and 0xffffffffL) or (highBits shl 32)
        }
        // Packed unspecified offset
        return 9205357640488583168L
    }

    /**
     * Creates the next word on demand. getBit also calls this, so reading a high index allocates
     * words.
     */
    fun ensureChild() {
        var offsetBitSetWrapper = this.bitSet as OffsetBitSetWrapper?
        if (offsetBitSetWrapper == null) {
            offsetBitSetWrapper = OffsetBitSetWrapper()
            this.bitSet = offsetBitSetWrapper
        }
    }

    /**
     * Reads the high half for Horizontal; for any other value, including null, it reads the low
     * half.
     */
    fun extractComponent(bitRange: Long): Float {
        return java.lang.Float.intBitsToFloat((if (bitSet as Orientation? == Orientation.Horizontal) bitRange shr 32 else (bitRange and 4294967295L)).toInt())
    }

    /**
     * Clearing past the last existing word does nothing, because absent words already read as
     * zero.
     */
    fun clearBit(i: Int) {
        if (i >= 64) {
            val offsetBitSetWrapper = this.bitSet as OffsetBitSetWrapper?
            if (offsetBitSetWrapper != null) {
                offsetBitSetWrapper.clearBit(i - 64)
            }
            return
        }
        offset = offset and (1L shl i).inv()
    }

    /**
     * Counts set bits at indices below i along the chain, e.g. i = 70 gives the popcount of this
     * word plus the next word's count below 6. Without a next word, any i of 64 or more counts the
     * whole word.
     */
    fun countBitsBefore(i: Int): Int {
        val offsetBitSetWrapper = this.bitSet as OffsetBitSetWrapper?
        if (offsetBitSetWrapper == null) {
            if (i >= 64) {
                return java.lang.Long.bitCount(offset)
            }
            return java.lang.Long.bitCount(offset and ((1L shl i) - 1L))
        }
        if (i < 64) {
            return java.lang.Long.bitCount(offset and ((1L shl i) - 1L))
        }
        return offsetBitSetWrapper.countBitsBefore(i - 64) + java.lang.Long.bitCount(offset)
    }

    fun getBit(i: Int): Boolean {
        if (i >= 64) {
            ensureChild()
            return (bitSet as OffsetBitSetWrapper).getBit(i - 64)
        }
        // Only indices 0–63 are valid here; higher indices were routed to the next word above.
        return (offset and (1L shl i)) != 0L
    }

    /**
     * Shifts bits at index i and above up by one and writes z at i. Example: word 0b101 with i = 1
     * becomes 0b1001 before bit 1 is set or cleared.
     */
    fun insertBit(i: Int, z: Boolean) {
        if (i >= 64) {
            ensureChild()
            (bitSet as OffsetBitSetWrapper).insertBit(i - 64, z)
            return
        }
        val current = offset
        // Top bit is saved before the shift drops it, so it can be pushed into the next word.
        val z2 = (current and Long.MIN_VALUE) != 0L
        val lowMask = (1L shl i) - 1L
        offset = ((current and lowMask.inv()) shl 1) or (current and lowMask)
        if (z) {
            setBit(i)
        } else {
            clearBit(i)
        }
        // Carry the bit shifted out of the top into the next word
        if (z2 || (bitSet as OffsetBitSetWrapper?) != null) {
            ensureChild()
            (bitSet as OffsetBitSetWrapper).insertBit(0, z2)
        }
    }

    /**
     * Removes bit i, shifts higher bits down by one and returns whether the removed bit was set.
     * Example: 0b1101 with i = 2 returns true and leaves 0b101.
     */
    fun removeBit(i: Int): Boolean {
        if (i >= 64) {
            ensureChild()
            return (bitSet as OffsetBitSetWrapper).removeBit(i - 64)
        }
        val mask = 1L shl i
        val current = offset
        val removed = (current and mask) != 0L
        val cleared = current and mask.inv()
        offset = cleared
        val lowMask = mask - 1L
        // Bit i is cleared first, so the rotation brings a zero into bit 63; the next word's bit 0
        // then refills it.
        offset = (cleared and lowMask) or java.lang.Long.rotateRight(lowMask.inv() and cleared, 1)
        val offsetBitSetWrapper = bitSet as OffsetBitSetWrapper?
        if (offsetBitSetWrapper != null) {
            // Pull the lowest bit of the next word into the top of this one
            if (offsetBitSetWrapper.getBit(0)) {
                setBit(63)
            }
            (bitSet as OffsetBitSetWrapper).removeBit(0)
        }
        return removed
    }

    /**
     * Runs r only when the stream's i field equals the offset held here; otherwise the callback is
     * logged and dropped.
     */
    fun runIfStreamOpen(r: Runnable) {
        val stream = this.bitSet as AbstractStream
        stream.f.d()
        if (stream.i == offset) {
            r.run()
            return
        }
        JsonMapper.log(stream.javaClass.simpleName, "stream callback skipped by CloseGuardedRunner.")
    }

    fun setBit(i: Int) {
        if (i >= 64) {
            ensureChild()
            (bitSet as OffsetBitSetWrapper).setBit(i - 64)
            return
        }
        // Bits 0–63 live in this word; no next word is created for them.
        offset = offset or (1L shl i)
    }

    override fun advance(size: Int) {
        (bitSet as ExtractorInput).advance(size)
    }

    override fun endTracks() {
        val output: ExtractorOutput = bitSet as ExtractorOutput
        output.endTracks()
    }

    override fun findSeekIndex(offset: Long, position: Long): Long {
        val chunkIndex = bitSet as ChunkIndex
        // Shifts the query time by offset before the floor search over the chunk start times.
        val timeUs = offset + this.offset
        return Util.binarySearchFloor(chunkIndex.timesUs, timeUs, true).toLong()
    }

    override fun getLength(): Long {
        // Length, peek position and position are reported relative to offset; for example, an
        // underlying position of 1000 with offset 400 reads as 600.
        return (bitSet as ExtractorInput).getLength() - offset
    }

    override fun getPeekPosition(): Long {
        return (bitSet as ExtractorInput).getPeekPosition() - offset
    }

    override fun getPosition(): Long {
        return (bitSet as ExtractorInput).getPosition() - offset
    }

    override fun isSeekable(): Boolean {
        return true
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        // Reads and skips are forwarded unchanged; only the reported positions are shifted.
        return (bitSet as ExtractorInput).read(b, off, len)
    }

    override fun readFully(b: ByteArray, off: Int, len: Int) {
        (bitSet as ExtractorInput).readFully(b, off, len)
    }

    /**
     * Ignores the exception itself and records offset in the holder's AtomicLong.
     */
    override fun reportError(error: Exception) {
        val holder = bitSet as ProgressHolder
        (holder.value as AtomicLong).set(offset)
    }

    override fun resetPeek() {
        (bitSet as ExtractorInput).resetPeek()
    }

    override fun resetPeekTo(peekPosition: Int) {
        (bitSet as ExtractorInput).resetPeekTo(peekPosition)
    }

    override fun skipBytes(bytes: Int): Int {
        return (bitSet as ExtractorInput).skipBytes(bytes)
    }

    override fun skipFullyOrFail(length: Int, raiseError: Boolean): Boolean {
        return (bitSet as ExtractorInput).skipFullyOrFail(length, raiseError)
    }

    override fun getAdjustedSeekPosition(timeUs: Long, seekTimeUs: Long): Long {
        return 0L
    }

    override fun getChunkEndUs(timeUs: Long, chunkIndex: Long): Long {
        return (bitSet as ChunkIndex).length.toLong()
    }

    override fun getChunkOffset(j: Long): Long {
        // Start time of chunk j, shifted back by offset, the reverse of the shift in
        // findSeekIndex.
        return (bitSet as ChunkIndex).timesUs[j.toInt()] - offset
    }

    override fun getChunkStartUs(timeUs: Long): Long {
        return (bitSet as ChunkIndex).length.toLong()
    }

    override fun getChunkTimeUs(timeUs: Long, chunkIndex: Long): Long {
        // The timeUs argument is used as an index into durationsUs, not as a time.
        return (bitSet as ChunkIndex).durationsUs[timeUs.toInt()]
    }

    override fun getSeekPoints(timeUs: Long): SeekPoints {
        // The timeUs argument is used as a chunk index to pick that chunk's byte offset and size.
        val i = timeUs.toInt()
        val chunkIndex = bitSet as ChunkIndex
        return SeekPoints(null, chunkIndex.offsets[i].toLong(), chunkIndex.sizes[i].toLong())
    }

    override fun getStartPosition(): Long {
        return 0L
    }

    override fun getUnsetTimeUs(startUs: Long, endUs: Long): Long {
        return -9223372036854775807L
    }

    override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        return (bitSet as ExtractorInput).peekFully(target, offset, length, allowEndOfInput)
    }

    override fun readAt(offset: Int, buffer: ByteArray, length: Int): Int {
        return (bitSet as ExtractorInput).readAt(offset, buffer, length)
    }

    override fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        return (bitSet as ExtractorInput).readFully(target, offset, length, allowEndOfInput)
    }

    /**
     * Wraps the incoming seek map in a ForwardingSeekMap together with this wrapper before handing
     * it to the wrapped output.
     */
    override fun setSelvoVio(selvoVio: SeekMap) {
        (bitSet as ExtractorOutput).setSelvoVio(ForwardingSeekMap(this, selvoVio, selvoVio))
    }

    override fun track(id: Int, type: Int): TrackOutput {
        return (bitSet as ExtractorOutput).track(id, type)
    }

    override fun writeBytes(position: Int, buffer: ByteArray, length: Int) {
        (bitSet as ExtractorInput).writeBytes(position, buffer, length)
    }

    override fun toString(): String {
        // Only the no-argument bit-set variant is rendered as bits; every other variant uses the
        // default string.
        if (variant != 5) {
            return super.toString()
        }
        val obj = bitSet as OffsetBitSetWrapper?
        if (obj == null) {
            return java.lang.Long.toBinaryString(offset)
        }
        // Renders higher words first: a next word 0b10 with this word 0b1 gives "10xx1". Leading
        // zeros of each word are dropped.
        return obj.toString() + "xx" + java.lang.Long.toBinaryString(offset)
    }
}
