// Stand-in for Crashlytics Answers' PurchaseEvent (analytics, not served by any registry).
package com.crashlytics.android.answers;

import java.math.BigDecimal;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        return put("itemPrice", itemPrice);
    }

    public PurchaseEvent putItemId(String itemId) {
        return put("itemId", itemId);
    }

    @Override
    String name() {
        return "purchase";
    }
}
