package payment

/**
 * Payment rules handed to the subscription mappers and payment screens by injection (AppModule
 * builds it with no arguments); its holders only keep it, none reads from it yet.
 */
class PaymentState
