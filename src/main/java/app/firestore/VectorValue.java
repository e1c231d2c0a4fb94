package app.firestore;

import java.util.Arrays;

/**
 * Holds a vector of double values.
 */
public final class VectorValue {
  public final double[] values;

  /**
   * Creates a {@code VectorValue} instance with a copy of the provided values.
   *
   * @param values List of 64-bit floating points.
   */
  public VectorValue(double[] values) {
    // Copied, so later changes to the caller's array do not alter this value.
    this.values = values.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VectorValue that = (VectorValue) o;
    // Arrays.equals compares by bit pattern: NaN equals NaN, but 0.0 does not equal -0.0.
    return Arrays.equals(values, that.values);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(values);
  }
}
