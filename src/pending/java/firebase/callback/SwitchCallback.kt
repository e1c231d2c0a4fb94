/*
 * Packs many unrelated deferred actions into one zero-argument function object that holds an
 * untyped payload and a case index. On each invoke it selects a behaviour by index, casts the
 * payload to the type that case expects and runs it. Results differ by case: log text for remote
 * config updates, debounced handlers bound to a view model's coroutine context, Glide request
 * options, dialog side effects that return Unit, or null. The caller must pair each index with a
 * payload of the matching type, because a wrong type fails only when invoke runs; any index
 * outside 0 to 28 falls to the default branch.
 */
package firebase.callback

import android.app.RemoteAction
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import anonymouslogin.AnonymousLoginDialog
import b2.e_2
import bc.h_2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import binding.ChannelItemBinding
import com.airbnb.epoxy.paging3.PagedListEpoxyController
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import debounce.debounce
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentCallback
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentViewModel
import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.AdBannerHandler
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsViewModel
import com.ixdezo.tv.ui.auth.login.fragment.restore.ForgotPasswordFragment
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import androidx.compose.runtime.MutableState
import epg.EpgAdapterCreator
import event.HistoryEvent
import app.dialog2.ActionEventHandler
import history.HistoryHolder
import io.reactivex.internal.disposables.EmptyDisposable
import java.util.concurrent.atomic.AtomicReference
import ui.paymenterror.NotEnoughMoneyDialog
import presenter.AssetPresenter
import app.promo.PromoThankYouDialog
import q0.r_2
import stateholder.StateHolderHandler
import app.state4.StateHolderOwner
import tariff.ui.TariffNotPayedDialogFragment
import tv.oneplusone.firestore.core.gateway.FirestoreGateway
import app.tvplatform.TvPlatformConfig
import app.tvplatform.ViewUtils

/**
 * Generic casts such as AtomicReference<Any?> and MutableState<e_2> are checked only against the
 * raw class at runtime, so a wrongly typed element surfaces later, where it is used, not at the
 * cast.
 */
@Suppress("UNCHECKED_CAST")
class SwitchCallback(val payload: Any?, val caseIndex: Int) : () -> Any? {
  /**
   * Nothing is cached, so side-effecting cases, such as closing a dialog, run again on every
   * invoke.
   */
  override fun invoke(): Any? {
    return when (caseIndex) {
      // firebase
      0 -> "onUpdate updatedKeys=${payload as Set<*>}"
      1 -> "initFirebaseRemoteConfigUpdateLogging oldValues=${(payload as Map<*, *>).keys}"
      2 -> "initFirebaseRemoteConfigUpdateLogging updateList=${payload as HashSet<*>}"

      // After the first as, Kotlin smart-casts payload, so later uses such as
      // payload.buildConfigProvider read from the same BaseActivity without a second cast.
      3 -> TvPlatformConfig(payload as BaseActivity, payload.buildConfigProvider)
      4 -> {
        ViewUtils.hide((payload as ChannelItemBinding).channelName)
        // setPadding takes raw pixels, so the padding does not scale with screen density.
        payload.channelLogo.setPadding(23, 23, 23, 23)
        Unit
      }

      5 -> debounce(500L, (payload as PeltaVioContentGroupsViewModel).viewModelScope.coroutineContext, AdBannerHandler(payload))
      6 -> {
        val model = (payload as o3.b_2).C as MutableState<e_2>
        // The call on payload.A runs only when a differs from that fixed constant and e_2.e(a) is
        // false; otherwise the case yields null.
        if (model.getValue().a != 9205357640488583168L && !e_2.e(model.getValue().a)) {
          payload.A.b(model.getValue().a)
        } else {
          null
        }
      }
      // Cases 7 and 8 both pass the controller to its class's static n and differ only in which
      // Epoxy controller type payload must be.
      7 -> PagedListEpoxyController.n(payload as PagedListEpoxyController)
      8 -> PagingDataEpoxyController.n(payload as PagingDataEpoxyController)
      9 -> {
        val firestore = (payload as FirestoreGateway).firestore
        // This call runs before the path is built, so its effect happens even when the later
        // require throws.
        firestore.h.a()

        val path = di.l_2.m("test_decrease_playback_speed_audience")
        val query = ai.w_2.a(path)
        val collection = yh.b_2(query, firestore)

        // require throws IllegalArgumentException when the segment count is even; for example, 2
        // segments fail while 1 or 3 pass. Because the check runs after collection is built, that
        // work is already done when it throws.
        require(path.A.size % 2 == 1) { "Invalid collection reference. Collection references must have an odd number of segments, but ${path.b()} has ${path.A.size}" }
        collection
      }
      // rounded promo image options with a centred crop
      10 -> {
        val actions = (payload as AssetPresenter).actions
        com.bumptech.glide.request.RequestOptions()
          .w(
            sb.e_2(
              CenterCrop(),
              RoundedCorners(actions.context.resources.getDimensionPixelSize(R.dimen.payment_product_card_corner)),
            ),
            true,
          )
          .f(R.drawable.placeholder_asset_promo)
      }
      // Differs from case 10 only in the first transformation given to sb.e_2, which is h_2
      // instead of CenterCrop; the corner radius and placeholder are the same.
      11 -> {
        val actions = (payload as AssetPresenter).actions
        com.bumptech.glide.request.RequestOptions()
          .w(
            sb.e_2(
              h_2(),
              RoundedCorners(actions.context.resources.getDimensionPixelSize(R.dimen.payment_product_card_corner)),
            ),
            true,
          )
          .f(R.drawable.placeholder_asset_promo)
      }
      12 -> TariffNotPayedDialogFragment.getTariffFromArguments(payload as TariffNotPayedDialogFragment)
      // Cases 5, 13 and 25 all go through debounce with a delay and a handler bound to the view
      // model; case 13 passes 100 while 5 and 25 pass 500.
      13 -> debounce(100L, (payload as PlayerContentViewModel).viewModelScope.coroutineContext, ActionEventHandler(payload, 3))
      // Returns payload unchanged, so this case's only effect is a ClassCastException when the
      // type differs.
      14 -> payload as p3.n_2
      // The result is delivered before closeDialog, so the listener receives the payment data
      // while the dialog is still open; if resultListener is null, nothing is sent, but the dialog
      // still closes.
      15 -> {
        (payload as PromoThankYouDialog).resultListener?.onDialogResult(
          "result_start_watch",
          Bundle().apply { putParcelable("arg_success_payment_data", payload.thankYouData) }
        )
        payload.closeDialog(false, false, false)
        Unit
      }
      // Each invoke builds a new StateHolderHandler from the same owner, so repeated calls pass
      // separate handler instances to M1.
      16 -> {
        (payload as StateHolderOwner).x0().M1(StateHolderHandler(payload, 0))
        Unit
      }
      // Going through OnBackPressedDispatcher lets callbacks registered there handle the press
      // before the default back behaviour.
      17 -> {
        (payload as ForgotPasswordFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        Unit
      }
      // Like case 12, this delegates to a static accessor on the payload's own class, passing the
      // instance.
      18 -> HomeGridFragment.contentAreaArgument(payload as HomeGridFragment)
      19 -> HistoryEvent("history", (payload as HistoryHolder).item.id)
      // getAndSet atomically swaps in EmptyDisposable.INSTANCE and returns the previous value, so
      // only one of several concurrent invokes gets the old disposable; a null previous value is
      // skipped by the safe call.
      20 -> {
        ((payload as AtomicReference<Any?>).getAndSet(EmptyDisposable.INSTANCE) as io.reactivex.disposables.Disposable?)?.b()
        Unit
      }
      21 -> (payload as s0.c_2).H()
      22 -> {
        (payload as p0.g_2).close()
        Unit
      }
      23 -> {
        r_2.b((payload as RemoteAction))
        Unit
      }
      // The state holder is marked non-anonymous before handleBackPress, so code run during back
      // handling already sees the updated flag.
      24 -> {
        (payload as AnonymousLoginDialog).anonymousStateHolder.isAnonymous = false // update the state holder value
        payload.handleBackPress()
        Unit
      }
      25 -> debounce(500L, (payload as VodPlayerContentViewModel).viewModelScope.coroutineContext, VodPlayerContentCallback(payload, 1))
      26 -> if ((payload as r0.j).O) androidx.compose.foundation.text.contextmenu.modifier.b_2.a(payload) else p0.c_2.b
      27 -> {
        val adapterFactory = (payload as EPGDaysProgramFragment).adapterFactory
        EpgAdapterCreator(payload, adapterFactory.itemDelegate)
      }
      // The safe call makes the result null when G is null instead of throwing.
      28 -> (payload as NotEnoughMoneyDialog).G?.getString("arg_balance")

      else -> {
        // Handles every other index, including negative ones; if E is null,
        // IllegalArgumentException is thrown before A.b is called.
        val result = (payload as s1.c_2).A.b(payload, payload.E ?: throw IllegalArgumentException("Value should be initialized"))
        result
      }
    }
  }
}
