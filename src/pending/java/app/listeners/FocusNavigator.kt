package app.listeners

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.view.View
 import android.widget.FrameLayout
 import android.widget.TextView
 import androidx.appcompat.widget.AppCompatButton
 import androidx.constraintlayout.widget.ConstraintLayout
 import app.controls.MainControls
 import app.grid.info.LoadingPlaceholder
 import app.presentation.imageSourceOf
 import app.peltavio.ResultListener
 import app.state4.SizedHolder as ViewHolderContract
 import app.view2.FixedSizeHolder
 import app.view2.ViewHolderFactory
 import app.view2.ViewHolderWrapper
 import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.AbstractPlayerContentFragment
 import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
 import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
 import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieFragment
 import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
 import com.ixdezo.tv.ui.crew.CastAndCrewGridFragment
 import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
 import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
 import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment
 import di.ProviderGridFragmentInjection
 import oneplusone.ui.tv.galrevia.recycler.preview.event.SelectableItemState
 import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
 import rows.CastAndCrewRowPreviewCreator
*/
// Piece: the cast-row navigation (kind 1), constructed by no line of the tree; waits in src/pending/java.
/*
      // Left releases releasable first, if present, then returns a wrapper of null; other
      // directions keep the default.
      1 -> if (direction == 17) {
        (target as CastAndCrewRowPreviewCreator).releasable?.release()
        result =  ViewHolderWrapper(null)
      }
*/
// Piece: the asset-details navigation (kind 7 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
      else -> if (direction != 17) {
        // Again reduces to direction == 66; left requests focus on the arrow and keeps the
        // default.
        if (direction != 33 && direction == 66) {
          result =  ViewHolderWrapper(v)
        }
      } else {
        (target as AssetDetailsGridFragment).detailsBinding.arrowUpIcon.requestFocus()
      }
*/
