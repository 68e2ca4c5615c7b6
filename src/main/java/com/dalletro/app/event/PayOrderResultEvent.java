package com.dalletro.app.event;

/**
 * Carries the outcome of a payment.
 */
public class PayOrderResultEvent {

    private boolean paySuccess;

    public PayOrderResultEvent(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
