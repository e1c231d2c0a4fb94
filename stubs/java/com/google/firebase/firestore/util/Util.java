// Stand-in for the Firestore SDK (not served here): Util's ByteString helpers, unsigned byte-wise order and hex text.
package com.google.firebase.firestore.util;

import com.google.protobuf.ByteString;

public class Util {
  private Util() {}

  public static int compareByteStrings(ByteString left, ByteString right) {
    int size = Math.min(left.size(), right.size());
    for (int i = 0; i < size; i++) {
      int thisByte = left.byteAt(i) & 0xff;
      int otherByte = right.byteAt(i) & 0xff;
      if (thisByte < otherByte) {
        return -1;
      } else if (thisByte > otherByte) {
        return 1;
      }
    }
    return Integer.compare(left.size(), right.size());
  }

  public static String toDebugString(ByteString bytes) {
    int size = bytes.size();
    StringBuilder result = new StringBuilder(2 * size);
    for (int i = 0; i < size; i++) {
      int value = bytes.byteAt(i) & 0xff;
      result.append(Character.forDigit(value >>> 4, 16));
      result.append(Character.forDigit(value & 0xf, 16));
    }
    return result.toString();
  }
}
