// Stands in for the app's missing style configuration of a user profile type (no caller reads its fields).
package com.selletix.presentation.tv.core.xml.transferred.config.userProfileTypeConfiguration.styleConfiguration.model

/** The style a StyleConfigHolder currently applies. */
interface StyleConfig
