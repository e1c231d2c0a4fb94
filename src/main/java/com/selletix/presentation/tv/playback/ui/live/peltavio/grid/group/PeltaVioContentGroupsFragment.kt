/*
 * Shows the match center's list of content groups inside a PeltaVioFragment parent, and reads that
 * parent's arguments, grid layout and navigator. onCreate starts loading with the parent's
 * navigation data. onCreateView lays a skeleton shimmer over the parent's grid and stores it on
 * the parent. bindData observes the view model's state flow and failure events. A ReadyState
 * removes the shimmer and binds the items, back button, score toggle and banner, while a
 * FlaggedValue shows a server error dialog whose actions come back through onDialogResult. The
 * skipFocusRequest flag, set in onPause, stops the next initViews from taking focus.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.util.extension.observeWithLifecycle as observeWith
import com.selletix.presentation.tv.core.recycler.view.core.layout_manager.SpeedyVerticalLinearLayoutManagerOld
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.live.peltavio.PeltaVioNavigationData
import com.selletix.presentation.tv.playback.ui.databinding.FragmentPeltaVioContentGroupsBinding
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation

import app.click.ActionClickListener
import delegates.ViewBindingDelegate as BindingDelegate
import dialogresult.DialogResultListener as ActionReceiver
import dialog.BaseDialogFragment
import m0.DispatchLambda
import app.subscription.payment.ViewFactory as OutsideFocusFactory
import app.view2.ViewHolderFactory
import contentgroups.adapter.ContentGroupsAdapter
import app.ui.keys.KeyActionListener
import app.peltavio.ContentGroupAction
import peltavio.ContentGroupEventAllPreviewCreator
import app.peltavio.ContentGroupsCallback
import app.peltavio.InjectableFragment
import app.peltavio.ResultListener
import extensions.observe as observeEvent
import state.FlaggedValue as MatchCenterGroupsFragmentState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SelectableItemState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview
import app.payment.ui.ServerErrorDialog as DefaultServerErrorDialog
import shimmer.ShimmerWrapper
import app.chart.renderer.SelectionHolder
import state.FlaggedValueImpl as FlaggedValue
import state.LoadingState2 as LoadingState
import state.ReadyState
import app.tvplatform.ViewUtils

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class PeltaVioContentGroupsFragment : InjectableFragment(), ActionReceiver {
    private var layout: FragmentPeltaVioContentGroupsBinding by BindingDelegate(4)
    val binding: FragmentPeltaVioContentGroupsBinding get() = layout
    /**
     * NONE mode skips locking, so this is built on first access in initViews and must only be read
     * on the main thread.
     */
    private val outsideFocusSearchListener: ViewHolderFactory by lazy(
        LazyThreadSafetyMode.NONE,
        OutsideFocusFactory(this, 13) as () -> ViewHolderFactory
    )

    /**
     * The extras producer's result is cast to CreationExtras, so anything else thrown back from it
     * fails with ClassCastException when the view model is first created.
     */
    val viewModel: PeltaVioContentGroupsViewModel by viewModels(
        extrasProducer = { ContentGroupsCallback(this, 0).invoke() as androidx.lifecycle.viewmodel.CreationExtras }
    )

    @Inject
    lateinit var adapter: ContentGroupsAdapter

    @Inject
    lateinit var homeNavigator: HomeRouterContract

    /**
     * One-shot flag: onPause sets it and the next initViews clears it, so one focus request is
     * skipped after each pause.
     */
    private var skipFocusRequest = false

    override fun initViews() {
        with(layout.contentGroupRecycler) {
            adapter = this@PeltaVioContentGroupsFragment.adapter
            openMenuContract = ContentGroupEventAllPreviewCreator(this@PeltaVioContentGroupsFragment, this)
            this.outsideFocusSearchListener = this@PeltaVioContentGroupsFragment.outsideFocusSearchListener
            // With no animator, list updates from submitList appear at once instead of animating.
            itemAnimator = null

            if (!skipFocusRequest) {
                requestFocus()
            } else {
                skipFocusRequest = false
            }

            // Fails when the fragment is no longer attached
            requireContext()
            layoutManager = object : SpeedyVerticalLinearLayoutManagerOld(1) {
                override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                    // The superclass result is discarded, since both slots are overwritten right
                    // after.
                    super.calculateExtraLayoutSpace(state, extraLayoutSpace)
                    // Lays out 200px beyond both edges of the list
                    extraLayoutSpace[0] = 200
                    extraLayoutSpace[1] = 200
                }
            }
        }

        w3_2.A(layout.contentGroupRecycler, ContentGroupAction(this, 0))
    }

    override fun bindData() {
        // Collection is tied to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifetime across view recreation.
        viewModel.stateFlow.observeWith(viewLifecycleOwner, ::observeContent)
        observeEvent(viewModel.failureEvent, ::onErrorHandler)
    }

    private fun observeContent(state: MatchCenterGroupsFragmentState) {
        // LoadingState needs no work because the shimmer shown in onCreateView already covers
        // loading.
        when (state) {
            is LoadingState -> Unit
            is FlaggedValue -> {
                val parentFragment = requireParentFragment() as PeltaVioFragment
                // The parent's navigator has to be initialized before the dialog is shown
                parentFragment.homeNavigator
                val dialog = DefaultServerErrorDialog()
                // This fragment receives the dialog's actions, handled in onDialogResult.
                dialog.resultListener = this
                dialog.showDialog(parentFragment.childFragmentManager)
            }
            is ReadyState -> {
                val parentFragment = requireParentFragment() as PeltaVioFragment
                // The shimmer is nulled after restore so it is removed once; later ready states
                // hit the null and skip it.
                parentFragment.shimmer?.restore()
                parentFragment.shimmer = null
                with(state) {
                    // Equal lists skip submitList, so a repeated state with the same items causes
                    // no diffing or rebinding.
                    if (adapter.currentList != items) adapter.submitList(items)
                    with(layout.backButtonContainer) {
                        tvTitle.text = title

                        val backButtonId = flContainer.id
                        flContainer.apply {
                            setOnKeyListener(
                                KeyActionListener(
                                    ContentGroupsCallback(this@PeltaVioContentGroupsFragment, 1),
                                    null,
                                    ContentGroupsCallback(this@PeltaVioContentGroupsFragment, 2),
                                    null,
                                    21
                                )
                            )
                            // Up, left and right all point back at the button itself, so those
                            // D-pad presses keep focus on it.
                            nextFocusUpId = backButtonId
                            nextFocusLeftId = backButtonId
                            nextFocusRightId = backButtonId
                            setOnClickListener(ActionClickListener(this@PeltaVioContentGroupsFragment, 13))
                        }
                    }

                    with(layout.showScoreContainer) {
                        // The icon and text describe the click's effect: with showScore true the
                        // crossed eye and "hide score" text are shown, otherwise the open eye and
                        // "show score".
                        scoreIcon.setImageResource(
                            if (showScore) R.drawable.ic_eye_crossed else R.drawable.ic_eye
                        )
                        // If the fragment has no context, this assigns null text rather than
                        // throwing.
                        scoreTitle.text = context?.resources?.getString(
                            if (showScore) R.string.match_center_hide_score else
                                R.string.match_center_show_score
                        )
                    }

                    // An empty URL hides the banner and skips loading, so a previously loaded
                    // image is hidden rather than replaced.
                    ViewUtils.setVisible(layout.adBannerImageView, adBannerUrl.isNotEmpty())
                    if (adBannerUrl.isNotEmpty()) {
                        Glide.with(requireContext())
                            .load(adBannerUrl)
                            .into(layout.adBannerImageView)
                    }
                }
            }
        }
    }

    private fun onErrorHandler(failure: Failure) {
        // Server errors open the subscription dialog through the home navigator, and that cast
        // throws if the injected navigator is not a HomeContentNavigation; other failures go to
        // contentPresenter when it is set.
        if (failure is General.ServerError) {
            (homeNavigator as HomeContentNavigation).showSubscriptionDialog(ResultListener(this, 1))
        } else {
            contentPresenter?.showError(requireContext(), failure)
        }
    }

    /** Leaves the groups list for the events, which the match center then shows centred. */
    fun closeContentGroups() {
        (requireParentFragment() as PeltaVioFragment).dispatchToEvents(true)
    }

    fun focusSelectedItem() {
        // The index counts only ContentGroupPreview items and is -1 when every group is
        // UNSELECTED.
        val selectedPosition = adapter.currentList
            .filterIsInstance<ContentGroupPreview>()
            .indexOfFirst { it.selectionState != SelectableItemState.UNSELECTED }

        // When the holder at that position is off screen, the call finds nothing and no view gets
        // focus.
        layout.contentGroupRecycler.findViewHolderForAdapterPosition(selectedPosition)?.itemView?.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // Loading starts before any view exists. The data comes from the parent's arguments
            // under "NAVIGATION_KEY_DATA" and is null when the parent has no arguments.
            loadContentGroups(
                (requireParentFragment() as PeltaVioFragment).arguments
                    ?.getParcelable<PeltaVioNavigationData>("NAVIGATION_KEY_DATA"),
                0L
            )
        }
        // Registering the view model as an observer passes this fragment's lifecycle events to it.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if this fragment is not nested, or if its parent is not a PeltaVioFragment.
        val parentFragment = requireParentFragment() as PeltaVioFragment
        val mainLayout = parentFragment.layoutMatchGrid

        val view = mainLayout.view as FrameLayout
        val viewHolder = SelectionHolder(view)
        viewHolder.flags = 1200
        viewHolder.start = R.layout.skeleton_view_match_center

        val shimmers = ShimmerWrapper(viewHolder)
        shimmers.show()

        // Kept on the parent so that observeContent can restore it once the first ReadyState
        // arrives.
        parentFragment.shimmer = shimmers

        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        layout = FragmentPeltaVioContentGroupsBinding.inflate(inflater, container, false)
        return layout.root
    }

    override fun onPause() {
        super.onPause()
        skipFocusRequest = true
    }

    override fun onDialogResult(action: String, data: Bundle) {
        // Retry reloads through the view model, closing the dialog sends the parent back, and any
        // other action string is ignored.
        when (action) {
            "action_retry_request" -> viewModel.retry()
            "action_dialog_closed" -> {
                (requireParentFragment() as PeltaVioFragment).handleBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scoreHolderId = layout.showScoreContainer.scoreHolder.id
        val scoreHolder = layout.showScoreContainer.scoreHolder
        // Up from the score toggle stays on it, like the back button's own focus rules.
        scoreHolder.nextFocusUpId = scoreHolderId
        scoreHolder.setOnClickListener(PeltaVioScoreClickListener(this))
        scoreHolder.setOnKeyListener(
            KeyActionListener(
                DispatchLambda(6, this, scoreHolder),
                ContentGroupsCallback(this, 3),
                ContentGroupsCallback(this, 4),
                ContentGroupsCallback(this, 5),
                1
            )
        )
    }
}
