package app.tv.dispatch

// Piece: Imports of the unconstructed variants (0, 2, 4, 5, 7, 9, 10, 11), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.lordeLio.dto.profile.Profile
 import com.lordeLio.dto.profile.RegistrationStatus
*/
// Piece: Imports of the unconstructed variants (0, 2, 4, 5, 7, 9, 10, 11), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.epg.ProgramSchedule
 import app.payment4.PaymentOrderStatusUi
 import playerevents.FavoriteAdded
 import playerevents.FavoriteRemoved
 import playerevents.ProfileAvailable
 import app.state3.ReplaceCatfishBanner
*/
// Piece: Variant 0, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                viewModel.uiEvents.i(FavoriteAdded)
                val switcher = viewModel.switcher()
                val asset = switcher.currentAsset
                if(asset != null) {
                    asset.favorite = true
                }
                return Unit
            }
*/
// Piece: Variant 2, constructed by no line of the tree; waits in src/pending/java.
/*
            2 -> {
                val paymentStatus = value as PaymentOrderStatusUi
                val status = paymentStatus.status
                val reason = paymentStatus.reason
                // This branches on the status ordinal, so reordering that enum changes which
                // branch runs. Only ordinal 1 continues to a channel switch; 0, 2 and 3 are just
                // logged.
                when(status.ordinal) {
                    0 -> {
                        timber.log.Timber.i("During processing payment received unknown state " + reason)
                    }
                    1 -> {
                        viewModel.prepareChannelSwitch()
                    }
                    2, 3 -> {
                        timber.log.Timber.i("During processing payment occurred error " + reason)
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
*/
// Piece: Variants 4, 5, constructed by no line of the tree; waits in src/pending/java.
/*
            4 -> {
                val channelId = value as String?
                if(channelId != null) {
                    viewModel.switchToChannel(viewModel.initialChannelId, channelId)
                }
                return Unit
            }
            5 -> {
                val error = value as Throwable
                // The counter is incremented before the check, so the third failure already
                // returns false: failures 1 and 2 allow a retry, failure 3 does not. Nothing here
                // resets the count.
                viewModel.retryCount++
                val log = timber.log.Timber.Forest
                log.tag("RETRY_LOG")
                log.e(error)
                return (viewModel.connectionManager.hasAvailableConnection()) && (viewModel.retryCount < 3)
            }
*/
// Piece: Variant 7, constructed by no line of the tree; waits in src/pending/java.
/*
            7 -> {
                // Unlike the other branches, this one returns the built playback instead of Unit.
                val result = viewModel.buildChannelPlayback(viewModel.currentChannel(), value as ProgramSchedule)
                return result
            }
*/
// Piece: Variants 9, 10, 11, constructed by no line of the tree; waits in src/pending/java.
/*
            9 -> {
                viewModel.setLoading(true)
                return Unit
            }
            10 -> {
                val profile = value as Profile
                // A blocked profile gets the replacement banner; any other status publishes the
                // profile and may show the promo catfish.
                if(profile.status == RegistrationStatus.Blocked) {
                    viewModel.uiEvents.i(ReplaceCatfishBanner())
                } else {
                    viewModel.uiEvents.i(ProfileAvailable)
                    viewModel.showPromoCatfish(viewModel.currentChannel())
                }
                return Unit
            }
            11 -> {
                viewModel.uiEvents.i(FavoriteRemoved)
                val switcher = viewModel.switcher()
                val asset = switcher.currentAsset
                if(asset != null) {
                    asset.favorite = false
                }
                return Unit
            }
*/
