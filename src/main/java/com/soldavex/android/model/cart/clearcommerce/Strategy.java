/*
 * Holds five string fields, with Lombok generating getters, setters, an empty constructor and an
 * all-fields constructor whose parameters follow the field order.
 */
package com.soldavex.android.model.cart.clearcommerce;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Strategy {

    private String fraudAction;
    private String strategyId;
    private String strategyName;
    private String strategyOwnerId;
    private String strategyScore;
}
