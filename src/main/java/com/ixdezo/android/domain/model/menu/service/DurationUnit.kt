/*
 * Time units whose comparatorValue ranks them for Duration ordering, with UNDEFINE last.
 */
package com.ixdezo.android.domain.model.menu.service

enum class DurationUnit(val comparatorValue: Int) {
  MINUTES(1),
  HOURS(2),
  DAYS(3),
  WEEKS(4),
  MONTHS(5),
  YEARS(6),
  UNDEFINE(7)
}
