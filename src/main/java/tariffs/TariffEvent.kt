package tariffs

// Stands in for the parent of the tariff screen events (OnTariffClick) that no file of the tree declares.
sealed class TariffEvent
