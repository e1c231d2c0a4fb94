package tariffs

// Stands in for the parent of the tariff screen events (OnTariffClick) that no file of the tree declares.
sealed class TariffEvent {
    // The retry and close events the tariff view model handles (its first-commit imports name them
    // tariffstate.Retry and tariffstate.TariffSuccess.Close).
    data object Retry : TariffEvent()

    data object Close : TariffEvent()
}
