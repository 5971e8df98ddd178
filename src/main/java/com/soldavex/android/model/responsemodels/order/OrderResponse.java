/*
 * Wraps an Order and its list of OrderErrors and parcels both: the order as a nested Parcelable,
 * and the errors as a typed list read back through OrderErrors.CREATOR.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The order lookup response.
 */
public class OrderResponse implements Parcelable {

    private Order order;

    private List<OrderErrors> errors;

    public OrderResponse() {
    }

    public Order getOrder() {
        return order;
    }

    public List<OrderErrors> getErrors() {
        return errors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with the object, so readParcelable needs a class
        // loader that can find Order; a null order is written and read back as null.
        dest.writeParcelable(this.order, flags);
        // A null errors list comes back as null from createTypedArrayList, so callers of getErrors
        // must handle both a null list and an empty one.
        dest.writeTypedList(this.errors);
    }

    protected OrderResponse(Parcel in) {
        this.order = in.readParcelable(Order.class.getClassLoader());
        this.errors = in.createTypedArrayList(OrderErrors.CREATOR);
    }

    public static final Parcelable.Creator<OrderResponse> CREATOR = new Parcelable.Creator<OrderResponse>() {

        @Override
        public OrderResponse createFromParcel(Parcel source) {
            return new OrderResponse(source);
        }

        @Override
        public OrderResponse[] newArray(int size) {
            return new OrderResponse[size];
        }
    };
}
