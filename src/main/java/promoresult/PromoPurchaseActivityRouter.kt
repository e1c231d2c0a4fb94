package promoresult

import resultlisteners.ChildResultListenerHost

/** A promo purchase host whose child screens hand their results back through it. */
interface PromoPurchaseActivityRouter : ChildResultListenerHost
