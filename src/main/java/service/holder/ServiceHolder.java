/*
 * Holds the ResourceProvider passed at construction in a final field.
 */
package service.holder;

import payment.PaymentState;

import resources.ResourceProvider;

public final class ServiceHolder {

    public final ResourceProvider service;

    public ServiceHolder(ResourceProvider service, PaymentState paymentState) {
        this.service = service;
    }
}
