package app.gallery

// Piece: the import only the fenced placeholder check uses; it waits in src/pending/java.
/*
 import app.tvplatform.gone
*/
// Piece: the show-more card bind; ShowMorePreview is a type no line of the tree declares or constructs, so it waits in src/pending/java.
/*
                } else if (item is ShowMorePreview) {
                    cardView.setTitle(
                        viewHolder.view.context.getString(R.string.gallery_show_more))
                    with(cardView) {
                        c_2.p(subtitle)
                        c_2.p(availability)
                        imageView.layoutParams.width =
                            c_2.f(R.dimen.gallery_movie_width, viewHolder.view)
                        imageView.layoutParams.height =
                            c_2.f(R.dimen.gallery_movie_height, viewHolder.view)
                        imageView.setImageDrawable(
                            c_2.i(viewHolder.view.context, R.drawable.ic_more)
                        )
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        // This padding is in raw pixels, not dp.
                        imageView.setPadding(36, 36, 36, 36)
                    }
*/
// Piece: the empty placeholder check; no line of the tree constructs a default CalveVioPreview, so it waits in src/pending/java.
/*
        // A default-constructed preview works as an empty placeholder and hides the card.
        if (item == CalveVioPreview()) {
            cardView.gone()
            return
        }
*/
