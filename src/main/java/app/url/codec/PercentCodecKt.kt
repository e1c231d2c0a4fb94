/*
 * Percent-encodes and percent-decodes a range of a string for URL parts. Each public function
 * first scans for a character that needs work. If it finds none, it returns the plain substring.
 * Otherwise it copies the clean prefix into an Okio buffer, hands the rest to the private worker
 * of the same name, and reads the buffer back as UTF-8. Encoding writes each UTF-8 byte of a code
 * point as '%' followed by two uppercase hex digits from HEX_DIGITS.
 */
package app.url.codec

import app.hex.hexDigitValue
import okio.Buffer as OkioBuffer

/**
 * Indexed by a nibble from 0 to 15 to get its uppercase hex digit.
 */
internal val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

internal fun String.percentEncode(
  beginIndex: Int = 0,
  endIndex: Int = this.length,
  encodeSet: String,
  alreadyEncoded: Boolean = false,
  strict: Boolean = false,
  plusIsSpace: Boolean = false,
  unicodeAllowed: Boolean = false,
): String {
  var codePoint: Int
  var i = beginIndex
  while (i < endIndex) {
    codePoint = this.codePointAt(i)
    // These tests must match the worker's percent branch, or a character would slip through the
    // fast path unchanged. A '%' counts only when the input is not already encoded, or, in strict
    // mode, when it does not start a valid triplet.
    if (
      codePoint < 0x20 ||
      codePoint == 0x7f ||
      codePoint >= 0x80 && !unicodeAllowed ||
      encodeSet.indexOf(codePoint.toChar()) != -1 ||
      codePoint == '%'.code && (!alreadyEncoded || strict && !this.isPercentEncodedTripletAt(i, endIndex)) ||
      codePoint == '+'.code && plusIsSpace
    ) {
      // Slow path: the character at i requires encoding!
      val out = OkioBuffer()
      // Copies the prefix from beginIndex up to i, which the scan found needs no encoding.
      out.writeUtf8(this, beginIndex, i)
      this.percentEncode(
        out = out,
        start = i,
        limit = endIndex,
        encodeSet = encodeSet,
        alreadyEncoded = alreadyEncoded,
        strict = strict,
        plusIsSpace = plusIsSpace,
        unicodeAllowed = unicodeAllowed
      )
      return out.readUtf8()
    }
    // Steps two chars over a surrogate pair, so supplementary code points are read whole.
    i += Character.charCount(codePoint)
  }

  // Fast path: no characters required encoding.
  return this.substring(beginIndex, endIndex)
}

private fun String.percentEncode(
  out: OkioBuffer,
  start: Int,
  limit: Int,
  encodeSet: String,
  alreadyEncoded: Boolean,
  strict: Boolean,
  plusIsSpace: Boolean,
  unicodeAllowed: Boolean,
) {
  var encodedCharBuffer: OkioBuffer? = null // Lazily allocated.
  var i = start
  while (i < limit) {
    val codePoint = this.codePointAt(i)
    // With already-encoded input, tab, newline, form feed and carriage return are dropped, not
    // escaped. The space-to-plus branch below matches encodeSet by reference (===), so only that
    // same string instance selects it.
    if (
      alreadyEncoded &&
      (codePoint == '\t'.code || codePoint == '\n'.code || codePoint == '\u000c'.code || codePoint == '\r'.code)
    ) {
      // Skip this character.
    } else if (codePoint == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~") {
      // Encode ' ' as '+'.
      out.writeUtf8("+")
    } else if (codePoint == '+'.code && plusIsSpace) {
      // Encode '+' as '%2B' unless the input is already encoded.
      out.writeUtf8(if (alreadyEncoded) "+" else "%2B")
    } else if (
      codePoint < 0x20 ||
      codePoint == 0x7f ||
      codePoint >= 0x80 && !unicodeAllowed ||
      encodeSet.indexOf(codePoint.toChar()) != -1 ||
      codePoint == '%'.code && (!alreadyEncoded || strict && !this.isPercentEncodedTripletAt(i, limit))
    ) {
      // Percent encode this character.
      if (encodedCharBuffer == null) {
        encodedCharBuffer = OkioBuffer()
      }
      // For example, U+00E9 becomes the bytes C3 A9 and is written as %C3%A9. The buffer is
      // drained each time, so it can be reused for the next code point.
      encodedCharBuffer.writeUtf8CodePoint(codePoint)
      while (!encodedCharBuffer.exhausted()) {
        // Masking to 0..255 keeps a negative signed byte from breaking the HEX_DIGITS index; shr 4
        // takes the high nibble.
        val b = encodedCharBuffer.readByte().toInt() and 0xff
        out.writeByte('%'.code)
        out.writeByte(HEX_DIGITS[b shr 4 and 0xf].code)
        out.writeByte(HEX_DIGITS[b and 0xf].code)
      }
    } else {
      // This character doesn't need encoding. Just copy it over.
      out.writeUtf8CodePoint(codePoint)
    }
    i += Character.charCount(codePoint)
  }
}

/**
 * True only when three chars from pos lie before limit and are '%' plus two hex digits. For
 * example, "%2f" passes, but "%2" at the end does not.
 */
internal fun String.isPercentEncodedTripletAt(pos: Int, limit: Int): Boolean {
  return pos + 2 < limit &&
    this[pos] == '%' &&
    this[pos + 1].hexDigitValue != -1 &&
    this[pos + 2].hexDigitValue != -1
}

internal fun String.percentDecode(
  beginIndex: Int = 0,
  endIndex: Int = this.length,
  plusIsSpace: Boolean = false,
): String {
  var i = beginIndex
  while (i < endIndex) {
    val c = this[i]
    if (c == '%' || c == '+' && plusIsSpace) {
      // Slow path: the character at i requires decoding!
      val out = OkioBuffer()
      // Output is built as bytes, so decoded escapes can form multi-byte UTF-8 sequences before
      // readUtf8 joins them.
      out.writeUtf8(this, beginIndex, i)
      percentDecode(out, this, i, endIndex, plusIsSpace)
      return out.readUtf8()
    }
    i++
  }

  // Fast path: no characters in [beginIndex..endIndex) required decoding.
  return this.substring(beginIndex, endIndex)
}

private fun percentDecode(
  out: OkioBuffer,
  encoded: String,
  pos: Int,
  limit: Int,
  plusIsSpace: Boolean,
) {
  var i = pos
  while (i < limit) {
    when (val codePoint = encoded.codePointAt(i)) {
      '%'.code -> {
        val parsed: Int = if (i + 2 < limit) {
          val d1 = encoded[i + 1]
          val d2 = encoded[i + 2]
          val digit1 = d1.hexDigitValue
          val digit2 = d2.hexDigitValue
          // For example, "%4A" gives (4 shl 4) + 10 = 74, the byte for 'J'. Any non-hex digit
          // yields -1.
          if (digit1 != -1 && digit2 != -1) (digit1 shl 4) + digit2 else -1
        } else {
          -1
        }

        if (parsed != -1) {
          out.writeByte(parsed)
          // Skips the '%' and both hex digits.
          i += Character.charCount(codePoint) + 2
        } else {
          out.writeUtf8CodePoint(codePoint) // 这是一个错误编码，按原样写入
          i += Character.charCount(codePoint)
        }
      }

      '+'.code -> {
        if (plusIsSpace) {
          // '+' becomes a space only when plusIsSpace is set; otherwise it is copied as is.
          out.writeByte(' '.code)
        } else {
          out.writeUtf8CodePoint(codePoint)
        }
        i += Character.charCount(codePoint)
      }

      else -> {
        out.writeUtf8CodePoint(codePoint)
        i += Character.charCount(codePoint)
      }
    }
  }
}
