// Written from its callers: SubscriptionDetailsFragment keeps one, which its Hilt
// base creates on each injection, and ContentItemHandler reads it before it starts MainActivity; no file
// calls a member of it.
package intents

class MainActivityIntentFactory
