/*
 * Converts the order objects returned by the apply-promo, remove-item and update-cart calls into
 * GetCartResult, so that one cart model can be shown. It then builds the ordered list of
 * CartTotals rows from that model. It also tints and enables or disables a button, and scans
 * either cart info messages or engine doc messages for any phrase in OUT_OF_STOCK_ARR. All methods
 * are static and share only that phrase array; getCartTotals calls CheckoutUtils to label gift
 * card payment rows.
 */
package com.soldavex.android.util.utils;

import android.content.Context;
import android.widget.Button;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.cart.CartTotals;
import com.soldavex.android.model.cart.applypromo.ApplyPromoOrder;
import com.soldavex.android.model.cart.clearcommerce.EngineDoc;
import com.soldavex.android.model.cart.clearcommerce.EngineDocList;
import com.soldavex.android.model.cart.clearcommerce.Message;
import com.soldavex.android.model.cart.getcart.AppliedPromotion;
import com.soldavex.android.model.cart.getcart.GetCartResult;
import com.soldavex.android.model.cart.getcart.GiftCards;
import com.soldavex.android.model.cart.getcart.PaymentInfos;
import com.soldavex.android.model.cart.removeitem.RemoveItemOrder;
import com.soldavex.android.model.cart.updatecart.GiftCard;
import com.soldavex.android.model.cart.updatecart.UpdateCartOrder;

import java.util.ArrayList;
import java.util.List;

public class CartUtils {
    /**
     * Phrases searched for, ignoring case, inside each message by both stock checks below; a
     * message counts as out of stock when it contains any one of them, so adding an entry here
     * widens both checks.
     */
    public static String[] OUT_OF_STOCK_ARR = {"currently out of stock", "itemNotInStock", "item Not In Stock", "OUT_OF_STOCK", "OUT OF STOCK"};

    /**
     * Copies each field one by one, including payment infos, the tax-exempt flag and cart info
     * messages, so the result carries everything getCartTotals reads.
     */
    public static GetCartResult transformApplyPromoOrderToGetCartResult(ApplyPromoOrder applyPromoOrder) {
        GetCartResult getCartResult = new GetCartResult();
        getCartResult.setDate(applyPromoOrder.getDate());
        getCartResult.setDelivery(applyPromoOrder.getDelivery());
        getCartResult.setDeliveryFee(applyPromoOrder.getDeliveryFee());
        getCartResult.setEstimatedSavings(applyPromoOrder.getEstimatedSavings());
        getCartResult.setEstimatedSubTotal(applyPromoOrder.getEstimatedSubTotal());
        getCartResult.setGiftCards(applyPromoOrder.getGiftCards());
        getCartResult.setOrderId(applyPromoOrder.getOrderId());
        getCartResult.setOrderSubTotal(applyPromoOrder.getOrderSubTotal());
        getCartResult.setOrderTotal(applyPromoOrder.getOrderTotal());
        getCartResult.setOrdernumber(applyPromoOrder.getOrdernumber());
        getCartResult.setPaymentInfos(applyPromoOrder.getPaymentInfos());
        getCartResult.setPickup(applyPromoOrder.getPickup());
        getCartResult.setPromotionalSavings(applyPromoOrder.getPromotionalSavings());
        getCartResult.setShippingFee(applyPromoOrder.getShippingFee());
        getCartResult.setShipToHome(applyPromoOrder.getShipToHome());
        getCartResult.setSpecialHandlingFee(applyPromoOrder.getSpecialHandlingFee());
        getCartResult.setStatus(applyPromoOrder.getStatus());
        getCartResult.setStoreInfoVO(applyPromoOrder.getStoreInfoVO());
        getCartResult.setTax(applyPromoOrder.getTax());
        getCartResult.setTaxExempt(applyPromoOrder.isTaxExempt());
        getCartResult.setTotalItemCount(applyPromoOrder.getTotalItemCount());
        getCartResult.setTotalSavings(applyPromoOrder.getTotalSavings());
        getCartResult.setAppliedPromotions(applyPromoOrder.getAppliedPromotions());
        getCartResult.setCartInfoMessages(applyPromoOrder.getCartInfoMessages());
        return getCartResult;
    }

    public static GetCartResult transformRemoveItemOrderToGetCartResult(RemoveItemOrder removeItemOrder) {
        // Uses the all-arguments constructor, so the arguments must follow its parameter order;
        // unlike the apply-promo copy, payment infos is a new empty PaymentInfos and the literal
        // false is passed between the tax and item-count arguments.
        GetCartResult getCartResult = new GetCartResult(removeItemOrder.getAppliedPromotions(), removeItemOrder.getDelivery(), removeItemOrder.getDeliveryFee(),
                removeItemOrder.getEstimatedSavings(), removeItemOrder.getEstimatedSubTotal(), removeItemOrder.getGiftCards(), removeItemOrder.getOrderId(),
                removeItemOrder.getOrderSubTotal(), removeItemOrder.getOrderTotal(), removeItemOrder.getOrdernumber(), new PaymentInfos(), removeItemOrder.getPickup(),
                removeItemOrder.getPromotionalSavings(), removeItemOrder.getShipToHome(), removeItemOrder.getShippingFee(), removeItemOrder.getSpecialHandlingFee(),
                removeItemOrder.getStatus(), removeItemOrder.getStoreInfoVO(), removeItemOrder.getTax(), false, removeItemOrder.getTotalItemCount(),
                removeItemOrder.getTotalSavings(), removeItemOrder.getDate(), removeItemOrder.getCartInfoMessages());
        return getCartResult;
    }

    /**
     * Transforms an UpdateCartOrder object to a GetCartOrder object to use the common Cart adapter
     *
     * @param updateCartOrder
     * @return getCartResult
     */
    public static GetCartResult transformUpdateCartOrderToGetCartResult(UpdateCartOrder updateCartOrder) {
        // Same field copy as the apply-promo conversion, except that physical gift cards are
        // rebuilt into the getcart GiftCard type and payment infos is replaced by a new empty
        // PaymentInfos.
        GetCartResult getCartResult = new GetCartResult();
        getCartResult.setDate(updateCartOrder.getDate());
        getCartResult.setDelivery(updateCartOrder.getDelivery());
        getCartResult.setDeliveryFee(updateCartOrder.getDeliveryFee());
        getCartResult.setEstimatedSavings(updateCartOrder.getEstimatedSavings());
        getCartResult.setEstimatedSubTotal(updateCartOrder.getEstimatedSubTotal());
        GiftCards giftCards = new GiftCards();
        List<com.soldavex.android.model.cart.getcart.GiftCard> paymentPhysicalGiftCards = new ArrayList<>();
        // getGiftCards() and its physical list are read without a null check, so the update order
        // must carry both; an empty list just yields no converted cards.
        for (GiftCard cartGiftCard : updateCartOrder.getGiftCards().getPhysicalGiftCards()) {
            // Each price is turned into text and parsed back as a double whatever numeric type the
            // getter returns, so a sale price of 25 becomes 25.0; the raw List cast lets the
            // update-cart promotion list be passed to the getcart constructor.
            com.soldavex.android.model.cart.getcart.GiftCard convertedCard = new com.soldavex.android.model.cart.getcart.GiftCard(
                    Double.parseDouble(cartGiftCard.getSalePrice() + ""), Double.parseDouble(cartGiftCard.getListPrice() + ""),
                    cartGiftCard.getImageUrl(), cartGiftCard.getCommerceItemId(), cartGiftCard.getQuantity(), cartGiftCard.getBrand(), (List) cartGiftCard.getAppliedPromotions());
            paymentPhysicalGiftCards.add(convertedCard);
        }
        // electronic gift cards are kept in the same form they came in
        giftCards.setElectronicGiftCards(updateCartOrder.getGiftCards().getElectronicGiftCards());
        giftCards.setPhysicalGiftCards(paymentPhysicalGiftCards);
        getCartResult.setGiftCards(giftCards);
        getCartResult.setOrderId(updateCartOrder.getOrderId());
        getCartResult.setOrderSubTotal(updateCartOrder.getOrderSubTotal());
        getCartResult.setOrderTotal(updateCartOrder.getOrderTotal());
        getCartResult.setOrdernumber(updateCartOrder.getOrdernumber());
        getCartResult.setPaymentInfos(new PaymentInfos());
        getCartResult.setPickup(updateCartOrder.getPickup());
        getCartResult.setPromotionalSavings(updateCartOrder.getPromotionalSavings());
        getCartResult.setShippingFee(updateCartOrder.getShippingFee());
        getCartResult.setShipToHome(updateCartOrder.getShipToHome());
        getCartResult.setSpecialHandlingFee(updateCartOrder.getSpecialHandlingFee());
        getCartResult.setStatus(updateCartOrder.getStatus());
        getCartResult.setStoreInfoVO(updateCartOrder.getStoreInfoVO());
        getCartResult.setTax(updateCartOrder.getTax());
        getCartResult.setTaxExempt(updateCartOrder.isTaxExempt());
        getCartResult.setTotalItemCount(updateCartOrder.getTotalItemCount());
        getCartResult.setTotalSavings(updateCartOrder.getTotalSavings());
        getCartResult.setAppliedPromotions(updateCartOrder.getAppliedPromotions());
        getCartResult.setCartInfoMessages(updateCartOrder.getCartInfoMessages());
        return getCartResult;
    }

    /**
     * Create a List of CartTotals Objects - These will be added to the Cart Totals section under items
     * @param getCartResult - the Cart object
     * @return - The List of CartTotals
     */
    public static List<CartTotals> getCartTotals(GetCartResult getCartResult) {
        //Similar to on a Cart
        // Merchandise Sub Total
        // Promotion
        // Shipping
        // Special Handling
        // Tax
        // Payments
        // Total Saving
        // Order Total
        // Estimated Saving
        List<CartTotals> cartTotalList = new ArrayList<>();
        // Rows are appended in display order: subtotal, promotions, shipping, special handling,
        // tax, gift card payments, total savings, order total, estimated savings. The subtotal row
        // appears only for a nonzero subtotal and its header carries the item count.
        if (getCartResult.getOrderSubTotal() != 0) {
            CartTotals cartTotalSubTotal = new CartTotals(Utils.getSubtotalHeaderWithItemCount(getCartResult.getTotalItemCount()),
                    Utils.dollarAmount(getCartResult.getOrderSubTotal() + ""), false, false);
            cartTotalList.add(cartTotalSubTotal);
        }

        if (!getCartResult.getAppliedPromotions().isEmpty()) {
            for (AppliedPromotion appliedPromotion : getCartResult.getAppliedPromotions()) {
                // One row per applied promotion, labelled with its description; the last
                // constructor flag is true only on promotion and savings rows.
                CartTotals cartTotalsPromo = new CartTotals(appliedPromotion.getPromoDesc(), Utils.dollarAmount(appliedPromotion.getDiscountAmt() + ""), false, true);
                cartTotalList.add(cartTotalsPromo);
            }
        }

        // Shipping is listed only when the ship-to-home address has a non-empty first name and
        // either there are no physical gift cards or the first one also has a shipping first name.
        // For example, with a blank ship-to-home first name no Shipping row is added even when the
        // shipping fee is nonzero.
        if (!getCartResult.getShipToHome().getShippingAddress().getFirstName().equals("") && (getCartResult.getGiftCards().getPhysicalGiftCards().isEmpty() ||
                !getCartResult.getGiftCards().getPhysicalGiftCards().get(0).getShippingAddress().getFirstName().equals(""))) {
            CartTotals cartTotalShipping = new CartTotals("Shipping", Utils.dollarAmount(getCartResult.getShippingFee() + ""), false, false);
            cartTotalList.add(cartTotalShipping);
        }

        if (getCartResult.getSpecialHandlingFee() != 0) {
            CartTotals cartTotalSpecial = new CartTotals("Special Handling", Utils.dollarAmount(getCartResult.getSpecialHandlingFee() + ""), false, false);
            cartTotalList.add(cartTotalSpecial);
        }

        // Tax is the one row added unconditionally, so a zero tax still shows as a row.
        CartTotals cartTotalTax = new CartTotals("Tax", Utils.dollarAmount(getCartResult.getTax() + ""), false, false);
        cartTotalList.add(cartTotalTax);

        // Each gift card payment becomes a row with a minus sign before the formatted amount and a
        // header ending in the card's last four digits when the number is longer than four
        // characters.
        if (getCartResult.getPaymentInfos() != null && getCartResult.getPaymentInfos().getGiftCards().size() > 0) {
            for (com.soldavex.android.model.cart.getcart.GiftCard giftCard : getCartResult.getPaymentInfos().getGiftCards()) {
                CartTotals cartTotalGiftCard = new CartTotals(CheckoutUtils.getGiftCardHeaderWithLastFour(giftCard.getGiftCardNumber()),
                        "-" + Utils.dollarAmount(giftCard.getAmount() + ""), false, false);
                cartTotalList.add(cartTotalGiftCard);
            }
        }

        // The total savings, order total and estimated savings rows are each skipped when their
        // value is exactly zero.
        if (getCartResult.getTotalSavings() != 0 || getCartResult.getTotalSavings() != 0) {
            CartTotals cartTotalSaving = new CartTotals("Total Savings", Utils.dollarAmount(getCartResult.getTotalSavings() + ""), false, true);
            cartTotalList.add(cartTotalSaving);
        }

        if (getCartResult.getOrderTotal() != 0) {
            CartTotals cartTotalOrder = new CartTotals("Order Total", Utils.dollarAmount(getCartResult.getOrderTotal() + ""), false, false);
            cartTotalList.add(cartTotalOrder);
        }

        if (getCartResult.getEstimatedSavings() != 0) {
            CartTotals cartTotalEstimate = new CartTotals("Estimated Savings", Utils.dollarAmount(getCartResult.getEstimatedSavings() + ""), false, true);
            cartTotalList.add(cartTotalEstimate);
        }
        return cartTotalList;
    }

    public static void enableButton(Button button, boolean enable) {
        // Colors come from the application-wide context; when it is null the button is left
        // untouched.
        Context context = HebApplication.getContext();
        if (context != null) {
            if (enable) { // set background color to green and enable button
                button.setBackgroundColor(context.getResources().getColor(R.color.green_button));
                button.setEnabled(true);
            } else { // set background color to gray and disable button
                button.setBackgroundColor(context.getResources().getColor(R.color.lighter_gray));
                // Text color is set only on the disable path, so a button re-enabled here keeps
                // the white text it was given when disabled.
                button.setTextColor(context.getResources().getColor(R.color.White));
                button.setEnabled(false);
            }
        }
    }

    /**
     * Looks at list of errors on cart to decide if any contain a stock status
     *
     * @param cartInfoMessages
     * @return
     */
    public static boolean cartContainsOutOfStock(List<String> cartInfoMessages) {
        boolean hadStockIssue = false;
        // A null or empty list counts as no stock issue.
        if (Utils.isEmpty(cartInfoMessages)) {
            return false;
        }

        // Each message goes through Utils.returnValidString before matching, and the loop stops at
        // the first match; for example "Item is currently out of stock" matches the first phrase.
        for (String message : cartInfoMessages) {
            if (Utils.containsIgnoreCase(Utils.returnValidString(message), OUT_OF_STOCK_ARR)) {
                hadStockIssue = true;
                break;
            }
        }
        return hadStockIssue;
    }

    /**
     * Checks if errors related to stock issues exist in the engine doc messages
     *
     * @param eDocList
     * @return
     */
    public static boolean messageListContainsOutOfStock(EngineDocList eDocList) {
        boolean hadStockIssue = false;
        // A missing document list or an empty one means no stock issue.
        if (eDocList == null || Utils.isEmpty(eDocList.getEngineDocs())) {
            return false;
        }

        // Documents without a message list, or with an empty one, are skipped.
        for (EngineDoc doc : eDocList.getEngineDocs()) {
            if (doc.getMessageList() != null) {
                if (Utils.isEmpty(doc.getMessageList().getMessages())) {
                    continue;
                }
                for (Message m : doc.getMessageList().getMessages()) {
                    if (Utils.containsIgnoreCase(Utils.returnValidString(m.getText()), OUT_OF_STOCK_ARR)) {
                        hadStockIssue = true;
                        // break only leaves the inner message loop; the outer loop keeps scanning
                        // the remaining documents, but the result cannot go back to false.
                        break;
                    }
                }
            }
        }

        return hadStockIssue;

    }
}
