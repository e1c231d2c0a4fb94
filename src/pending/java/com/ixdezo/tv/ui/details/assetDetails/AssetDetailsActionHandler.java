package com.ixdezo.tv.ui.details.assetDetails;

// Piece: reloading the asset details (action types other than 0), constructed by no line of the tree; waits in src/pending/java.
/*
            default: {
                // Here the target must be the view model itself.
                AssetDetailsViewModel assetDetailsViewModel = (AssetDetailsViewModel) this.target;
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(assetDetailsViewModel);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // Reloads the details with a 2000 ms value passed to the request.
                BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, RequestAssetDetailsKt.requestAssetDetailsTask(assetDetailsViewModel, 2000L));
                return Unit.INSTANCE;
            }
*/
