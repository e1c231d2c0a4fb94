package com.selletix.presentation.tv.packages.core.subscription.payment.tariff

// Piece: the secondary action of a hosting TariffSelectionActivity, an activity no line of the tree declares or opens; waits in src/pending/java.
/*
            onSecondaryAction = remember(this) { { (activity as? TariffSelectionActivity)?.onTariffClick() } }
*/
