package com.selletix.presentation.tv.playback.ui.live.fragment

import resultlisteners.ChildResultListenerHost

/** A promo purchase host whose child screens hand their results back through it. */
interface PromoPurchaseActivityRouter : ChildResultListenerHost
