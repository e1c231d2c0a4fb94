package tariffs

// Stands in for the tariff screen state that no file of the tree declares: loading, or Success with the tariffs.
sealed interface TariffsState {
    data object Loading : TariffsState
}
