package player.controller

// Piece: a write to the builder's internal field (an inlined library lambda), copied from the library's code; no public call is identified for it; waits in src/pending/java.
/*
        val builderOption = d3.a_2(7)
        pv.f_2.u(!builder.A)
        builder.j_2 = builderOption
*/
// Piece: the player's internal thread check and field read, copied from the library's code; its result is unused and no public call does the same; waits in src/pending/java.
/*
        val wrapper = holder.player
        if (wrapper != null) {
            val exoPlayer = wrapper.delegate
            exoPlayer.O2()
            exoPlayer.S
        }
*/
