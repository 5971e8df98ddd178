/*
 * Holds a cart response as a GetCartResponse wrapping an OrderWrapper, which carries the Order and
 * a list of order messages, so the whole cart can be passed between Android components inside a
 * Parcel. Writing and reading nest level by level: the outer class writes its wrapper with
 * writeParcelable, the wrapper writes the order and then the string list, and each protected
 * Parcel constructor reads its fields back in that same order.
 */
package com.soldavex.android.model.responsemodels.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldavex.android.model.responsemodels.order.Order;

import java.util.List;

public class GetCartResponse implements Parcelable {

	private OrderWrapper orderWrapper;

	public GetCartResponse() {
	}

	public OrderWrapper getOrderWrapper() {
		return this.orderWrapper;
	}

	public void setOrderWrapper(OrderWrapper orderWrapper) {
		this.orderWrapper = orderWrapper;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.orderWrapper, flags);
	}

	protected GetCartResponse(Parcel in) {
		// Passes OrderWrapper's class loader so the Parcel can resolve the nested class; a wrapper
		// that was null when written reads back as null.
		this.orderWrapper = in.readParcelable(OrderWrapper.class.getClassLoader());
	}

	public static class OrderWrapper implements Parcelable {
		private Order order;
		private List<String> orderMessages;

		public OrderWrapper() {

		}

		public Order getOrder() {
			return this.order;
		}

		public void setOrder(Order order) {
			this.order = order;
		}

		public List<String> getOrderMessages() {
			return orderMessages;
		}

		public void setOrderMessages(List<String> orderMessages) {
			this.orderMessages = orderMessages;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(this.order, flags);
			// writeStringList pairs with createStringArrayList in the Parcel constructor: a null
			// list is written as a -1 length and comes back as null, otherwise it comes back as a
			// new ArrayList.
			dest.writeStringList(this.orderMessages);
		}

		protected OrderWrapper(Parcel in) {
			this.order = in.readParcelable(Order.class.getClassLoader());
			this.orderMessages = in.createStringArrayList();
		}

		public static final Parcelable.Creator<OrderWrapper> CREATOR = new Parcelable.Creator<OrderWrapper>() {
			@Override
			public OrderWrapper createFromParcel(Parcel source) {
				return new OrderWrapper(source);
			}

			@Override
			public OrderWrapper[] newArray(int size) {
				return new OrderWrapper[size];
			}
		};
	}

	/**
	 * Android reads this static field to rebuild GetCartResponse instances from a Parcel and to
	 * allocate arrays of them.
	 */
	public static final Parcelable.Creator<GetCartResponse> CREATOR = new Parcelable.Creator<GetCartResponse>() {
		@Override
		public GetCartResponse createFromParcel(Parcel source) {
			return new GetCartResponse(source);
		}

		@Override
		public GetCartResponse[] newArray(int size) {
			return new GetCartResponse[size];
		}
	};
}
