/*
 * Models an order as a tree of plain mutable objects: AddToCartCAResponse wraps an OrderWrapper,
 * which wraps one Order, and the Order carries a price summary, coupon and standard shipping
 * charges and several lists of line items. Every class keeps private fields behind public getters
 * and setters with no logic, validation or copying, so a getter hands back the very object or list
 * its setter stored. No call order is needed; a field never set keeps the Java default of null, 0,
 * 0.0 or false. Many nested types repeat the same shape under different parents, yet each is a
 * distinct class and none can stand in for another.
 */
package com.soldavex.android.model.cart.addtocart;

import java.util.List;

/**
 * Top of the tree; reaching any order data means going through getOrderWrapper().getOrder(), and
 * each step returns null until its setter has run, so an unguarded chain throws
 * NullPointerException on a missing level.
 */
public class AddToCartCAResponse {


	/**
	 * Stays null until setOrderWrapper is called; nothing in this class creates it.
	 */
	private OrderWrapper orderWrapper;

	public OrderWrapper getOrderWrapper() {
		return orderWrapper;
	}

	/**
	 * Stores the reference as given, so later changes made through the caller's OrderWrapper are
	 * seen by this response too; passing null clears it.
	 */
	public void setOrderWrapper(OrderWrapper orderWrapper) {
		this.orderWrapper = orderWrapper;
	}

	/**
	 * Adds one level between the response and the Order and holds nothing else, so to callers it
	 * adds only one more null check.
	 */
	public static class OrderWrapper {

		/**
		 * Null until setOrder runs.
		 */
		private Order order;

		public Order getOrder() {
			return order;
		}

		public void setOrder(Order order) {
			this.order = order;
		}

		/**
		 * Gathers the order's header values, its price summary, coupon and standard shipping
		 * charge, and six item lists split by how items are handled; none of these is computed
		 * from another.
		 */
		public static class Order {


			/**
			 * Kept as the String it was given; no date parsing or format check is done here, so a
			 * caller that needs a date must parse it and handle a bad value itself.
			 */
			private String earliestPickupDate;
			/**
			 * Order identifier as a String; separate from the id field on each commerce item
			 * class.
			 */
			private String id;
			/**
			 * Set on its own and never counted from the lists: with two ship-to-home items and one
			 * in-store item stored, this still reads 0 unless setTotalCommerceItemCount(3) is
			 * called, so it can disagree with the list sizes.
			 */
			private int totalCommerceItemCount;
			/**
			 * Null until set, so getOrderPriceInfo().getTotal() throws NullPointerException if the
			 * price info was never stored.
			 */
			private OrderPriceInfo orderPriceInfo;
			/**
			 * Typed list of ship-to-home items; stays null, not empty, when never set, so iterate
			 * only after a null check.
			 */
			private List<ShipToHomeCommerceItems> shipToHomeCommerceItems;
			/**
			 * The four List<?> fields give no element type: callers can read elements only as
			 * Object and must cast, and the compiler lets nothing but null be added through these
			 * references.
			 */
			private List<?> electronicCommerceItems;
			private List<?> deliveryCommerceItems;
			private List<?> nonShipToHomeCommerceItems;
			private List<?> nonShipToHomeAndElectronicCommerceItems;
			/**
			 * Typed list whose elements carry typed picker choices and a String customer message,
			 * unlike ShipToHomeCommerceItems, whose matching members are List<?> and Object.
			 */
			private List<InStorePickupCommerceItems> inStorePickupCommerceItems;
			/**
			 * GlobalPromos declares no fields, so this reference can show only whether a value was
			 * set, never any promotion details.
			 */
			private GlobalPromos globalPromos;

			/**
			 * Entry to the three-level coupon path
			 * getCouponDetails().getFREESHIPPING().getFreeShipping(); each level can be null
			 * independently of the others.
			 */
			private CouponDetails couponDetails;
			/**
			 * Same field shape as FreeShipping and the per-item amount classes, but a separate
			 * type, so values cannot be assigned across them.
			 */
			private StandardShippingCharge standardShippingCharge;

			public GlobalPromos getGlobalPromos() {
				return globalPromos;
			}

			public void setGlobalPromos(GlobalPromos globalPromos) {
				this.globalPromos = globalPromos;
			}

			public StandardShippingCharge getStandardShippingCharge() {
				return standardShippingCharge;
			}

			public void setStandardShippingCharge(StandardShippingCharge standardShippingCharge) {
				this.standardShippingCharge = standardShippingCharge;
			}

			public CouponDetails getCouponDetails() {
				return couponDetails;
			}

			public void setCouponDetails(CouponDetails couponDetails) {
				this.couponDetails = couponDetails;
			}

			/**
			 * Holds only the FREESHIPPING wrapper; any other coupon kind has no field here and
			 * cannot be kept.
			 */
			public static class CouponDetails {

				/**
				 * The field shares its name with its type. In a type position the name means the
				 * nested class; in an expression inside CouponDetails a bare FREESHIPPING means
				 * this field, because Java picks a variable over a type when a simple name could
				 * be either.
				 */
				private FREESHIPPING FREESHIPPING;

				public FREESHIPPING getFREESHIPPING() {
					return FREESHIPPING;
				}

				public void setFREESHIPPING(FREESHIPPING FREESHIPPING) {
					this.FREESHIPPING = FREESHIPPING;
				}

				/**
				 * Another single-field wrapper; its field FreeShipping also shares its type's
				 * name, so the same name-resolution rule applies inside this class.
				 */
				public static class FREESHIPPING {

					private FreeShipping FreeShipping;

					/**
					 * Returns the stored FreeShipping reference, or null when none was set.
					 */
					public FreeShipping getFreeShipping() {
						return FreeShipping;
					}

					public void setFreeShipping(FreeShipping FreeShipping) {
						this.FreeShipping = FreeShipping;
					}

					/**
					 * Describes the free-shipping coupon amount with the same seven fields used by
					 * StandardShippingCharge and the item amount classes.
					 */
					public static class FreeShipping {

						/**
						 * Numeric form of the amount. It is not linked to amountTwoDecimals or
						 * formattedAmount: setAmount(4.5) leaves both Strings as they were, so
						 * they can disagree until each is set.
						 */
						private double amount;
						/**
						 * Text kept exactly as passed; nothing here rounds amount to two decimals
						 * or checks that this text matches it.
						 */
						private String amountTwoDecimals;
						/**
						 * Display text kept as passed; no formatting from amount happens in this
						 * class.
						 */
						private String formattedAmount;
						/**
						 * Typed as the empty ProfileWrapper nested in this class, which has no
						 * fields, so the reference can say only whether a value was set.
						 */
						private ProfileWrapper profileWrapper;
						/**
						 * Defaults to false when never set.
						 */
						private boolean secureRequest;
						private String userLocationZipCode;
						private String userSelectedStoreId;

						public String getUserSelectedStoreId() {
							return userSelectedStoreId;
						}

						public void setUserSelectedStoreId(String userSelectedStoreId) {
							this.userSelectedStoreId = userSelectedStoreId;
						}

						public String getAmountTwoDecimals() {
							return amountTwoDecimals;
						}

						public void setAmountTwoDecimals(String amountTwoDecimals) {
							this.amountTwoDecimals = amountTwoDecimals;
						}

						public ProfileWrapper getProfileWrapper() {
							return profileWrapper;
						}

						public void setProfileWrapper(ProfileWrapper profileWrapper) {
							this.profileWrapper = profileWrapper;
						}

						public double getAmount() {
							return amount;
						}

						public void setAmount(double amount) {
							this.amount = amount;
						}

						public boolean isSecureRequest() {
							return secureRequest;
						}

						public void setSecureRequest(boolean secureRequest) {
							this.secureRequest = secureRequest;
						}

						public String getUserLocationZipCode() {
							return userLocationZipCode;
						}

						public void setUserLocationZipCode(String userLocationZipCode) {
							this.userLocationZipCode = userLocationZipCode;
						}

						public String getFormattedAmount() {
							return formattedAmount;
						}

						public void setFormattedAmount(String formattedAmount) {
							this.formattedAmount = formattedAmount;
						}

						/**
						 * Empty nested type; each amount class declares its own ProfileWrapper and
						 * these are distinct types, so one from StandardShippingCharge cannot be
						 * stored here.
						 */
						public static class ProfileWrapper {
						}

					}

				}

			}
			/**
			 * Has no fields or methods, so an instance carries no data.
			 */
			public static class GlobalPromos {

			}
			/**
			 * Shipping charge for the whole order in the same seven fields as FreeShipping;
			 * nothing relates it to OrderPriceInfo.shipping, which is set separately.
			 */
			public static class StandardShippingCharge {

				/**
				 * Defaults to 0.0, so a stored 0.0 cannot be told apart from an amount that was
				 * never set.
				 */
				private double amount;
				private String amountTwoDecimals;
				private String formattedAmount;
				private ProfileWrapper profileWrapper;
				private boolean secureRequest;
				private String userLocationZipCode;
				private String userSelectedStoreId;

				public String getUserSelectedStoreId() {
					return userSelectedStoreId;
				}

				public void setUserSelectedStoreId(String userSelectedStoreId) {
					this.userSelectedStoreId = userSelectedStoreId;
				}

				public String getAmountTwoDecimals() {
					return amountTwoDecimals;
				}

				public void setAmountTwoDecimals(String amountTwoDecimals) {
					this.amountTwoDecimals = amountTwoDecimals;
				}

				public ProfileWrapper getProfileWrapper() {
					return profileWrapper;
				}

				public void setProfileWrapper(ProfileWrapper profileWrapper) {
					this.profileWrapper = profileWrapper;
				}

				public double getAmount() {
					return amount;
				}

				public void setAmount(double amount) {
					this.amount = amount;
				}

				public boolean isSecureRequest() {
					return secureRequest;
				}

				public void setSecureRequest(boolean secureRequest) {
					this.secureRequest = secureRequest;
				}

				public String getUserLocationZipCode() {
					return userLocationZipCode;
				}

				public void setUserLocationZipCode(String userLocationZipCode) {
					this.userLocationZipCode = userLocationZipCode;
				}

				public String getFormattedAmount() {
					return formattedAmount;
				}

				public void setFormattedAmount(String formattedAmount) {
					this.formattedAmount = formattedAmount;
				}

				/**
				 * Its own empty type, distinct from every other ProfileWrapper in this file.
				 */
				public static class ProfileWrapper {
				}

			}
			/**
			 * Returns null until setEarliestPickupDate runs.
			 */
			public String getEarliestPickupDate() {
				return earliestPickupDate;
			}

			public void setEarliestPickupDate(String earliestPickupDate) {
				this.earliestPickupDate = earliestPickupDate;
			}


			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public OrderPriceInfo getOrderPriceInfo() {
				return orderPriceInfo;
			}

			public void setOrderPriceInfo(OrderPriceInfo orderPriceInfo) {
				this.orderPriceInfo = orderPriceInfo;
			}

			/**
			 * Returns only what was last set, 0 by default; it is not refreshed when the lists
			 * change.
			 */
			public int getTotalCommerceItemCount() {
				return totalCommerceItemCount;
			}

			public void setTotalCommerceItemCount(int totalCommerceItemCount) {
				this.totalCommerceItemCount = totalCommerceItemCount;
			}

			/**
			 * Returns the stored list itself, so adding or removing items through it changes this
			 * Order's list directly.
			 */
			public List<ShipToHomeCommerceItems> getShipToHomeCommerceItems() {
				return shipToHomeCommerceItems;
			}

			/**
			 * Keeps the caller's list reference; later edits the caller makes to that list show up
			 * here.
			 */
			public void setShipToHomeCommerceItems(List<ShipToHomeCommerceItems> shipToHomeCommerceItems) {
				this.shipToHomeCommerceItems = shipToHomeCommerceItems;
			}

			/**
			 * Element type is unknown at compile time, so each element read must be cast; a wrong
			 * cast fails with ClassCastException only when the element is used.
			 */
			public List<?> getElectronicCommerceItems() {
				return electronicCommerceItems;
			}

			public void setElectronicCommerceItems(List<?> electronicCommerceItems) {
				this.electronicCommerceItems = electronicCommerceItems;
			}

			public List<?> getDeliveryCommerceItems() {
				return deliveryCommerceItems;
			}

			public void setDeliveryCommerceItems(List<?> deliveryCommerceItems) {
				this.deliveryCommerceItems = deliveryCommerceItems;
			}

			public List<?> getNonShipToHomeCommerceItems() {
				return nonShipToHomeCommerceItems;
			}

			public void setNonShipToHomeCommerceItems(List<?> nonShipToHomeCommerceItems) {
				this.nonShipToHomeCommerceItems = nonShipToHomeCommerceItems;
			}

			public List<?> getNonShipToHomeAndElectronicCommerceItems() {
				return nonShipToHomeAndElectronicCommerceItems;
			}

			public void setNonShipToHomeAndElectronicCommerceItems(List<?> nonShipToHomeAndElectronicCommerceItems) {
				this.nonShipToHomeAndElectronicCommerceItems = nonShipToHomeAndElectronicCommerceItems;
			}

			/**
			 * Same shared-reference behaviour as getShipToHomeCommerceItems: no copy is made.
			 */
			public List<InStorePickupCommerceItems> getInStorePickupCommerceItems() {
				return inStorePickupCommerceItems;
			}

			public void setInStorePickupCommerceItems(List<InStorePickupCommerceItems> inStorePickupCommerceItems) {
				this.inStorePickupCommerceItems = inStorePickupCommerceItems;
			}

			/**
			 * One in-store pickup line: quantity, price strings, discount and promotion amounts,
			 * the product with its picker SKU, and picker choices. Its nested types mirror those
			 * of ShipToHomeCommerceItems but are separate classes, so code handling both lists
			 * must read each through its own types.
			 */
			public static class InStorePickupCommerceItems {
				/**
				 * A String here, whereas ShipToHomeCommerceItems keeps customerMessage as Object.
				 */
				private String customerMessage;
				/**
				 * Defaults to false; nothing compares the sale and regular price strings to set
				 * it.
				 */
				private boolean onSale;
				/**
				 * The four price fields are Strings, so arithmetic on them needs the caller to
				 * parse them, and a non-numeric value fails only at that parse. Nothing here picks
				 * which of the randomWeight or nonRandomWeight prices applies; that choice is left
				 * to the caller.
				 */
				private String randomWeightSalePrice;
				private String nonRandomWeightRegularPrice;
				private String randomWeightRegularPrice;
				private TotalItemDiscount totalItemDiscount;
				private String nonRandomWeightSalePrice;
				private String id;
				private ItemSubtotal itemSubtotal;
				/**
				 * Defaults to 0 and is not checked for being positive; itemSubtotal is not
				 * recomputed when it changes, so setting quantity 2 leaves a subtotal stored for
				 * quantity 1 untouched.
				 */
				private int quantity;
				private TotalPromotionAdjustment totalPromotionAdjustment;
				private Product product;
				/**
				 * Typed list of name and value pairs; its element class is separate from
				 * SelectedPickerChoices even though both have the same two fields, so elements
				 * cannot move between the lists without copying.
				 */
				private List<SkuDerivingPickerChoices> skuDerivingPickerChoices;
				private List<SelectedPickerChoices> selectedPickerChoices;

				public String getCustomerMessage() {
					return customerMessage;
				}

				public void setCustomerMessage(String customerMessage) {
					this.customerMessage = customerMessage;
				}

				public boolean isOnSale() {
					return onSale;
				}

				public void setOnSale(boolean onSale) {
					this.onSale = onSale;
				}

				public String getRandomWeightSalePrice() {
					return randomWeightSalePrice;
				}

				public void setRandomWeightSalePrice(String randomWeightSalePrice) {
					this.randomWeightSalePrice = randomWeightSalePrice;
				}

				public String getNonRandomWeightRegularPrice() {
					return nonRandomWeightRegularPrice;
				}

				public void setNonRandomWeightRegularPrice(String nonRandomWeightRegularPrice) {
					this.nonRandomWeightRegularPrice = nonRandomWeightRegularPrice;
				}

				public String getRandomWeightRegularPrice() {
					return randomWeightRegularPrice;
				}

				public void setRandomWeightRegularPrice(String randomWeightRegularPrice) {
					this.randomWeightRegularPrice = randomWeightRegularPrice;
				}

				public TotalItemDiscount getTotalItemDiscount() {
					return totalItemDiscount;
				}

				public void setTotalItemDiscount(TotalItemDiscount totalItemDiscount) {
					this.totalItemDiscount = totalItemDiscount;
				}

				public String getNonRandomWeightSalePrice() {
					return nonRandomWeightSalePrice;
				}

				public void setNonRandomWeightSalePrice(String nonRandomWeightSalePrice) {
					this.nonRandomWeightSalePrice = nonRandomWeightSalePrice;
				}

				public Product getProduct() {
					return product;
				}

				public void setProduct(Product product) {
					this.product = product;
				}

				public String getId() {
					return id;
				}

				public void setId(String id) {
					this.id = id;
				}

				public ItemSubtotal getItemSubtotal() {
					return itemSubtotal;
				}

				public void setItemSubtotal(ItemSubtotal itemSubtotal) {
					this.itemSubtotal = itemSubtotal;
				}

				public int getQuantity() {
					return quantity;
				}

				public void setQuantity(int quantity) {
					this.quantity = quantity;
				}

				public TotalPromotionAdjustment getTotalPromotionAdjustment() {
					return totalPromotionAdjustment;
				}

				public void setTotalPromotionAdjustment(TotalPromotionAdjustment totalPromotionAdjustment) {
					this.totalPromotionAdjustment = totalPromotionAdjustment;
				}
				/**
				 * Returns the list itself rather than a copy.
				 */
				public List<SkuDerivingPickerChoices> getSkuDerivingPickerChoices() {
					return skuDerivingPickerChoices;
				}

				public void setSkuDerivingPickerChoices(List<SkuDerivingPickerChoices> skuDerivingPickerChoices) {
					this.skuDerivingPickerChoices = skuDerivingPickerChoices;
				}

				public List<SelectedPickerChoices> getSelectedPickerChoices() {
					return selectedPickerChoices;
				}

				public void setSelectedPickerChoices(List<SelectedPickerChoices> selectedPickerChoices) {
					this.selectedPickerChoices = selectedPickerChoices;
				}

				/**
				 * Holds one pickerName and pickerValue pair as Strings, with no check that either
				 * is set.
				 */
				public static class SkuDerivingPickerChoices{
					private String pickerName;
					private String pickerValue;

					public String getPickerValue() {
						return pickerValue;
					}

					public void setPickerValue(String pickerValue) {
						this.pickerValue = pickerValue;
					}

					public String getPickerName() {
						return pickerName;
					}

					public void setPickerName(String pickerName) {
						this.pickerName = pickerName;
					}
				}
				/**
				 * Same two String fields as SkuDerivingPickerChoices, but a separate class.
				 */
				public static class SelectedPickerChoices{
					private String pickerName;
					private String pickerValue;

					public String getPickerValue() {
						return pickerValue;
					}

					public void setPickerValue(String pickerValue) {
						this.pickerValue = pickerValue;
					}

					public String getPickerName() {
						return pickerName;
					}

					public void setPickerName(String pickerName) {
						this.pickerName = pickerName;
					}
				}
				/**
				 * Promotion adjustment for this item, kept in the shared seven-field amount shape;
				 * nothing here applies it to itemSubtotal or to OrderPriceInfo.discountAmount.
				 */
				public static class TotalPromotionAdjustment {

					/**
					 * A double, like ItemSubtotal.amount and FreeShipping.amount, so an amount
					 * with cents such as 1.5 is kept.
					 */
					private double amount;
					/**
					 * Text kept as given and not derived from amount, so the two can disagree.
					 */
					private String amountTwoDecimals;
					private String formattedAmount;
					private ProfileWrapper profileWrapper;
					private boolean secureRequest;
					private String userLocationZipCode;
					private String userSelectedStoreId;

					public String getUserSelectedStoreId() {
						return userSelectedStoreId;
					}

					public void setUserSelectedStoreId(String userSelectedStoreId) {
						this.userSelectedStoreId = userSelectedStoreId;
					}

					public String getAmountTwoDecimals() {
						return amountTwoDecimals;
					}

					public void setAmountTwoDecimals(String amountTwoDecimals) {
						this.amountTwoDecimals = amountTwoDecimals;
					}

					public ProfileWrapper getProfileWrapper() {
						return profileWrapper;
					}

					public void setProfileWrapper(ProfileWrapper profileWrapper) {
						this.profileWrapper = profileWrapper;
					}

					public double getAmount() {
						return amount;
					}

					public void setAmount(double amount) {
						this.amount = amount;
					}

					public boolean isSecureRequest() {
						return secureRequest;
					}

					public void setSecureRequest(boolean secureRequest) {
						this.secureRequest = secureRequest;
					}

					public String getUserLocationZipCode() {
						return userLocationZipCode;
					}

					public void setUserLocationZipCode(String userLocationZipCode) {
						this.userLocationZipCode = userLocationZipCode;
					}

					public String getFormattedAmount() {
						return formattedAmount;
					}

					public void setFormattedAmount(String formattedAmount) {
						this.formattedAmount = formattedAmount;
					}

					/**
					 * Empty and distinct from the other ProfileWrapper types.
					 */
					public static class ProfileWrapper {
					}

				}

				/**
				 * Discount for this item, in the same fields as TotalPromotionAdjustment; the two
				 * are set separately and nothing adds them together.
				 */
				public static class TotalItemDiscount {

					/**
					 * When amounts from several items are summed as doubles, binary rounding can
					 * show, for example 0.1 + 0.2 gives 0.30000000000000004, so totals meant for
					 * display should be rounded by the caller.
					 */
					private double amount;
					private String amountTwoDecimals;
					private String formattedAmount;
					private ProfileWrapper profileWrapper;
					private boolean secureRequest;
					private String userLocationZipCode;
					private String userSelectedStoreId;

					public String getUserSelectedStoreId() {
						return userSelectedStoreId;
					}

					public void setUserSelectedStoreId(String userSelectedStoreId) {
						this.userSelectedStoreId = userSelectedStoreId;
					}

					public String getAmountTwoDecimals() {
						return amountTwoDecimals;
					}

					public void setAmountTwoDecimals(String amountTwoDecimals) {
						this.amountTwoDecimals = amountTwoDecimals;
					}

					public ProfileWrapper getProfileWrapper() {
						return profileWrapper;
					}

					public void setProfileWrapper(ProfileWrapper profileWrapper) {
						this.profileWrapper = profileWrapper;
					}

					public double getAmount() {
						return amount;
					}

					public void setAmount(double amount) {
						this.amount = amount;
					}

					public boolean isSecureRequest() {
						return secureRequest;
					}

					public void setSecureRequest(boolean secureRequest) {
						this.secureRequest = secureRequest;
					}

					public String getUserLocationZipCode() {
						return userLocationZipCode;
					}

					public void setUserLocationZipCode(String userLocationZipCode) {
						this.userLocationZipCode = userLocationZipCode;
					}

					public String getFormattedAmount() {
						return formattedAmount;
					}

					public void setFormattedAmount(String formattedAmount) {
						this.formattedAmount = formattedAmount;
					}

					public static class ProfileWrapper {
					}

				}
				/**
				 * Subtotal for this line; not computed from quantity and the price strings here,
				 * so it reflects only what was set.
				 */
				public static class ItemSubtotal {

					/**
					 * Defaults to 0.0 when unset.
					 */
					private double amount;
					private String amountTwoDecimals;
					private String formattedAmount;
					private ProfileWrapper profileWrapper;
					private boolean secureRequest;
					private String userLocationZipCode;
					private String userSelectedStoreId;

					public String getUserSelectedStoreId() {
						return userSelectedStoreId;
					}

					public void setUserSelectedStoreId(String userSelectedStoreId) {
						this.userSelectedStoreId = userSelectedStoreId;
					}

					public String getAmountTwoDecimals() {
						return amountTwoDecimals;
					}

					public void setAmountTwoDecimals(String amountTwoDecimals) {
						this.amountTwoDecimals = amountTwoDecimals;
					}

					public ProfileWrapper getProfileWrapper() {
						return profileWrapper;
					}

					public void setProfileWrapper(ProfileWrapper profileWrapper) {
						this.profileWrapper = profileWrapper;
					}

					public double getAmount() {
						return amount;
					}

					public void setAmount(double amount) {
						this.amount = amount;
					}

					public boolean isSecureRequest() {
						return secureRequest;
					}

					public void setSecureRequest(boolean secureRequest) {
						this.secureRequest = secureRequest;
					}

					public String getUserLocationZipCode() {
						return userLocationZipCode;
					}

					public void setUserLocationZipCode(String userLocationZipCode) {
						this.userLocationZipCode = userLocationZipCode;
					}

					public String getFormattedAmount() {
						return formattedAmount;
					}

					public void setFormattedAmount(String formattedAmount) {
						this.formattedAmount = formattedAmount;
					}

					public static class ProfileWrapper {
					}

				}

				/**
				 * Product data for an in-store line with its own nested PickerSku; distinct from
				 * ShipToHomeCommerceItems.Product although the fields match.
				 */
				public static class Product {
					/**
					 * Product id String; a separate field from PickerSku.skuId, and nothing checks
					 * that the two belong together.
					 */
					private String productId;
					/**
					 * Stored as given and unrelated to PickerSku.sceneSevenImage, so the product
					 * and its picker SKU may hold different values.
					 */
					private String sceneSevenImage;
					/**
					 * Kept apart from PickerSku.displayName; a caller wanting one name must choose
					 * between them.
					 */
					private String displayName;
					/**
					 * Defaults to false; nothing here ties it to which price string is filled.
					 */
					private boolean randomWeight;
					/**
					 * Free-form String; no set of allowed values is enforced here.
					 */
					private String type;

					/**
					 * Null until set, so reading getPickerSku().getSkuId() needs a null check
					 * first.
					 */
					private PickerSku pickerSku;

					public String getSceneSevenImage() {
						return sceneSevenImage;
					}

					public void setSceneSevenImage(String sceneSevenImage) {
						this.sceneSevenImage = sceneSevenImage;
					}

					public String getType() {
						return type;
					}

					public void setType(String type) {
						this.type = type;
					}

					public String getProductId() {
						return productId;
					}

					public void setProductId(String productId) {
						this.productId = productId;
					}

					public PickerSku getPickerSku() {
						return pickerSku;
					}

					public void setPickerSku(PickerSku pickerSku) {
						this.pickerSku = pickerSku;
					}

					public boolean isRandomWeight() {
						return randomWeight;
					}

					public void setRandomWeight(boolean randomWeight) {
						this.randomWeight = randomWeight;
					}

					public String getDisplayName() {
						return displayName;
					}

					public void setDisplayName(String displayName) {
						this.displayName = displayName;
					}

					/**
					 * The picker SKU for this product, with stock and fulfillment fields beside
					 * the id, name and image strings.
					 */
					public static class PickerSku {
						private String sceneSevenImage;
						private String skuId;
						private String displayName;
						/**
						 * An int with no range check and a default of 0, so 0 cannot be told apart
						 * from an unset value.
						 */
						private int fulfillmentType;
						/**
						 * Defaults to false, so an unset value reads the same as out of stock.
						 */
						private boolean inStock;

						public int getFulfillmentType()
						{
							return fulfillmentType;
						}

						public void setFulfillmentType(int fulfillmentType)
						{
							this.fulfillmentType = fulfillmentType;
						}

						public String getSceneSevenImage() {
							return sceneSevenImage;
						}

						public void setSceneSevenImage(String sceneSevenImage) {
							this.sceneSevenImage = sceneSevenImage;
						}

						public String getSkuId() {
							return skuId;
						}

						public void setSkuId(String skuId) {
							this.skuId = skuId;
						}

						public String getDisplayName() {
							return displayName;
						}

						public void setDisplayName(String displayName) {
							this.displayName = displayName;
						}

						public boolean isInStock() {
							return inStock;
						}

						public void setInStock(boolean inStock) {
							this.inStock = inStock;
						}
					}

				}
			}

			/**
			 * One ship-to-home line. It repeats the in-store line's fields plus
			 * estimatedShippingDate, but types customerMessage as Object and both picker lists as
			 * List<?>, and all its nested types are its own.
			 */
			public static class ShipToHomeCommerceItems {

				/**
				 * Typed Object, so a caller must check the runtime type before using it as text;
				 * calling toString on a null value throws.
				 */
				private Object customerMessage;
				private String nonRandomWeightRegularPrice;
				private boolean onSale;
				private String randomWeightSalePrice;
				private String randomWeightRegularPrice;
				private TotalItemDiscount totalItemDiscount;
				private String nonRandomWeightSalePrice;

				/**
				 * Kept as the String given, with no parsing or format check.
				 */
				private String estimatedShippingDate;
				private String id;
				private ItemSubtotal itemSubtotal;
				private int quantity;
				private TotalPromotionAdjustment totalPromotionAdjustment;
				/**
				 * Unlike the in-store line, these two picker lists have no element type, so
				 * elements come back as Object and need a cast.
				 */
				private List<?> skuDerivingPickerChoices;
				private List<?> selectedPickerChoices;
				/**
				 * Refers to this class's own nested Product, not
				 * InStorePickupCommerceItems.Product.
				 */
				private Product product;

				/**
				 * Returns the raw Object as stored; it may be of any type or null.
				 */
				public Object getCustomerMessage() {
					return customerMessage;
				}

				/**
				 * Accepts any Object, so nothing stops a non-String value from being stored here.
				 */
				public void setCustomerMessage(Object customerMessage) {
					this.customerMessage = customerMessage;
				}

				public boolean isOnSale() {
					return onSale;
				}

				public void setOnSale(boolean onSale) {
					this.onSale = onSale;
				}

				public String getRandomWeightSalePrice() {
					return randomWeightSalePrice;
				}

				public void setRandomWeightSalePrice(String randomWeightSalePrice) {
					this.randomWeightSalePrice = randomWeightSalePrice;
				}

				public String getNonRandomWeightRegularPrice() {
					return nonRandomWeightRegularPrice;
				}

				public void setNonRandomWeightRegularPrice(String nonRandomWeightRegularPrice) {
					this.nonRandomWeightRegularPrice = nonRandomWeightRegularPrice;
				}

				public String getRandomWeightRegularPrice() {
					return randomWeightRegularPrice;
				}

				public void setRandomWeightRegularPrice(String randomWeightRegularPrice) {
					this.randomWeightRegularPrice = randomWeightRegularPrice;
				}

				public TotalItemDiscount getTotalItemDiscount() {
					return totalItemDiscount;
				}

				public void setTotalItemDiscount(TotalItemDiscount totalItemDiscount) {
					this.totalItemDiscount = totalItemDiscount;
				}

				public String getNonRandomWeightSalePrice() {
					return nonRandomWeightSalePrice;
				}

				public void setNonRandomWeightSalePrice(String nonRandomWeightSalePrice) {
					this.nonRandomWeightSalePrice = nonRandomWeightSalePrice;
				}

				public String getEstimatedShippingDate() {
					return estimatedShippingDate;
				}

				public void setEstimatedShippingDate(String estimatedShippingDate) {
					this.estimatedShippingDate = estimatedShippingDate;
				}

				public Product getProduct() {
					return product;
				}

				public void setProduct(Product product) {
					this.product = product;
				}

				public String getId() {
					return id;
				}

				public void setId(String id) {
					this.id = id;
				}

				public ItemSubtotal getItemSubtotal() {
					return itemSubtotal;
				}

				public void setItemSubtotal(ItemSubtotal itemSubtotal) {
					this.itemSubtotal = itemSubtotal;
				}

				public int getQuantity() {
					return quantity;
				}

				public void setQuantity(int quantity) {
					this.quantity = quantity;
				}

				public TotalPromotionAdjustment getTotalPromotionAdjustment() {
					return totalPromotionAdjustment;
				}

				public void setTotalPromotionAdjustment(TotalPromotionAdjustment totalPromotionAdjustment) {
					this.totalPromotionAdjustment = totalPromotionAdjustment;
				}

				/**
				 * Returns the wildcard list as stored; the compiler allows only null to be added
				 * through this reference.
				 */
				public List<?> getSkuDerivingPickerChoices() {
					return skuDerivingPickerChoices;
				}

				public void setSkuDerivingPickerChoices(List<?> skuDerivingPickerChoices) {
					this.skuDerivingPickerChoices = skuDerivingPickerChoices;
				}

				public List<?> getSelectedPickerChoices() {
					return selectedPickerChoices;
				}

				public void setSelectedPickerChoices(List<?> selectedPickerChoices) {
					this.selectedPickerChoices = selectedPickerChoices;
				}

				/**
				 * Same seven fields as the in-store TotalPromotionAdjustment, but a separate type;
				 * an instance of one cannot be set on the other.
				 */
				public static class TotalPromotionAdjustment {

					private double amount;
					private String amountTwoDecimals;
					private String formattedAmount;
					private ProfileWrapper profileWrapper;
					private boolean secureRequest;
					private String userLocationZipCode;
					private String userSelectedStoreId;

					public String getUserSelectedStoreId() {
						return userSelectedStoreId;
					}

					public void setUserSelectedStoreId(String userSelectedStoreId) {
						this.userSelectedStoreId = userSelectedStoreId;
					}

					public String getAmountTwoDecimals() {
						return amountTwoDecimals;
					}

					public void setAmountTwoDecimals(String amountTwoDecimals) {
						this.amountTwoDecimals = amountTwoDecimals;
					}

					public ProfileWrapper getProfileWrapper() {
						return profileWrapper;
					}

					public void setProfileWrapper(ProfileWrapper profileWrapper) {
						this.profileWrapper = profileWrapper;
					}

					public double getAmount() {
						return amount;
					}

					public void setAmount(double amount) {
						this.amount = amount;
					}

					public boolean isSecureRequest() {
						return secureRequest;
					}

					public void setSecureRequest(boolean secureRequest) {
						this.secureRequest = secureRequest;
					}

					public String getUserLocationZipCode() {
						return userLocationZipCode;
					}

					public void setUserLocationZipCode(String userLocationZipCode) {
						this.userLocationZipCode = userLocationZipCode;
					}

					public String getFormattedAmount() {
						return formattedAmount;
					}

					public void setFormattedAmount(String formattedAmount) {
						this.formattedAmount = formattedAmount;
					}

					public static class ProfileWrapper {
					}

				}

				/**
				 * This duplicates the TotalItemDiscount under InStorePickupCommerceItems, but is
				 * its own type.
				 */
				public static class TotalItemDiscount {

					/**
					 * Defaults to 0.0; not combined with the promotion amount or subtracted from
					 * itemSubtotal anywhere here.
					 */
					private double amount;
					private String amountTwoDecimals;
					private String formattedAmount;
					private ProfileWrapper profileWrapper;
					private boolean secureRequest;
					private String userLocationZipCode;
					private String userSelectedStoreId;

					public String getUserSelectedStoreId() {
						return userSelectedStoreId;
					}

					public void setUserSelectedStoreId(String userSelectedStoreId) {
						this.userSelectedStoreId = userSelectedStoreId;
					}

					public String getAmountTwoDecimals() {
						return amountTwoDecimals;
					}

					public void setAmountTwoDecimals(String amountTwoDecimals) {
						this.amountTwoDecimals = amountTwoDecimals;
					}

					public ProfileWrapper getProfileWrapper() {
						return profileWrapper;
					}

					public void setProfileWrapper(ProfileWrapper profileWrapper) {
						this.profileWrapper = profileWrapper;
					}

					public double getAmount() {
						return amount;
					}

					public void setAmount(double amount) {
						this.amount = amount;
					}

					public boolean isSecureRequest() {
						return secureRequest;
					}

					public void setSecureRequest(boolean secureRequest) {
						this.secureRequest = secureRequest;
					}

					public String getUserLocationZipCode() {
						return userLocationZipCode;
					}

					public void setUserLocationZipCode(String userLocationZipCode) {
						this.userLocationZipCode = userLocationZipCode;
					}

					public String getFormattedAmount() {
						return formattedAmount;
					}

					public void setFormattedAmount(String formattedAmount) {
						this.formattedAmount = formattedAmount;
					}

					public static class ProfileWrapper {
					}

				}

				/**
				 * Line subtotal for ship-to-home items; as on the in-store side, not derived from
				 * quantity or prices here.
				 */
				public static class ItemSubtotal {

					/**
					 * Stored as given, with no rounding to cents.
					 */
					private double amount;
					private String amountTwoDecimals;
					private String formattedAmount;
					private ProfileWrapper profileWrapper;
					private boolean secureRequest;
					private String userLocationZipCode;
					private String userSelectedStoreId;

					public String getUserSelectedStoreId() {
						return userSelectedStoreId;
					}

					public void setUserSelectedStoreId(String userSelectedStoreId) {
						this.userSelectedStoreId = userSelectedStoreId;
					}

					public String getAmountTwoDecimals() {
						return amountTwoDecimals;
					}

					public void setAmountTwoDecimals(String amountTwoDecimals) {
						this.amountTwoDecimals = amountTwoDecimals;
					}

					public ProfileWrapper getProfileWrapper() {
						return profileWrapper;
					}

					public void setProfileWrapper(ProfileWrapper profileWrapper) {
						this.profileWrapper = profileWrapper;
					}

					public double getAmount() {
						return amount;
					}

					public void setAmount(double amount) {
						this.amount = amount;
					}

					public boolean isSecureRequest() {
						return secureRequest;
					}

					public void setSecureRequest(boolean secureRequest) {
						this.secureRequest = secureRequest;
					}

					public String getUserLocationZipCode() {
						return userLocationZipCode;
					}

					public void setUserLocationZipCode(String userLocationZipCode) {
						this.userLocationZipCode = userLocationZipCode;
					}

					public String getFormattedAmount() {
						return formattedAmount;
					}

					public void setFormattedAmount(String formattedAmount) {
						this.formattedAmount = formattedAmount;
					}

					public static class ProfileWrapper {
					}

				}

				/**
				 * Ship-to-home product data; same fields as the in-store Product, distinct type.
				 */
				public static class Product {
					private String productId;
					private String sceneSevenImage;
					private String displayName;
					private boolean randomWeight;
					private String type;

					/**
					 * Refers to this Product's own nested PickerSku, so the in-store PickerSku
					 * cannot be assigned here.
					 */
					private PickerSku pickerSku;

					public String getSceneSevenImage() {
						return sceneSevenImage;
					}

					public void setSceneSevenImage(String sceneSevenImage) {
						this.sceneSevenImage = sceneSevenImage;
					}

					public String getType() {
						return type;
					}

					public void setType(String type) {
						this.type = type;
					}

					public String getProductId() {
						return productId;
					}

					public void setProductId(String productId) {
						this.productId = productId;
					}

					public PickerSku getPickerSku() {
						return pickerSku;
					}

					public void setPickerSku(PickerSku pickerSku) {
						this.pickerSku = pickerSku;
					}

					public boolean isRandomWeight() {
						return randomWeight;
					}

					public void setRandomWeight(boolean randomWeight) {
						this.randomWeight = randomWeight;
					}

					public String getDisplayName() {
						return displayName;
					}

					public void setDisplayName(String displayName) {
						this.displayName = displayName;
					}

					/**
					 * Picker SKU for a ship-to-home product, field for field the same as the
					 * in-store PickerSku.
					 */
					public static class PickerSku {
						private String sceneSevenImage;
						private String skuId;
						private String displayName;
						/**
						 * Int defaulting to 0 with no range check, as on the in-store side.
						 */
						private int fulfillmentType;
						private boolean inStock;

						public int getFulfillmentType()
						{
							return fulfillmentType;
						}

						public void setFulfillmentType(int fulfillmentType)
						{
							this.fulfillmentType = fulfillmentType;
						}

						public String getSceneSevenImage() {
							return sceneSevenImage;
						}

						public void setSceneSevenImage(String sceneSevenImage) {
							this.sceneSevenImage = sceneSevenImage;
						}

						public String getSkuId() {
							return skuId;
						}

						public void setSkuId(String skuId) {
							this.skuId = skuId;
						}

						public String getDisplayName() {
							return displayName;
						}

						public void setDisplayName(String displayName) {
							this.displayName = displayName;
						}

						public boolean isInStock() {
							return inStock;
						}

						public void setInStock(boolean inStock) {
							this.inStock = inStock;
						}
					}

				}
			}
			/**
			 * Price summary for the whole order as seven plain fields; none is computed from the
			 * item lists or from StandardShippingCharge.
			 */
			public static class OrderPriceInfo {

				/**
				 * Not the sum of item subtotals: with lines of 3.0 and 2.0 stored, this stays 0.0
				 * unless setRawSubtotal(5.0) is called.
				 */
				private double rawSubtotal;
				/**
				 * Only what setTotal stored; storing rawSubtotal 5.0, shipping 1.0 and tax 0.5
				 * leaves total at 0.0 until it is set, to 6.5 or any other value.
				 */
				private double total;

				/**
				 * A separate double with no link in code to total or rawSubtotal; each of the
				 * three reads back exactly as set.
				 */
				private double amount;

				/**
				 * shipping, tax and discountAmount are doubles, like total, rawSubtotal and amount,
				 * so each can hold fractions. Nothing here derives total
				 * from the other fields. Each is set on its own and none is checked against the
				 * rest.
				 */
				private double shipping;
				private double tax;
				private double discountAmount;

				/**
				 * Plain String with no code check, and the double fields carry no currency of
				 * their own, so amounts must be read together with this value.
				 */
				private String currencyCode;

				public double getTotal() {
					return total;
				}

				public void setTotal(double total) {
					this.total = total;
				}

				public String getCurrencyCode() {
					return currencyCode;
				}

				public void setCurrencyCode(String currencyCode) {
					this.currencyCode = currencyCode;
				}

				/**
				 * Returns the stored discount as given; nothing here checks its sign.
				 */
				public double getDiscountAmount() {
					return discountAmount;
				}

				public void setDiscountAmount(double discountAmount) {
					this.discountAmount = discountAmount;
				}


				public double getAmount() {
					return amount;
				}

				public void setAmount(double amount) {
					this.amount = amount;
				}

				public double getShipping() {
					return shipping;
				}

				public void setShipping(double shipping) {
					this.shipping = shipping;
				}

				public double getTax() {
					return tax;
				}

				public void setTax(double tax) {
					this.tax = tax;
				}

				public double getRawSubtotal() {
					return rawSubtotal;
				}

				public void setRawSubtotal(double rawSubtotal) {
					this.rawSubtotal = rawSubtotal;
				}

			}

		}

	}
}
