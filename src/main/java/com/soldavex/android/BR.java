/*
 * Integer ids for the bindable variables, one per name, running from 0 to 23 with none repeated. A
 * binding's setVariable compares its argument with these ids to decide which field to set; the
 * coupon bindings shown here accept none of them.
 */
package com.soldavex.android;

/**
 * Ids of the bindable variables and properties, the same numbers DataBinderMapperImpl names
 * and the binding classes compare in setVariable.
 */
public class BR {
  /**
   * Id 0, which data binding treats as every property changing at once.
   */
  public static final int _all = 0;
  public static final int recipes = 1;
  public static final int remoteConfig = 2;
  public static final int product = 3;
  public static final int navItem = 4;
  public static final int coupon = 5;
  public static final int data = 6;
  public static final int profile = 7;
  public static final int shoppingItem = 8;
  public static final int storeDetail = 9;
  public static final int recipe = 10;
  public static final int storeDetails = 11;
  public static final int store = 12;
  public static final int content = 13;
  public static final int dialog = 14;
  public static final int ghost = 15;
  public static final int shoppingList = 16;
  public static final int pickerCategory = 17;
  public static final int coupons = 18;
  public static final int handlers = 19;
  public static final int callback = 20;
  public static final int category = 21;
  public static final int email = 22;
  public static final int categoryValues = 23;
}
