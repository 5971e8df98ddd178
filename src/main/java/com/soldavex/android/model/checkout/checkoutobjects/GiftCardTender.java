/*
 * Holds the response to applying a gift card as payment: a status code, an error object, and a
 * result. The result nests the tender, its gift card, a payment id and the remaining amount. The
 * outer class is not Serializable, but Result, Tender and GiftCard are, so only the result can be
 * passed where Serializable is required. The types only hold data; none of the methods checks or
 * derives values.
 */
package com.soldavex.android.model.checkout.checkoutobjects;

import com.soldavex.android.model.ResponseError;

import java.io.Serializable;

public class GiftCardTender {

    private ResponseError error;
    private Result result;
    /**
     * Primitive int, so it reads 0 until setStatus is called.
     */
    private int status;

    public void setError(ResponseError error) {
        this.error = error;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResponseError getError() {
        return this.error;
    }

    public Result getResult() {
        return this.result;
    }

    public int getStatus() {
        return this.status;
    }

    public static class Result implements Serializable {

        private Tender tender;
        /**
         * Separate from GiftCard.paymentId, and nothing here keeps the two in step.
         */
        private String paymentId;
        /**
         * A boxed Double, unlike GiftCard.amount, so it can be null when no value was supplied,
         * and unboxing it into a double then throws NullPointerException.
         */
        private Double remainingTender;

        public void setTender(Tender tender) {
            this.tender = tender;
        }

        public Tender getTender() {
            return this.tender;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public Double getRemainingTender() {
            return remainingTender;
        }

        public void setRemainingTender(Double remainingTender) {
            this.remainingTender = remainingTender;
        }

        /**
         * This is Result's only constructor, so Result has no no-arg constructor; the same holds
         * for Tender and GiftCard below.
         */
        public Result(Tender tender, String paymentId, Double remainingTender) {
            this.tender = tender;
            this.paymentId = paymentId;
            this.remainingTender = remainingTender;
        }

        public static class Tender implements Serializable {

            private GiftCard giftCard;

            public void setGiftCard(GiftCard giftCard) {
                this.giftCard = giftCard;

            }

            public GiftCard getGiftCard() {
                return this.giftCard;
            }

            public Tender(GiftCard giftCard) {
                this.giftCard = giftCard;
            }

            public static class GiftCard implements Serializable {

                /**
                 * Primitive, so it cannot be null, and both constructors set it.
                 */
                private double amount;
                private String giftCardNumber;
                private String paymentId;


                /**
                 * Leaves paymentId null; use the three-argument form when the id is known.
                 */
                public GiftCard(double amount, String giftCardNumber) {
                    this.amount = amount;
                    this.giftCardNumber = giftCardNumber;
                }

                public GiftCard(double amount, String giftCardNumber, String paymentId) {
                    this.amount = amount;
                    this.giftCardNumber = giftCardNumber;
                    this.paymentId = paymentId;
                }

                public String getPaymentId() {
                    return paymentId;
                }

                public void setPaymentId(String paymentId) {
                    this.paymentId = paymentId;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public void setGiftCardNumber(String giftCardNumber) {
                    this.giftCardNumber = giftCardNumber;
                }

                public double getAmount() {
                    return this.amount;
                }

                public String getGiftCardNumber() {
                    return this.giftCardNumber;
                }
            }
        }
    }
}
