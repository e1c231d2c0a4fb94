package app.subscription.payment

// Piece: import of PurchaseAction kind else (live channel reload), constructed only in a fenced piece of PurchaseCallback; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel
*/
// Piece: PurchaseAction kind else (live channel reload), constructed only in a fenced piece of PurchaseCallback; waits in src/pending/java.
/*

            else -> {
                val liveViewModel = payload as LivePlaybackViewModel
                // Waits 2000 ms before reloading the channel for this order.
                liveViewModel.reloadChannel(2000L, orderId, isProduct)
            }
*/
