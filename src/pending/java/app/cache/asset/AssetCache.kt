package app.cache.asset

// Piece: imports only loadContentGroups uses, called by no line of the tree; waits in src/pending/java.
/*
 import app.lambdas.MultiLambda
*/
// Piece: imports only loadContentGroups uses, called by no line of the tree; waits in src/pending/java.
/*
 import com.brimetec.data.network.wildfire.MultiCallbackAdapter
 import app.subscription.payment.EventConsumer2
*/
// Piece: imports only loadContentGroups uses, called by no line of the tree; waits in src/pending/java.
/*
 import app.banner.MultiCaseLambda
*/
// Piece: imports only loadContentGroups uses, called by no line of the tree; waits in src/pending/java.
/*
 import ij0.c_2 as ResultObserver
*/
// Piece: imports only loadContentGroups uses, called by no line of the tree; waits in src/pending/java.
/*
 import operators.SingleOperator as MappedSingle
*/
// Piece: loadContentGroups, the content-group request of the merged live repository, called by no line of the tree; waits in src/pending/java.
/*
    fun loadContentGroups(cacheKey: String): ResultObserver {
        // Asks for up to 100 content groups for this key; the trailing flag is passed through
        // unchanged.
        val single = contentApi.requestContentGroups(cacheKey, 100, true)
        val adapter = MultiCallbackAdapter(MultiLambda(this, 2), 27)
        val group = MappedSingle(2, single, adapter)
        val caseLambda = MultiCaseLambda(29, this, cacheKey)
        val consumer = EventConsumer2(27, caseLambda)
        return ResultObserver(group, consumer, 2)
    }
*/
