/*
 * Shows a just-placed order taken from the launching intent's "orderResponse" parcelable: a header
 * with the order id, pricing rows, read-only ship-to-home item cards, the shipping address and the
 * card used to pay. On opening it resets the app-wide cart counter and, when an order is present,
 * logs a purchase event with Answers. Leaving by the Done menu item or Back starts the home screen
 * with flags that clear the task, so this screen cannot be returned to. onStop cancels any pending
 * calls tagged by the order-detail and guest-lookup services.
 */
package com.soldavex.android.activities.cart;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.databinding.ActivityOrderReviewBinding;
import com.soldavex.android.databinding.LvRowPricingHeaderBinding;
import com.soldavex.android.databinding.LvRowShipToHomeBinding;
import com.soldavex.android.model.cart.CartTotals;
import com.soldavex.android.model.responsemodels.order.Address;
import com.soldavex.android.model.responsemodels.order.CommerceItems;
import com.soldavex.android.model.responsemodels.order.Order;
import com.soldavex.android.model.responsemodels.order.PaymentGroups;
import com.soldavex.android.model.responsemodels.order.ShippingGroup;
import com.soldavex.android.services.GuestOrderLookUpService;
import com.soldavex.android.services.OrderDetailsService;
import com.soldavex.android.util.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmation extends DrawerBaseActivity {

    private static final String TAG = OrderConfirmation.class.getSimpleName();
    private static final String CLEAR_COMM_ERR = "We are sorry, there was an error in submitting your payment information.";
    Order order;
    ActivityOrderReviewBinding rootBinding;
    private List<CartTotals> cartTotalsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, then inserted at index 0 of Drawer so views
        // already in Drawer are drawn over it.
        rootBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_review, null, false);
        // The review layout is reused here, so its next-step bar is hidden.
        rootBinding.rlCartNext.setVisibility(View.GONE);
        Drawer.addView(rootBinding.getRoot(), 0);
        // Reset as soon as the screen opens, even when no order extra is present.
        HebApplication.cart_count = 0;
        // Without the extra nothing below runs: the layout keeps its default text and no purchase
        // event is logged.
        if (getIntent().getParcelableExtra("orderResponse") != null) {
            order = getIntent().getParcelableExtra("orderResponse");
            rootBinding.tvConfirmOrderNumMsg.setText("Your order #" + order.getId() + " has been placed");
            loadCartTotals();
            addShipToHomeCards(order.getShipToHomeCommerceItems());
            setShippingAddressOnUi();
            // Uses only the first payment group, so the order must carry at least one; an empty
            // list throws from get(0).
            rootBinding.tvCreditCardInfo.setText(((PaymentGroups) order.getPaymentGroups().get(0)).getCreditCardType()
                    + " ending in " + ((PaymentGroups) order.getPaymentGroups().get(0)).getCreditCardLastFourDigits());
            // BigDecimal.valueOf goes through the double's shortest decimal text, so an amount of
            // 42.5 is logged as 42.5 without extra binary digits.
            Answers.getInstance().logPurchase(new PurchaseEvent().putItemPrice(BigDecimal.valueOf(order.getPriceInfo().getTotal().getAmount()))
                .putItemId(order.getId()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.done_button:
                Intent intent = new Intent(this, HomeScreen.class);
                // NEW_TASK together with CLEAR_TASK clears the current task, making the home
                // screen its only activity, so this screen is removed without a finish call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

        }
        // Reached for every item, including Done after the home screen has been started.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called once from onCreate; each call appends rows to the container, so a second call would
     * show every item twice.
     */
    void addShipToHomeCards(List<CommerceItems> products) {
        if (Utils.isEmpty(products))
            rootBinding.cvShipToHomeReview.setVisibility(View.GONE);
        else {
            rootBinding.cvShipToHomeReview.setVisibility(View.VISIBLE);
            for (CommerceItems commerceItems : products) {
                LvRowShipToHomeBinding currentProductViewBinding = LvRowShipToHomeBinding.inflate(getLayoutInflater());
                // Both the product and its commerce item are bound, so the row layout can read
                // fields from either.
                currentProductViewBinding.setProduct(commerceItems.getProduct());
                currentProductViewBinding.setShipToHomeItem(commerceItems);
                // The order is already placed, so rows are shown without a remove button.
                currentProductViewBinding.btnRemoveItem.setVisibility(View.GONE);
                rootBinding.llShipToHomeCardContainerReview.addView(currentProductViewBinding.getRoot());
            }
        }
    }

    /**
     * Every ship-to-home group writes to the same text views, so when there are several, the last
     * group's address and method are the ones that stay on screen.
     */
    public void setShippingAddressOnUi() {
        if (!order.getShipToHomeShippingGroups().isEmpty()) {
            for (ShippingGroup shippingGroups : order.getShipToHomeShippingGroups()) {
                Address address = shippingGroups.getShippingAddress();
                rootBinding.tvShipToHomeAddress2Review.setVisibility(View.GONE);
                shippingGroups.getShipDate();
                // Shipping text is the formatted charge, a space, then the method name.
                rootBinding.tvShippingMethod.setText(shippingGroups.getShippingCharge().getFormattedAmount() + " " + shippingGroups.getShippingMethod());
                rootBinding.tvShipToHomeNameReview.setText(Utils.returnValidString(address.getFirstName() + " " + address.getLastName()));
                rootBinding.tvShipToHomeAddressReview.setText(Utils.returnValidString(address.getStreetAddress()));
                // Only the city goes through returnValidString; state and ZIP are appended as they
                // come.
                rootBinding.tvShipToHomeCityStateZip.setText(Utils.returnValidString(address.getCity())
                        + ", " + address.getState() + " " + address.getZipCode5());

            }
        }
    }

    /**
     * Rows are added in a fixed order. Subtotal, tax and total appear only when nonzero, while
     * Shipping is always listed. For subtotal 20.00, shipping 0, tax 0 and total 20.00 the result
     * is three rows: the subtotal header, Shipping and Order Total.
     */
    public void loadCartTotals() {
        if (order.getPriceInfo().getSubtotal().getAmount() != 0.0) {
            cartTotalsList.add(new CartTotals(Utils.getSubtotalHeaderWithItemCount(Integer.valueOf(order.getTotalCommerceItemCount())),
                    order.getPriceInfo().getSubtotal().getFormattedAmount(), false, false));
        }
        cartTotalsList.add(new CartTotals("Shipping", order.getPriceInfo().getFinalShippingCharge()
                .getFormattedAmount(), false, false));
        if (order.getPriceInfo().getTax().getAmount() != 0.0) {
            cartTotalsList.add(new CartTotals("Tax", order.getPriceInfo().getTax().getFormattedAmount(),
                    false, false));
        }
        if (order.getPriceInfo().getTotal().getAmount() != 0.0) {
            // The first flag is true only for the total row, which sets it apart from the others
            // in the row binding.
            cartTotalsList.add(new CartTotals("Order Total", order.getPriceInfo().getTotal()
                    .getFormattedAmount(), true, false));
        }
        // cartTotalsList is a field and is never cleared, so this loop expects to run once per
        // activity.
        for (CartTotals cartTotals : cartTotalsList) {
            LvRowPricingHeaderBinding currentProductViewBinding = LvRowPricingHeaderBinding.inflate(getLayoutInflater());
            currentProductViewBinding.setAmount(cartTotals);
            rootBinding.llTotals.addView(currentProductViewBinding.getRoot());
        }
    }

    @Override
    public void onBackPressed() {
        // Same reset as the Done item, but with an explicit finish so this activity does not stay
        // on the back stack.
        Intent intent = new Intent(this, HomeScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels by tag, so requests started by those services are dropped once the screen is no
        // longer visible.
        Utils.cancelServiceCalls(OrderDetailsService.getOrderDetailServiceTag, GuestOrderLookUpService.getGuestOrderServiceTag);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() { super.onDestroy(); }
}
