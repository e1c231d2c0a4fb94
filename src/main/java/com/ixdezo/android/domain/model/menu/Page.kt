/*
 * Identifies informational pages, such as the terms of service, the FAQ and subscription help
 * topics.
 */
package com.ixdezo.android.domain.model.menu

enum class Page {
  TERMS_OF_SERVICE,
  FAQ,
  ABOUT_US,
  CONTACT_INFORMATION,
  HOW_TO_SUBSCRIBE,
  CONTENT_NOT_INCLUDED_TO_BUNDLE_MOVIE,
  HOW_TO_MANAGE_SUBSCRIPTION,
  CONTENT_NOT_INCLUDED_TO_BUNDLE_LIVE
}
