package com.ixdezo.tv.usecase

// Piece: saving the orders (kind 0), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val useCase = data as androidx.lifecycle.b_2
                val orders = value as List<*>
                // Saving runs on Dispatchers.IO when the Single is subscribed; onOrdersSaved gets
                // the saved result.
                return rxSingle(Dispatchers.IO) { useCase.saveOrders(orders) }
                    .map { useCase.onOrdersSaved(it) }
            }

*/
