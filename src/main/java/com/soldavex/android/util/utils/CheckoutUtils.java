/*
 * Helpers for checkout: reshaping Address objects, checking engine responses for approval, naming
 * card types, building masked card labels, and turning dollar amounts into whole-cent strings.
 * getOrderItemsFromCommItems prices every item with formatClearCommerceTotal. The masking helpers
 * share cardNumberIsAboveRequiredLength. getCreditCardEndingInLastFour accepts the "1" marker that
 * getCreditCardType returns for unrecognized numbers.
 */
package com.soldavex.android.util.utils;

import android.util.Log;

import com.soldavex.android.model.cart.clearcommerce.EngineDoc;
import com.soldavex.android.model.cart.clearcommerce.EngineDocList;
import com.soldavex.android.model.cart.clearcommerce.OrderItem;
import com.soldavex.android.model.cart.clearcommerce.Overview;
import com.soldavex.android.model.cart.getcart.CommerceItem;
import com.soldavex.android.model.cart.getcart.EGiftCard;
import com.soldavex.android.model.cart.getcart.GiftCard;
import com.soldavex.android.model.checkout.Address;

import java.util.ArrayList;
import java.util.List;

public class CheckoutUtils {
    private static final String TAG = CheckoutUtils.class.getSimpleName();



    /**
     * A null input yields an empty Address rather than null; otherwise every field passes through
     * Utils.returnValidString, and the five-digit zip is stored as the postal code.
     */
    public static Address convertShippingAddressToAddress(Address shippingAddress) {
        Address address = new Address();
        if (shippingAddress != null) {
            address.setFirstName(Utils.returnValidString(shippingAddress.getFirstName()));
            address.setLastName(Utils.returnValidString(shippingAddress.getLastName()));
            address.setPhoneNumber(Utils.returnValidString(shippingAddress.getPhoneNumber()));
            address.setEmail(Utils.returnValidString(shippingAddress.getEmail()));
            address.setStreetAddress(Utils.returnValidString(shippingAddress.getStreetAddress()));
            address.setStreetAddress2(Utils.returnValidString(shippingAddress.getStreetAddress2()));
            address.setCity(Utils.returnValidString(shippingAddress.getCity()));
            address.setState(Utils.returnValidString(shippingAddress.getState()));
            address.setPostalCode(Utils.returnValidString(shippingAddress.getZipCode5()));
            address.setCountry(Utils.returnValidString(shippingAddress.getCountry()));
        }

        return address;
    }


    /**
     * Returns true when the document list is empty; otherwise every document must have an overview
     * whose error code is "1" and whose return message contains "Approved", ignoring case. The
     * first document that fails either test, or lacks an overview, makes the result false.
     */
    public static boolean clearCommerceIsErrorFree(EngineDocList e) {
        if (!Utils.isEmpty(e.getEngineDocs())) {
            for (EngineDoc engineDoc : e.getEngineDocs()) {
                Overview overview = engineDoc.getOverview();
                if (overview != null) {
                    if (!Utils.returnValidString(overview.getCcErrCode()).equals("1") ||  !Utils.containsIgnoreCase(overview.getCcReturnMsg(), "Approved")) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Shipping and billing conversions differ only in the zip source: shipping takes getZipCode5
     * and billing takes getPostalCode. Both pass null as the third and fifth constructor
     * arguments, and both return null for a null address.
     */
    public static Address shippingAddressToClearCommAddress(Address address) {
        if (address != null) {
            return new Address(address.getFirstName(), address.getLastName(), null, address.getStreetAddress(), null, address.getCity(),
                    address.getState(), address.getZipCode5(), address.getCountry());
        }
        return null;
    }

    public static Address billingAddressToClearCommAddress(Address address) {
        if (address != null) {
            return new Address(address.getFirstName(), address.getLastName(), null, address.getStreetAddress(), null, address.getCity(),
                    address.getState(), address.getPostalCode(), address.getCountry());
        }
        return null;
    }

    /**
     * The brand comes from the first digit only, e.g. "4111..." gives "Visa"; an empty number or
     * any other leading character gives "1", which getCreditCardEndingInLastFour turns into
     * "Credit Card".
     */
    public static String getCreditCardType(String accountNumber) {
        String creditCard = null;
        if (accountNumber.length() > 0) {
            switch (accountNumber.charAt(0)) {
                case '4':
                    creditCard = "Visa";
                    break;
                case '5':
                    creditCard = "Master Card";
                    break;
                case '3':
                    creditCard = "Amex";
                    break;
                case '6':
                    creditCard = "Discover Card";
                    break;
                default:
                    creditCard = "1";
                    break;
            }
        } else {
            creditCard = "1";
        }

        return creditCard;
    }


    /**
     * For a number longer than four characters the last four are appended, so "123456789" gives
     * "Gift Card **** 6789"; a number of four characters or fewer leaves just "Gift Card".
     */
    public static String getGiftCardHeaderWithLastFour(String giftCardNumber) {
        String header = "Gift Card";

        if (cardNumberIsAboveRequiredLength(giftCardNumber)) {
            header += " **** " + giftCardNumber.substring(giftCardNumber.length() - 4);
        }

        return header;
    }


    /**
     * Unlike the header version, a short number is shown whole: "1234" gives "Gift Card ending in
     * 1234".
     */
    public static String getGiftCardEndingInLastFour(String cardNumber) {
        if (cardNumberIsAboveRequiredLength(cardNumber)) {
            cardNumber = cardNumber.substring(cardNumber.length() - 4);
        }

        return "Gift Card ending in " + cardNumber;
    }


    /**
     * For example ("Visa", "4111111111111111") gives "Visa ending in 1111".
     */
    public static String getCreditCardEndingInLastFour(String cardType, String cardNumber) {
        if (cardType.equalsIgnoreCase("1")){
            cardType = "Credit Card";
        }
        if (cardNumberIsAboveRequiredLength(cardNumber)) {
            cardNumber = cardNumber.substring(cardNumber.length() - 4);
        }

        return cardType + " ending in " + cardNumber;
    }


    private static boolean cardNumberIsAboveRequiredLength(String cardNumber) {
        // The check is strictly greater than, so a number of exactly four characters is not
        // trimmed.
        int cardLengthRequirement = 4;
        return cardNumber.length() > cardLengthRequirement;
    }

    /**
     * This turns dollars into cents rounded to the nearest whole cent, as the string of a double,
     * e.g. 12.5 gives "1250.0". money must not be null.
     */
    public static String formatClearCommerceTotal(Double money) {
        String formattedTotal = "";

        Double value;
        try {
            // Scales to cents before rounding, so 3.5 gives 350, shown as "350.0" because the
            // rounded value is stored in a Double.
            value = (double) Math.round(money * 100.0);
            formattedTotal = String.valueOf(value);
        } catch (NumberFormatException e) {
            Log.e(TAG, e.getMessage());
        }

        return formattedTotal;
    }



    public static List<OrderItem> getOrderItemsFromCommItems(List<CommerceItem> commerceItemList,
                                                             List<GiftCard> giftCardList,
                                                             List<EGiftCard> electronicGiftCards) {
        // Stays null when all three lists are empty; otherwise items are added as commerce items,
        // then physical gift cards, then electronic gift cards.
        List<OrderItem> items = null;
        if (!Utils.isEmpty(commerceItemList) || !Utils.isEmpty(giftCardList) || !Utils.isEmpty(electronicGiftCards)) {
            items = new ArrayList<>();
        }
        if (!Utils.isEmpty(commerceItemList)) {
            for (CommerceItem ci : commerceItemList) {
                String price;
                // The sale price is used unless Utils.isEmptyOrZeroDouble reports it empty or
                // zero, in which case the list price is used; the same cent string fills both
                // price arguments, with an empty string between them.
                if (Utils.isEmptyOrZeroDouble(ci.getSalePrice())) {
                    price = formatClearCommerceTotal(ci.getListPrice());
                } else {
                    price = formatClearCommerceTotal(ci.getSalePrice());
                }
                items.add(new OrderItem(ci.getSkuId(), ci.getCommerceId(), ci.getProductId(),
                        String.valueOf(ci.getQuantity()), Utils.stripSpecialCharsFromString(ci.getDescription()),
                        price, "", price, ci.getUnitOfMeasure()));
            }
        }

        if (!Utils.isEmpty(giftCardList)) {
            for (GiftCard gc : giftCardList) {
                String price;
                if (Utils.isEmptyOrZeroDouble(gc.getSalePrice())) {
                    price = formatClearCommerceTotal(gc.getListPrice());
                } else {
                    price = formatClearCommerceTotal(gc.getSalePrice());
                }

                // Gift cards pass their brand, stripped of special characters, where commerce
                // items pass their description.
                items.add(new OrderItem(gc.getSkuId(), gc.getCommerceItemId(), gc.getProductId(),
                        String.valueOf(gc.getQuantity()), Utils.stripSpecialCharsFromString(gc.getBrand()),
                        price, "", price, gc.getUnitOfMeasure()));
            }
        }

        if (!Utils.isEmpty(electronicGiftCards)) {
            for (EGiftCard eGiftCard : electronicGiftCards) {
                String price;
                if (Utils.isEmptyOrZeroDouble(eGiftCard.getSalePrice())) {
                    price = formatClearCommerceTotal(eGiftCard.getListPrice());
                } else {
                    price = formatClearCommerceTotal(eGiftCard.getSalePrice());
                }
                items.add(new OrderItem(eGiftCard.getSkuId(), eGiftCard.getCommerceItemId(),
                        eGiftCard.getProductId(), String.valueOf(eGiftCard.getQuantity()),
                        Utils.stripSpecialCharsFromString(eGiftCard.getBrand()), price,
                        "", price, eGiftCard.getUnitOfMeasure()));
            }
        }

        return items;
    }
}
