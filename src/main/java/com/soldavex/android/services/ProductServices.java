/*
 * Declares an interface with no methods, so it defines no calls.
 */
package com.soldavex.android.services;

public interface ProductServices {
}
