/*
 * UI state holding payment list data; toString labels it Available.
 */
package payment.ui

data class AvailableData(val data: PaymentListData) : UiState {
    override fun toString(): String = "Available(data=$data)"
}
