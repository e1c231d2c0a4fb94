package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/** Item animator of the asset details grid: the list's default add, remove, move and change animations. */
class AssetDetailsItemAnimator : DefaultItemAnimator()
