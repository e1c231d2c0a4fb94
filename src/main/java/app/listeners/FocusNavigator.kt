/*
 * Chooses where focus goes when it leaves a view in a given direction, with the behavior for each
 * screen selected by mode. Each call starts from FixedSizeHolder.INSTANCE, and a branch may
 * replace it with a ViewHolderWrapper around a target view, the current view or null. Some
 * branches first have side effects, such as opening the side menu or showing player controls.
 * Directions 17, 33, 66 and 130 match the View FOCUS_LEFT, UP, RIGHT and DOWN constants. Modes
 * without a branch return the default.
 */
package app.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import glue.DefaultFocus as MainControls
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
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment
import di.ProviderGridFragmentInjection
import oneplusone.ui.tv.galrevia.recycler.preview.event.SelectableItemState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import app.ui.binding.CrewGridBinding
import showreasons.KeyShowReason

class FocusNavigator(
  private val target: Any,
  private val mode: Int
) : ViewHolderFactory {

  override fun create(direction: Int, v: View): ViewHolderContract {
    var result: ViewHolderContract = FixedSizeHolder.INSTANCE
    when (mode) {
      // Mode 0: left wraps the fragment's button; up, right and down wrap null; any other
      // direction keeps the default.
      0 -> if (direction != 17) {
        if (direction == 33 || direction == 66 || direction == 130) {
          result =  ViewHolderWrapper(null)
        }
      } else {
        val view = (target as AutoPlayNextMovieFragment).binding!!.button
        result = ViewHolderWrapper(view as AppCompatButton)
      }
      // Mode 2: the check reduces to direction 66, which wraps the current view; left only
      // requests focus on iconView (skipped if null) and returns the default.
      2 -> if (direction != 17) {
        if (direction != 33 && direction == 66) {
          result =  ViewHolderWrapper(v)
        }
      } else {
        (target as SportEventDetailsGridFragment).binding3?.iconView?.requestFocus()
      }
      3 -> {
        val fragment = target as PeltaVioContentGroupsFragment
        val initial = ViewHolderWrapper(v)
        // Mode 3: down wraps null; every other direction ends on the current view or the score
        // holder.
        result = when (direction) {
          17 -> {
            // Selection is updated before the parent's navigator opens the side menu with a
            // ResultListener built on this fragment.
            fragment.viewModel.updateSelectedContentGroup()
            val mTV = fragment.requireParentFragment() as PeltaVioFragment
            val listener = ResultListener(fragment, 0)
            (mTV.homeNavigator as HomeContentNavigation).showSideMenu(listener)
            initial
          }
          33 -> {
            fragment.viewModel.updateSelectedContentGroup()
            val mTV = fragment.adapter
            val firstItem = mTV.currentList.getOrNull(0)
            val first = firstItem as? SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview
            // A missing or non-ContentGroupPreview first item gives null, which differs from
            // UNSELECTED, so the score holder is chosen; only an UNSELECTED first group keeps the
            // current view.
            if (first?.selectionState != SelectableItemState.UNSELECTED) {
              ViewHolderWrapper(fragment.binding.showScoreContainer.scoreHolder as ConstraintLayout)
            } else {
              initial
            }
          }
          66 -> {
            // Selection is updated only when dispatchToEvents(true) returns true; focus stays on
            // the current view either way.
            if ((fragment.requireParentFragment() as PeltaVioFragment).dispatchToEvents(true)) {
              fragment.viewModel.updateSelectedContentGroup()
            }
            initial
          }
          130 -> {
            ViewHolderWrapper(null)
          }
          else -> {
            initial
          }
        }
      }
      // Mode 4: left and right wrap null; up keeps the default but first shows the glue and player
      // controls when pendingJob is set.
      4 -> if (direction != 17) {
        if (direction != 33) {
          if (direction == 66) {
            result =  ViewHolderWrapper(null)
          }
        } else {
          val cdj = (target as AbstractPlayerContentFragment<*>).pendingJob
          cdj?.apply {
            val parent = player
            parent.showControlGlue(MainControls)
            parent.showPlayerControls(true, KeyShowReason)
          }
        }
      } else {
        result =   ViewHolderWrapper(null)
      }
      5 -> {
        val fragment = target as AbstractHomeGridFragment<*>
        // Mode 5: left opens the side menu and right wraps null; up acts only while the header is
        // hidden; other directions keep the default.
        result = when(direction) {
          17 -> {
            val navigation = (fragment.fragmentComponent as ProviderGridFragmentInjection).homeContentNavigation
            navigation.showSideMenu(fragment)
            ViewHolderWrapper(null)
          }
          33 -> {
            if (!fragment.viewModel.isHeaderShown()) {
              val vodBackground = fragment.viewModel.rowIndexHolder().readCurrent().first
              fragment.setOpacityForView((vodBackground as Number).toInt(), false)
              val flow = fragment.viewModel.mutableDetailsState
              // Retries until LoadingPlaceholder replaces whatever value is current, so the state
              // ends as LoadingPlaceholder even if another writer changes it mid-loop.
              do {
                val current = flow.value
              } while (!flow.compareAndSet(current, LoadingPlaceholder))
              // A null binding makes the wrapper hold null instead of the header logo.
              val view = fragment.binding?.run {
                val view = fragment.headerLogoView
                view
              }
              ViewHolderWrapper(view)
            } else {
              result
            }
          }
          66 -> {
            ViewHolderWrapper(null)
          }
          else -> {
            result
          }
        }
      }
      6 -> {
        val fragment = target as CastAndCrewGridFragment
        // Mode 6: right wraps the current view, up rebuilds the filmography header and moves
        // there, and left or down keep the default.
        if (direction != 17) {
          if (direction != 33) {
            if (direction == 66) {
              result =  ViewHolderWrapper(v)
            }
          } else {
            val binding = fragment.binding?.run {
              val textView = (this as CrewGridBinding).channelCard.channelInfoView.filmographyTextTitle
              textView
            }
            if (binding != null) {
              (binding as TextView).setText("")
            }
            val fragmentViewModel = fragment.viewModel.rowIndexHolder().readCurrent().first
            fragment.setOpacityForView((fragmentViewModel as Number).toInt(), false)
            val fragmentViewModel2 = fragment.viewModel.crewResponse.imageUrl
            // The header gets the crew image and an empty string.
            fragment.showFilmographyHeader(
               imageSourceOf(fragmentViewModel2),
              ""
            )
            val view = fragment.binding?.run {
              val view = (this as CrewGridBinding).channelCard.channelInfoView.root
              view
            }
            // Wraps the channel info root, or null when binding is null.
            result = ViewHolderWrapper(view)
          }
        }

      }
    }
    return result
  }
}
