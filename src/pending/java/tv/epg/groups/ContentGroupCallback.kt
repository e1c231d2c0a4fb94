package tv.epg.groups

// Piece: Steps (kinds 0, 1, 2), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val pair = contentGroups as Pair<*, *>
                viewModel.mutablePairFirst.postValue(pair.first)
                viewModel.mutablePairSecond.value = pair.second
            }
            1 -> {
                // Position of the currently selected group, or the first item when it is not in the list.
                val list = contentGroups as List<EpgBasePreview.ContentGroupBasePreview>
                val index = list.indexOfFirst {
                    it is EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview &&
                        it.uuid == viewModel.contentGroupSelection.selectedUuid.currentValue()
                }
                // If the selected uuid is at index 2, this returns 2; an empty list or no match
                // gives 0.
                return if (index != -1) index else 0
            }
            2 -> {
                viewModel.mutableSelectedPosition.value = contentGroups as Int?
            }
*/
