/*
 * Sealed purchase failures; the base accepts a null message, but every variant except
 * PortmonePurchaseTimeout requires a String. FTTB variants are separate classes, so a when must
 * handle each FTTB and non-FTTB pair on its own.
 */
package com.ixdezo.android.domain.exception

sealed class PurchaseError(message: String?) : Failure(message) {
    class WrongTarrifid(message: String) : PurchaseError(message)
    class NotEnoughMoney(message: String) : PurchaseError(message)
    class SubscriptionTypeNotFound(message: String) : PurchaseError(message)
    class ServiceAlreadyExists(message: String) : PurchaseError(message)
    class ServiceAlreadyExistsFTTB(message: String) : PurchaseError(message)
    class NotEnoughMoneyFTTB(message: String) : PurchaseError(message)
    class NumberNotExistFTTB(message: String) : PurchaseError(message)
    class TariffNotPayed(message: String) : PurchaseError(message)
    class NotUpaProduct(message: String) : PurchaseError(message)
    class NotKSSubscriber(message: String) : PurchaseError(message)
    class NotAllowedToPurchase(message: String) : PurchaseError(message)
    class NotAllowedToPurchaseFTTB(message: String) : PurchaseError(message)
    class NotProviderForTheNumber(message: String) : PurchaseError(message)
    class NotProviderForTheNumberFTTB(message: String) : PurchaseError(message)
    class ProductNotFound(message: String) : PurchaseError(message)
    class InternalError(message: String) : PurchaseError(message)
    /**
     * The only variant without a message: it passes null to Failure and exposes timeout instead,
     * which may itself be null, so code reading message or timeout must handle both being absent.
     */
    class PortmonePurchaseTimeout(val timeout: Int?) : PurchaseError(null)
}
