package com.selletix.presentation.tv.packages.core.subscription.details

// Piece: imports only the OpenApp case uses; waits in src/pending/java.
/*
 import android.content.Intent
 import android.view.KeyEvent
*/
// Piece: the import only the OpenApp case uses; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.main.MainActivity
*/
// Piece: the ShowContentItem case, a content item kind no line of the tree constructs; waits in src/pending/java.
/*
            is ContentItem.ShowContentItem -> {
                receiver.viewModel.openContentDetails(p1.contentId, p1.contentType)
            }
*/
// Piece: the OpenApp case, a content item kind no line of the tree constructs; waits in src/pending/java.
/*
            is ContentItem.OpenApp -> {
                // The content id is appended straight after "movie" with no separator.
                val deepLink = "com.example.tvapp://movie${p1.contentId}"
                // Saved in the view model before MainActivity starts.
                receiver.viewModel.setDeeplink(deepLink)
                // Reading the lateinit property fails early when it has not been injected
                receiver.mainActivityIntentFactory

                val intent = Intent(receiver.requireContext(), MainActivity::class.java).apply {
                    putExtra("keyCode", KeyEvent.KEYCODE_TV)
                    // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, clearing activities
                    // above it, instead of stacking a new one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                receiver.startActivity(intent)
            }
*/
