/*
 * Carries the result of submitting an order as a SubmitOrderResponse holding an OrderConfirmation,
 * which holds the Order. Both levels are Parcelable, so the result can cross Android component
 * boundaries. Each level writes its single child with writeParcelable, and its protected Parcel
 * constructor reads the child back using the child's class loader, so a null child on either level
 * comes back as null.
 */
package com.soldavex.android.model.responsemodels.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldavex.android.model.responsemodels.order.Order;

/**
 * Response object for submit order.
 */

public class SubmitOrderResponse implements Parcelable {
	OrderConfirmation orderConfirmation;

	public OrderConfirmation getOrderConfirmation() {
		return this.orderConfirmation;
	}

	public void setOrderConfirmation(OrderConfirmation orderConfirmation) {
		this.orderConfirmation = orderConfirmation;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.orderConfirmation, flags);
	}

	public SubmitOrderResponse() {
	}

	/**
	 * Must read exactly what writeToParcel wrote; a new field has to be added at the same position
	 * on both sides.
	 */
	protected SubmitOrderResponse(Parcel in) {
		this.orderConfirmation = in.readParcelable(OrderConfirmation.class.getClassLoader());
	}

	public static class OrderConfirmation implements Parcelable {
		Order order;

		public OrderConfirmation() {
		}

		public Order getOrder() {
			return this.order;
		}

		public void setOrder(Order order) {
			this.order = order;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(this.order, flags);
		}

		protected OrderConfirmation(Parcel in) {
			this.order = in.readParcelable(Order.class.getClassLoader());
		}

		/**
		 * readParcelable in the outer constructor needs this creator to rebuild the
		 * OrderConfirmation.
		 */
		public static final Creator<OrderConfirmation> CREATOR = new Creator<OrderConfirmation>() {
			@Override
			public OrderConfirmation createFromParcel(Parcel source) {
				return new OrderConfirmation(source);
			}

			@Override
			public OrderConfirmation[] newArray(int size) {
				return new OrderConfirmation[size];
			}
		};

	}

	public static final Creator<SubmitOrderResponse> CREATOR = new Creator<SubmitOrderResponse>() {
		@Override
		public SubmitOrderResponse createFromParcel(Parcel source) {
			return new SubmitOrderResponse(source);
		}

		@Override
		public SubmitOrderResponse[] newArray(int size) {
			return new SubmitOrderResponse[size];
		}
	};
}
