/*
 * Holds a clock and a per-priority table of ConfigValue entries, and uses them to turn a retry
 * attempt into the next delay.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class SchedulerConfig {

  public final Clock clock;

  public final HashMap values;

  public SchedulerConfig(Clock clock, HashMap values) {
    this.clock = clock;
    this.values = values;
  }

  // Exponential backoff per attempt, at least the remaining time and at most the configured maximum.
  public final long computeNextDelay(Priority priority, long nextScheduleTime, int attempt) {
    long remaining = nextScheduleTime - clock.getTime();
    // A priority with no entry yields null here, and the next line then throws
    // NullPointerException.
    ConfigValue configValue = (ConfigValue) values.get(priority);
    long delta = configValue.delta;
    int previousAttempts = attempt - 1;
    long base = delta > 1L ? delta : 2L;
    // For attempt 1 the log argument is 0, the ratio is -0.0 and the factor becomes 1. For attempt
    // 2 with delta 1000 the factor is ln 10000 / ln 1000, about 1.33, which gives roughly 4000.
    double factor = Math.max(1.0, Math.log(10000.0) / Math.log(base * previousAttempts));
    // The cap is applied last, so when maxAllowedDelay is below the remaining time, the cap wins.
    return Math.min(Math.max((long) (Math.pow(3.0, previousAttempts) * delta * factor), remaining),
        configValue.maxAllowedDelay);
  }

  @Override
  public final boolean equals(Object other) {
    if (other != this) {
      if (other instanceof SchedulerConfig) {
        SchedulerConfig config = (SchedulerConfig) other;
        if (clock.equals(config.clock) && values.equals(config.values)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return (clock.hashCode() ^ 0xf4243) * 1000003 ^ values.hashCode();
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
  }
}
