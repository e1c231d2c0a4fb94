package live.cache

// Piece: import of variant 18 (the Firestore client), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.google.firebase.firestore.FirebaseFirestore
*/

    // Piece: the BiConsumer interface, constructed by no line of the tree; waits in src/pending/java.
/*
    io.reactivex.functions.BiConsumer<Any, Any>,
*/
    // Piece: the interfaces of variant 18, variant 25 and the z6 listener, constructed by no line of the tree; waits in src/pending/java.
/*
    hi.m_2<Any, Any>,
    n6.g_2<Any>,
    ji.a_2<Any> {
*/
    // Piece: variant 25's check, constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Throws when the provider already holds a value and does nothing otherwise. The check runs
     * while holding the target's lock.
     */
    private fun rejectIfSet(provider: ji.b_2<Any>) {
        synchronized(target as zh.a_2) {
            if (provider.get() != null) {
                throw ClassCastException()
            }
        }
    }
*/
    // Piece: the BiConsumer call, constructed by no line of the tree; waits in src/pending/java.
/*
    @Suppress("UNCHECKED_CAST")
    override fun accept(first: Any, second: Any) {
        (target as (Any, Any) -> Any?).invoke(first, second)
    }
*/
            // Piece: variant 18 (the Firestore client), constructed by no line of the tree; waits in src/pending/java.
/*
            18 -> {
                val firestore = target as FirebaseFirestore
                val queue = o as hi.e_2
                // The Firestore instance's lock is held while the client is built, so concurrent
                // calls do not build it twice.
                synchronized(firestore.h) {
                    val settings = firestore.g
                    val databaseInfo = ab.b_2(1, firestore.c, firestore.d, settings.a, settings.b)
                    return ai.o_2(
                        firestore.b, databaseInfo, firestore.e, firestore.f, queue, firestore.i,
                        firestore.a.apply(settings) as ai.t_2
                    )
                }
            }
*/
    // Piece: variants 25 and the deferred-provider handler, constructed by no line of the tree; waits in src/pending/java.
/*
    override fun l(provider: ji.b_2<Any>) {
        when (variant) {
            25 -> {
                rejectIfSet(provider)
                return
            }
            else -> {
                val component = target as zh.b_2
                synchronized(component) {
                    if (provider.get() == null) {
                        // u() runs before the throw, so its side effects happen even though the
                        // call fails.
                        component.u()
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
            }
        }
    }
*/
    // Piece: the z6 listener call, constructed by no line of the tree; waits in src/pending/java.
/*
    override fun accept(o: Any) {
        val listener = target as z6.w_2
        (o as z6.j).a(listener)
    }
*/
