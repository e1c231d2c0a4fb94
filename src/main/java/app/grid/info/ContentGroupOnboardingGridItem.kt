/*
 * Package line. Carries one onboarding description string as a GridInfo value.
 */
package app.grid.info

data class ContentGroupOnboardingGridItem(val contentGroupOnboardingDescription: String) : GridInfo()
