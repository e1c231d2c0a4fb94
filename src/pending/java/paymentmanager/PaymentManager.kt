package paymentmanager

class PaymentManager
