package recommendations

import android.content.Context

/**
 * The application-wide recommendations manager the recommendation scheduler is built over; it holds
 * the application context it is given.
 */
class RecommendationsManager(val context: Context)
