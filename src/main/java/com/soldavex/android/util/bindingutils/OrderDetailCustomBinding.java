/*
 * Fills the order-detail, order-confirmation and cart-item screens from model objects through data
 * binding adapters. Each static method receives the view a layout binds plus the bound value, and
 * sets text or visibility on that view or on children it finds by id. The order-detail adapters
 * all read the same Order and split it into sections: digital, in-store pickup, delivery, physical
 * gift card, ship to home, payment, billing and cancel. Each section is shown only when its list
 * of items or groups has entries. Item rows are inflated from OrderHistoryItemListBinding into a
 * section's inner container, and the remaining adapters format single fields such as prices,
 * dates, promotions and error text.
 */
package com.soldavex.android.util.bindingutils;

import android.app.Activity;
import android.content.Context;
import androidx.databinding.BindingAdapter;
import android.graphics.Color;
import androidx.cardview.widget.CardView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.databinding.OrderHistoryItemListBinding;
import com.soldavex.android.model.ResponseError;
import com.soldavex.android.model.cart.CreditCard;
import com.soldavex.android.model.cart.getcart.AppliedPromotion;
import com.soldavex.android.model.cart.getcart.CommerceItem;
import com.soldavex.android.model.cart.getcart.GiftCard;
import com.soldavex.android.model.cart.getcart.Store;
import com.soldavex.android.model.checkout.Address;
import com.soldavex.android.model.orders.OrderResult;
import com.soldavex.android.model.responsemodels.order.CommerceItems;
import com.soldavex.android.model.responsemodels.order.Order;
import com.soldavex.android.model.responsemodels.order.PaymentGroups;
import com.soldavex.android.model.responsemodels.order.PickerChoices;
import com.soldavex.android.model.responsemodels.order.Product;
import com.soldavex.android.model.responsemodels.order.ShippingGroup;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.CheckoutUtils;
import com.soldavex.android.util.utils.Utils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Custom binding methods which are used in the binding layouts for order details.
 */
public class OrderDetailCustomBinding {

    /**
     * Copies the order header fields straight into four TextViews found by id under the header
     * layout. orderDetails, its price info and its total must be non-null, because the getter
     * chain is called without checks.
     */
    @BindingAdapter({"bind:orderDetails"})
    public static void setOrderSummary(RelativeLayout rlOrderSummaryDetailsHeader, Order orderDetails) {
        ((TextView) rlOrderSummaryDetailsHeader.findViewById(R.id.tvOrderNumber)).setText(orderDetails.getId());
        ((TextView) rlOrderSummaryDetailsHeader.findViewById(R.id.tvOrderStatus)).setText(orderDetails.getStatus());
        ((TextView) rlOrderSummaryDetailsHeader.findViewById(R.id.tvOrderDate)).setText(orderDetails.getDate());
        ((TextView) rlOrderSummaryDetailsHeader.findViewById(R.id.tvOrderTotal)).setText(orderDetails.getPriceInfo().getTotal().getFormattedAmount());
    }

    @BindingAdapter({"bind:orderDetails"})
    public static void setDigitalDelivery(LinearLayout linearLayout, Order orderDetails) {
        // The email is written even when there are no electronic items, so it is set before the
        // visibility decision. It comes from the first electronic shipping group only.
        if (!orderDetails.getElectronicShippingGroups().isEmpty()) {
            ((TextView) linearLayout.findViewById(R.id.tvDigitalGiftCardEmail)).setText(
                    orderDetails.getElectronicShippingGroups().get(0).getElectronicReceiverEmail());
        }
        // The section adapters share one shape: show the section when its item list has entries,
        // otherwise hide it with GONE so it takes no space. The lists are used directly, so each
        // getter must return a non-null list.
        if (!orderDetails.getElectronicCommerceItems().isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout llano = (LinearLayout) linearLayout.findViewById(R.id.llEGiftCardContainer);
            // Rows are only built when the inner container is empty, so a later rebind of the same
            // Order does not append a second copy of every item. The other side of this is that
            // rows from an earlier bind stay as they were.
            if (llano.getChildCount() == 0) {
                for (CommerceItems commerceItems : orderDetails.getElectronicCommerceItems()) {
                    // Each row is inflated with attachToRoot false so the container's layout
                    // params are applied, and it is then added explicitly at the end of the loop.
                    OrderHistoryItemListBinding v = OrderHistoryItemListBinding
                            .inflate((LayoutInflater) linearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), llano, false);
                    v.setProduct(commerceItems.getProduct());
                    v.setCommerceItem(commerceItems);
                    // Quantity is converted to a String first because TextView.setText with a bare
                    // int treats the value as a string resource id.
                    v.tvShipToHomeQty.setText(Integer.toString(commerceItems.getQuantity()));
                    // One row per item, in list order: an order with three electronic items ends
                    // with three children in llano.
                    llano.addView(v.getRoot());
                }
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"bind:orderDetails"})
    public static void setInStorePickup(LinearLayout linearLayout, Order orderDetails) {
        // Same flow as the digital section, driven by the in-store pickup item list. This section
        // has no email or address block.
        if (!orderDetails.getInStorePickupCommerceItems().isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout llano = (LinearLayout) linearLayout.findViewById(R.id.llPickUpCardContainer);
            if (llano.getChildCount() == 0) {
                for (CommerceItems commerceItems : orderDetails.getInStorePickupCommerceItems()) {
                    OrderHistoryItemListBinding v = OrderHistoryItemListBinding
                            .inflate((LayoutInflater) linearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), llano, false);
                    v.setProduct(commerceItems.getProduct());
                    v.setCommerceItem(commerceItems);
                    v.tvShipToHomeQty.setText(Integer.toString(commerceItems.getQuantity()));
                    llano.addView(v.getRoot());
                }
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"bind:orderDetails"})
    public static void setDelivery(LinearLayout linearLayout, Order orderDetails) {
        if (!orderDetails.getDeliveryCommerceItems().isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout llano = (LinearLayout) linearLayout.findViewById(R.id.llDeliveryCardContainer);
            if (llano.getChildCount() == 0) {
                for (CommerceItems commerceItems : orderDetails.getDeliveryCommerceItems()) {
                    OrderHistoryItemListBinding v = OrderHistoryItemListBinding
                            .inflate((LayoutInflater) linearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), llano, false);
                    v.setProduct(commerceItems.getProduct());
                    v.setCommerceItem(commerceItems);
                    v.tvShipToHomeQty.setText(Integer.toString(commerceItems.getQuantity()));
                    llano.addView(v.getRoot());
                }
                // The address lines are filled inside the empty-container check, so they are
                // written only on the bind that builds the rows. They come from the first delivery
                // shipping group. The last line joins city, state and five-digit zip with single
                // spaces: city "A", state "B" and zip "12345" give "A B 12345".
                if (!orderDetails.getDeliveryShippingGroups().isEmpty()) {

                    ShippingGroup shippingGroup = orderDetails.getDeliveryShippingGroups().get(0);
                    ((TextView) linearLayout.findViewById(R.id.tvDeliveryAddressOwner)).setText(shippingGroup.getShippingAddress().getFirstName() +
                            " " + shippingGroup.getShippingAddress().getLastName());
                    ((TextView) linearLayout.findViewById(R.id.tvDeliveryAddress)).setText(shippingGroup.getShippingAddress().getStreetAddress());
                    ((TextView) linearLayout.findViewById(R.id.tvDeliveryCityStateZip)).setText(shippingGroup.getShippingAddress().getCity() +
                            " " + shippingGroup.getShippingAddress().getState() +
                            " " + shippingGroup.getShippingAddress().getZipCode5());

                }
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"bind:orderDetails"})
    public static void setPhysicalGiftCard(LinearLayout linearLayoutLano, Order orderDetails) {
        // Same flow as setDelivery, using the physical gift card item and shipping group lists and
        // the tvGiftCard ids.
        if (!orderDetails.getPhysicalGiftCardCommerceItems().isEmpty()) {
            linearLayoutLano.setVisibility(View.VISIBLE);
            LinearLayout llano = (LinearLayout) linearLayoutLano.findViewById(R.id.llGiftCardContainer);
            if (llano.getChildCount() == 0) {
                for (CommerceItems commerceItems : orderDetails.getPhysicalGiftCardCommerceItems()) {
                    OrderHistoryItemListBinding v = OrderHistoryItemListBinding
                            .inflate((LayoutInflater) linearLayoutLano.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), llano, false);
                    v.setProduct(commerceItems.getProduct());
                    v.setCommerceItem(commerceItems);
                    v.tvShipToHomeQty.setText(Integer.toString(commerceItems.getQuantity()));
                    llano.addView(v.getRoot());
                }
                // As in setDelivery, the address is written only together with a fresh set of
                // rows, and only from the first physical gift card shipping group.
                if (!orderDetails.getPhysicalGiftCardShippingGroups().isEmpty()) {
                    ShippingGroup shippingGroup = orderDetails.getPhysicalGiftCardShippingGroups().get(0);
                    ((TextView) linearLayoutLano.findViewById(R.id.tvGiftCardAddressOwner)).setText(shippingGroup.getShippingAddress().getFirstName() +
                            " " + shippingGroup.getShippingAddress().getLastName());
                    ((TextView) linearLayoutLano.findViewById(R.id.tvGiftCardAddress)).setText(shippingGroup.getShippingAddress().getStreetAddress());
                    ((TextView) linearLayoutLano.findViewById(R.id.tvGiftCardCityStateZip)).setText(shippingGroup.getShippingAddress().getCity() +
                            " " + shippingGroup.getShippingAddress().getState() +
                            " " + shippingGroup.getShippingAddress().getZipCode5());
                }
            }
        } else {
            linearLayoutLano.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"bind:orderDetails"})
    public static void setShipToHome(LinearLayout shipToHomeLinearLayout, Order orderDetails) {
        if (!orderDetails.getShipToHomeCommerceItems().isEmpty()) {
            shipToHomeLinearLayout.setVisibility(View.VISIBLE);
            // llcshth is the ship-to-home row container. It follows the same empty check as the
            // other sections.
            LinearLayout llcshth = (LinearLayout) shipToHomeLinearLayout.findViewById(R.id.llShipToHomeCardContainer);
            if (llcshth.getChildCount() == 0) {
                for (CommerceItems commerceItems : orderDetails.getShipToHomeCommerceItems()) {
                    OrderHistoryItemListBinding v = OrderHistoryItemListBinding
                            .inflate((LayoutInflater) shipToHomeLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), llcshth, false);
                    v.setProduct(commerceItems.getProduct());
                    v.setCommerceItem(commerceItems);
                    v.tvShipToHomeQty.setText(Integer.toString(commerceItems.getQuantity()));
                    llcshth.addView(v.getRoot());
                }

                // Besides the address, ship to home also fills the method line and the estimated
                // ship date. The method line is the order's final shipping charge as formatted by
                // the price model, a space, then the first group's shipping method. The ship date
                // is shown exactly as the group returns it.
                if (!orderDetails.getShipToHomeShippingGroups().isEmpty()) {
                    ShippingGroup shippingGroup = orderDetails.getShipToHomeShippingGroups().get(0);
                    ((TextView) shipToHomeLinearLayout.findViewById(R.id.tvShipToHomeAddressOwner)).setText(shippingGroup.getShippingAddress().getFirstName() +
                            " " + shippingGroup.getShippingAddress().getLastName());
                    ((TextView) shipToHomeLinearLayout.findViewById(R.id.tvShipToHomeAddress)).setText(shippingGroup.getShippingAddress().getStreetAddress());
                    ((TextView) shipToHomeLinearLayout.findViewById(R.id.tvShipToHomeCityStateZip)).setText(shippingGroup.getShippingAddress().getCity() +
                            " " + shippingGroup.getShippingAddress().getState() +
                            " " + shippingGroup.getShippingAddress().getZipCode5());
                    ((TextView) shipToHomeLinearLayout.findViewById(R.id.tvMethodSelected)).setText(orderDetails.getPriceInfo().getFinalShippingCharge().getFormattedAmount() +
                            " " + shippingGroup.getShippingMethod());
                    ((TextView) shipToHomeLinearLayout.findViewById(R.id.tvShipToHomeEstShipDate)).setText(shippingGroup.getShipDate());
                }
            }
        } else {
            shipToHomeLinearLayout.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"bind:orderDetails"})
    public static void setCreditCardDetails(RelativeLayout relativeLayoutCreditCardDetailsLano, Order orderDetails) {
        // Only the first payment group is shown, as "<type> ending in <last four>". With no
        // payment groups the row is hidden.
        if (!orderDetails.getPaymentGroups().isEmpty()) {
            relativeLayoutCreditCardDetailsLano.setVisibility(View.VISIBLE);
            ((TextView) relativeLayoutCreditCardDetailsLano.findViewById(R.id.tvRedactedCreditCard)).setText(
                    orderDetails.getPaymentGroups().get(0).getCreditCardType() + " ending in " +
                            orderDetails.getPaymentGroups().get(0).getCreditCardLastFourDigits());
        } else {
            relativeLayoutCreditCardDetailsLano.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"bind:orderDetails"})
    public static void setBillingAddress(RelativeLayout relativeLayoutBillingAddressLano, Order orderDetails) {
        // Uses the same visibility rule as setCreditCardDetails, so for a given order the billing
        // address and the card line appear or vanish together. Both read the first payment group.
        if (!orderDetails.getPaymentGroups().isEmpty()) {
            relativeLayoutBillingAddressLano.setVisibility(View.VISIBLE);
            PaymentGroups pg = orderDetails.getPaymentGroups().get(0);
            ((TextView) relativeLayoutBillingAddressLano.findViewById(R.id.tvBillingAddressOwner)).setText(pg.getBillingAddress().getFirstName() + " " +
                    pg.getBillingAddress().getLastName());
            ((TextView) relativeLayoutBillingAddressLano.findViewById(R.id.tvBillingAddress)).setText(pg.getBillingAddress().getStreetAddress());
            ((TextView) relativeLayoutBillingAddressLano.findViewById(R.id.tvBillingAddressCityStateZip)).setText(pg.getBillingAddress().getCity() +
                    " " + pg.getBillingAddress().getState() +
                    " " + pg.getBillingAddress().getZipCode5());
        } else {
            relativeLayoutBillingAddressLano.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"bind:orderDetails"})
    public static void setCancelButton(Button buttonView, Order orderDetails) {
        // The button shows when the first shipping group of any of the five group kinds allows
        // cancelling, checked in this order. Only index 0 of each list is consulted, so a
        // cancellable later group does not count. An order with no ship-to-home or gift card
        // groups, whose first delivery group can cancel, reaches the fourth branch and shows the
        // button.
        if (!orderDetails.getShipToHomeShippingGroups().isEmpty() && orderDetails.getShipToHomeShippingGroups().get(0).isCanCancel()) {
            buttonView.setVisibility(View.VISIBLE);
        } else if (!orderDetails.getPhysicalGiftCardShippingGroups().isEmpty() && orderDetails.getPhysicalGiftCardShippingGroups().get(0).isCanCancel()) {
            buttonView.setVisibility(View.VISIBLE);
        } else if (!orderDetails.getElectronicShippingGroups().isEmpty() && orderDetails.getElectronicShippingGroups().get(0).isCanCancel()) {
            buttonView.setVisibility(View.VISIBLE);
        } else if (!orderDetails.getDeliveryShippingGroups().isEmpty() && orderDetails.getDeliveryShippingGroups().get(0).isCanCancel()) {
            buttonView.setVisibility(View.VISIBLE);
        } else if (!orderDetails.getInStoreShippingGroups().isEmpty() && orderDetails.getInStoreShippingGroups().get(0).isCanCancel()) {
            buttonView.setVisibility(View.VISIBLE);
        } else {
            buttonView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"bind:orderDetails"})
    public static void setCancelText(TextView cancelTextView, Order orderDetails) {
        // Narrower than setCancelButton: this text only looks at ship-to-home groups and also
        // needs the static SessionManager.isLoggedIn flag. For a session where that flag is false,
        // the same order can show the button while this text stays hidden.
        if (!orderDetails.getShipToHomeShippingGroups().isEmpty() && orderDetails.getShipToHomeShippingGroups().get(0).isCanCancel() && SessionManager.isLoggedIn) {
            cancelTextView.setVisibility(View.VISIBLE);
        } else {
            cancelTextView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"bind:shippingGroup"})
    public static void setShippingStreetAddress2(TextView shippingStreetAddressTwo, ShippingGroup shippingGroup) {
        // Shows the second street line only when it holds text. Otherwise nothing here changes
        // visibility, so the view keeps whatever state the layout gave it.
        String streetAddress2 = shippingGroup.getShippingAddress().getStreetAddress2();
        if (streetAddress2 != null && !"".equals(streetAddress2)) {
            shippingStreetAddressTwo.setText(streetAddress2);
            shippingStreetAddressTwo.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = "bind:friendAddress")
    public static void setAddressName(TextView address_name_tv, Address friendAddress) {
        // A null address leaves the view untouched. A non-null one gives first and last name
        // joined by a space.
        if (friendAddress != null) {
            address_name_tv.setText(friendAddress.getFirstName() + " " + friendAddress.getLastName());
        }
    }

    @BindingAdapter(value = "bind:friendAddress")
    public static void setCityStateZip(TextView address_city_state_zip_tv, Address friendAddress) {
        if (friendAddress != null) {
            // Unlike the order-detail address lines, this format puts a comma after the city: city
            // "A", state "B" and postal code "12345" give "A, B 12345".
            address_city_state_zip_tv.setText(friendAddress.getCity() + ", " + friendAddress.getState() + " " + friendAddress.getPostalCode());
        }
    }

    @BindingAdapter(value = "bind:pickUpStore")
    public static void setPickUpCityStateZip(TextView city_state_zip_tv, Store pickUpStore) {
        if (pickUpStore != null) {
            // The pickup store line has no state: city "A" and postal code "12345" give "A,
            // 12345".
            city_state_zip_tv.setText(pickUpStore.getCity() + ", " + pickUpStore.getPostalCode());
        }
    }

    @BindingAdapter(value = "bind:orderResult")
    public static void setAddressOne(TextView address_one_tv, OrderResult orderResult) {
        if (orderResult != null) {
            // A non-null OrderResult must carry a ship-to-home part with a shipping address,
            // because that chain is not checked.
            address_one_tv.setText(orderResult.getShipToHome().getShippingAddress().getStreetAddress());
        }
    }

    @BindingAdapter(value = "bind:friendAddress")
    public static void setAddressTwo(TextView address_two_tv, Address friendAddress) {
        // A null address and a missing or empty second line are all hidden with GONE.
        // setAddressName, by contrast, leaves the view alone on null.
        if (friendAddress != null && friendAddress.getStreetAddress2() != null && !friendAddress.getStreetAddress2().equals("")) {
            address_two_tv.setText(friendAddress.getStreetAddress2());
        } else {
            address_two_tv.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = "bind:orderResult")
    public static void eGiftCard(CardView card, OrderResult orderResult) {
        // The card is only ever hidden here, never shown again. A null result or null gift card
        // holder leaves the layout's visibility in place. A non-null holder needs a non-null
        // electronic list for size(), and size() <= 0 here simply means the list is empty.
        if (orderResult != null && orderResult.getGiftCards() != null
                && orderResult.getGiftCards().getElectronicGiftCards().size() <= 0) {
            card.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = "bind:orderResult")
    public static void physicalGiftCard(CardView card, OrderResult orderResult) {
        // Same rule as eGiftCard, applied to the physical gift card list.
        if (orderResult != null && orderResult.getGiftCards() != null
                && orderResult.getGiftCards().getPhysicalGiftCards().size() <= 0) {
            card.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = "bind:price")
    public static void displayPrice(TextView priceView, Double price) {
        // The text colour is reset to black on every bind. A price accepted by
        // Utils.isEmptyOrZeroDouble makes the view visible and shows Utils.dollarAmount of
        // Double.toString(price). A rejected price only blanks the text and keeps the current
        // visibility.
        priceView.setTextColor(Color.parseColor("#000000"));
        if (!Utils.isEmptyOrZeroDouble(price)) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(Utils.dollarAmount(price.toString()));
        } else {
            priceView.setText("");
        }
    }

    @BindingAdapter(value = "bind:orderDetailsOrderMinimum")
    public static void setOrderDetailsOrderMinimum(TextView qtyTextView, Integer orderMinimum) {
        // Only minimums above one are shown: 6 gives "Minimum order quantity of 6", while 1, 0 or
        // null hide the view.
        if (orderMinimum != null && orderMinimum > 1) {
            qtyTextView.setText("Minimum order quantity of " + orderMinimum);
        } else {
            qtyTextView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = "bind:commerceItem")
    public static void setPriceVisibility(RelativeLayout priceParentView, Product product) {
        // With no sku, the view is left as the layout set it. Equal list and sale prices hide the
        // sale price view. Otherwise the view looked up is tvShipToHomeListPrice, and it is passed
        // to Utils.strikeThroughText.
        if (product.getSku() != null) {
            if (product.getSku().getListPrice().equals(product.getSku().getSalePrice())) {
                TextView salePriceView = ((TextView) priceParentView.findViewById(R.id.tvShipToHomeSalePrice));
                salePriceView.setVisibility(View.GONE);
            } else {  // The product is on sale.
                TextView salePriceView = ((TextView) priceParentView.findViewById(R.id.tvShipToHomeListPrice));
                Utils.strikeThroughText(salePriceView);
            }
        }
    }

    @BindingAdapter(value = "bind:commerceItem")
    public static void setPromoPerItem(LinearLayout promoView, List<AppliedPromotion> appliedPromos) {
        // One red 12sp TextView is created for each applied promotion and appended to promoView.
        // Its text is the discount run through Utils.dollarAmount, a space, then the promotion
        // description. Unlike the section adapters, there is no empty-container check here, so
        // each call adds to any rows already present.
        if (appliedPromos != null && appliedPromos.size() > 0) {
            for (AppliedPromotion appliedPromotion : appliedPromos) {
                TextView promoDesc = new TextView(promoView.getContext());
                promoDesc.setText(Utils.dollarAmount(String.valueOf(appliedPromotion.getDiscountAmt())) + " "
                        + appliedPromotion.getPromoDesc());
                promoDesc.setTextColor(Color.RED);
                promoDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                promoView.addView(promoDesc);
            }
        }
    }

    @BindingAdapter(value = "bind:dateToFormat")
    public static void formatDate(TextView dateTextView, String dateToFormat) {
        // Input that Utils.isEmptyStr treats as empty leaves the view untouched.
        if (!Utils.isEmptyStr(dateToFormat)) {
            try {
                // The input must match this pattern, including milliseconds. Otherwise Joda's
                // parseDateTime throws IllegalArgumentException, which is caught below so the raw
                // string is shown.
                DateTime jodaDate = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS").parseDateTime(dateToFormat);

                // The output is month/day/year without zero padding, because the int fields are
                // printed as they are: month 3 and day 7 give "3/7/" followed by the four-digit
                // year.
                dateTextView.setText(String.valueOf(jodaDate.getMonthOfYear()) + "/" + String.valueOf(jodaDate.getDayOfMonth()) + "/" + String.valueOf(jodaDate.getYear()));
            } catch (IllegalArgumentException e) {
                // malformed date string just display the raw date string
                dateTextView.setText(dateToFormat);
            }
        }
    }

    @BindingAdapter(value = {"bind:error"})
    public static void setErrorMessage(TextView errorMessageView, ResponseError error) {
        // Shows the server's error message when there is one. A null error or empty message hides
        // the view with GONE.
        if (error != null && !Utils.isEmptyStr(error.getErrorMessage())) {
            errorMessageView.setText(error.getErrorMessage());
        } else {
            errorMessageView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = "bind:creditCardBillingAddress")
    public static void setCreditCardCityStateZip(TextView city_state_zip_tv, Address creditCardAddress) {
        if (creditCardAddress != null) {
            // Uses the same comma layout as setCityStateZip, here for the card's billing address.
            city_state_zip_tv.setText(creditCardAddress.getCity() + ", " + creditCardAddress.getState() + " " + creditCardAddress.getPostalCode());
        }
    }

    @BindingAdapter(value = "bind:creditCard")
    public static void setCreditCardLastFour(TextView lastFourCardNumber, CreditCard creditCard) {
        if (creditCard != null) {
            // Formatting the masked card text is left to CheckoutUtils, which gets the card type
            // and the full card number from the model.
            lastFourCardNumber.setText(CheckoutUtils.getCreditCardEndingInLastFour(creditCard.getCreditCardType(), creditCard.getCreditCardNumber()));
        }
    }

    @BindingAdapter(value = "bind:orderResult")
    public static void setShipsWithin(TextView shipsWithin, OrderResult orderResult) {
        String ships_within_string = "";
        // Each link of the chain is null-checked, and only the first ship-to-home item's
        // ships-within value is used. With no items, the view is set to an empty string rather
        // than hidden.
        if (orderResult != null && orderResult.getShipToHome() != null && orderResult.getShipToHome().getCommerceItems() != null
                && orderResult.getShipToHome().getCommerceItems().size() > 0) {
            String shipsWithinText = orderResult.getShipToHome().getCommerceItems().get(0).getShipsWithin();
            ships_within_string = "Ships within: " + shipsWithinText;
        }
        shipsWithin.setText(ships_within_string);
    }

    @BindingAdapter(value = "bind:orderResult")
    public static void setGiftCardShippingMethod(TextView shippingMethod, OrderResult orderResult) {
        String shippingMethodText = "";
        // Uses the same guarded chain for physical gift cards. The first card's shipping method is
        // shown, or an empty string when there are no cards.
        if (orderResult != null && orderResult.getGiftCards() != null
                && orderResult.getGiftCards().getPhysicalGiftCards() != null
                && orderResult.getGiftCards().getPhysicalGiftCards().size() > 0) {
            shippingMethodText = orderResult.getGiftCards().getPhysicalGiftCards().get(0).getShippingMethod();
        }
        shippingMethod.setText(shippingMethodText);
    }

    @BindingAdapter(value = "bind:commerceItem")
    public static void setItemDiscount(TextView discount, CommerceItem commerceItem) {
        // The discount is compared exactly with 0.0. Zero hides the view, and any other value,
        // however small, is shown as "Discount: " followed by the dollarAmount text.
        if (commerceItem.getDiscount() == 0.0d) {
            discount.setVisibility(View.GONE);
        } else {
            discount.setText("Discount: " + Utils.dollarAmount(String.valueOf(commerceItem.getDiscount())));
        }
    }

    @BindingAdapter(value = "bind:commerceItem")
    public static void setSpecialHandling(TextView specialHandlingTextLayout, CommerceItem commerceItem) {
        // The per-unit special handling fee follows the same rule: exactly zero hides the view,
        // and anything else is shown with its dollar amount.
        if (commerceItem.getSpecialHandlingFee() == 0.0d) {
            specialHandlingTextLayout.setVisibility(View.GONE);
        } else {
            specialHandlingTextLayout.setText("Special handling per unit : " + Utils.dollarAmount(String.valueOf(commerceItem.getSpecialHandlingFee())));
        }
    }

    @BindingAdapter({"bind:commerceItems"})
    public static void setTrackingButton(Button trackingButton, final CommerceItems commerceItem) {
        // The button is hidden when there is no item, or when its tracking URL map is null or
        // empty. Otherwise its visibility is not changed here.
        if (commerceItem == null || commerceItem.getTrackingNumberUrls() == null ||
                commerceItem.getTrackingNumberUrls().isEmpty()) {
            trackingButton.setVisibility(View.GONE);
        } else {
            commerceItem.getTrackingNumberUrls().values();
        }
    }

    @BindingAdapter({"bind:commerceItems"})
    public static void setBarcodeButton(Button btnBarcode, final CommerceItems commerceItem) {
        // Visibility follows whether the item has a barcode image URL. It is set in both branches,
        // so a rebind with different data updates it either way.
        if (commerceItem == null || Utils.isEmptyStr(commerceItem.getBarcodeImageUrl())) {
            btnBarcode.setVisibility(View.GONE);
        } else {
            btnBarcode.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"bind:commerceItems"})
    public static void setSeeMoreDetailsPicker(Button btnSeeMoreDetails, final CommerceItems product) {

        // The button is hidden only when the item is null, or when both picker choice lists are
        // null or empty and there is no customer message. Any one of those three sources is enough
        // to show it.
        if (product == null || (((product.getSkuDerivingPickerChoices() == null || product.getSkuDerivingPickerChoices().isEmpty()) && (product.getSelectedPickerChoices() == null || product.getSelectedPickerChoices().isEmpty())) && (Utils.isEmptyStr(product.getCustomerMessage())))) {
            btnSeeMoreDetails.setVisibility(View.GONE);
        } else {
            btnSeeMoreDetails.setVisibility(View.VISIBLE);
            // The listener reads the item's lists when the button is clicked, not at bind time,
            // through the final parameter captured by the anonymous class.
            btnSeeMoreDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogBuilder dialogBuilder = DialogBuilder.getNewInstance(product.getProduct().getDisplayName());
                    // Message lines are built in a fixed order: sku-deriving choices, then
                    // selected choices, each as "name : value" on its own line, then the customer
                    // message. For example, one choice named "Size" with value "L" plus the
                    // message "Hi" yields "Size : L\nHi\n".
                    StringBuilder holder = new StringBuilder();
                    if (product.getSkuDerivingPickerChoices() != null) {
                        for (PickerChoices pickerChoices : product.getSkuDerivingPickerChoices()) {
                            holder.append(pickerChoices.getPickerName() + " : " + pickerChoices.getPickerValue() + "\n");
                        }
                    }
                    if (product.getSelectedPickerChoices() != null) {
                        for (PickerChoices pickerChoices : product.getSelectedPickerChoices()) {
                            holder.append(pickerChoices.getPickerName() + " : " + pickerChoices.getPickerValue() + "\n");
                        }
                    }
                    if (!Utils.isEmptyStr(product.getCustomerMessage())) {
                        holder.append(product.getCustomerMessage() + "\n");
                    }
                    dialogBuilder.setMessage(holder.toString());
                    dialogBuilder.setCustomNegativeButtonText("Ok");
                    // The button's context must be an Activity, or the cast throws
                    // ClassCastException. The dialog is titled with the product's display name and
                    // shown through the framework fragment manager under a fixed tag, with its
                    // negative button labelled "Ok".
                    dialogBuilder.show(((Activity) btnSeeMoreDetails.getContext()).getFragmentManager(), "CUSTOM_PICKER_DIALOG_TAG");
                }

            });
        }
    }
}
