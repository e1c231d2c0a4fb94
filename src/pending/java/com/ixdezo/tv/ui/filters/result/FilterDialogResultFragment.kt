package com.ixdezo.tv.ui.filters.result

// Piece: the collectors of the view model's filter and result requests (FilterRequest, ResultRequest) of another version of FilterResultViewModel; no line of the tree emits them; waits in src/pending/java.
/*
        viewModel.filterRequests.observeFlowCreatedScoped(viewLifecycleOwner) { request ->
            when (request) {
                FilterRequest.HideSkeleton -> Unit
                is FilterRequest.ShowFilter -> {
                    val args = bundleOf(
                        "filter_list" to ArrayList(request.filters),
                        "source_point" to request.sourcePoint
                    )
                    val dialog = FilterDialog().apply {
                        arguments = args
                    }
                    dialog.resultListener = this
                    // FilterDialog is shown on the activity's fragment manager, while
                    // SortingDialog and NoFilterResultsDialog use childFragmentManager.
                    dialog.show(requireActivity().supportFragmentManager)
                }

                FilterRequest.ShowSkeleton -> Unit
            }
        }
        viewModel.resultRequests.observeFlowCreatedScoped(viewLifecycleOwner) { event ->
            when (event) {
                is ResultRequest.OpenRoot -> {
                    // Opening the root reloads with defaultContentData but keeps the current
                    // buttonsData. Nothing loads when buttonsData is null.
                    viewModel.resetState()
                    viewModel.homeLoaderManager.setState(LoaderState.Loading)
                    viewModel.buttonsData?.let {
                        viewModel.filterContentArea(contentData = viewModel.lastContentData, buttonsData = it, needResetCache = false)
                    }
                }
            }
        }
*/
