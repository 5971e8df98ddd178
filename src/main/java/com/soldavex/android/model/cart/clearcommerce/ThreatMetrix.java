/*
 * Wraps a single SessionQuery; Lombok generates its getter and setter.
 */
package com.soldavex.android.model.cart.clearcommerce;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ThreatMetrix {

    private SessionQuery sessionQuery;
}
