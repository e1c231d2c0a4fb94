/*
 * Immutable value of three fields (a delay delta, a cap and a set of flags), with equality,
 * hashing and text all derived from those three fields.
 */
package app.scheduling;

import java.util.Set;

public final class ConfigValue {

  public final long delta;

  public final long maxAllowedDelay;

  /**
   * Must be non-null, because equals and hashCode dereference it without a check.
   */
  public final Set flags;

  public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
    this.delta = delta;
    this.maxAllowedDelay = maxAllowedDelay;
    this.flags = flags;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof ConfigValue) {
      ConfigValue value = (ConfigValue) other;
      if (delta == value.delta && maxAllowedDelay == value.maxAllowedDelay
          && flags.equals(value.flags)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long delta = this.delta;
    long maxAllowedDelay = this.maxAllowedDelay;
    // Each long is folded the same way as Long.hashCode, and the fields are combined with
    // multiplier 1000003, so equal values always hash alike.
    return (((int) (delta ^ delta >>> 32) ^ 0xf4243) * 1000003
        ^ (int) (maxAllowedDelay ^ maxAllowedDelay >>> 32)) * 1000003 ^ flags.hashCode();
  }

  @Override
  public final String toString() {
    return "ConfigValue{delta=" + delta + ", maxAllowedDelay=" + maxAllowedDelay + ", flags="
        + flags + "}";
  }
}
