package on

import android.os.Bundle

/** Ends the open sub-flow with [bundle] as its result. */
data class ReturnResult(val bundle: Bundle) : PaymentIntent
