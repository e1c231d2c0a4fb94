package navigation

/**
 * A screen that runs the payment flow's navigation for the fragments it hosts; child fragments
 * look it up through their parents or their activity.
 */
interface NavIntentExecutor
