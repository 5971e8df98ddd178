/*
 * Models one group of commerce items as Parcelable data: its amounts, item count, group id, a
 * ship-to-home flag, its items and the shipping methods offered for it. Two nested types do the
 * same for a single shipping option, AvailableShippingMethods, and its date, ShippingDate. The
 * outer writeToParcel writes both lists as typed lists, which runs each element's own
 * writeToParcel. The Parcel constructors read everything back through each type's CREATOR in the
 * same order. Every write sequence must stay in step with its matching read sequence.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShipToHomeCommerceItemGroups implements Parcelable {

    private Total total;
    private Total tierDiscount;
    private String groupId;
    /**
     * Carried through a Parcel as a single byte.
     */
    private boolean containsShipToHomeItem;
    private Total subTotal;
    private Total discounts;
    /**
     * A primitive, so it defaults to 0 and can never be null, unlike the Total fields.
     */
    private int quantity;
    private Total specialHandling;
    /**
     * Either list may be null. Typed-list parceling keeps a null list as null rather than turning
     * it into an empty list.
     */
    private List<CommerceItems> commerceItems;
    private List<AvailableShippingMethods> availableShippingMethods;


    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public Total getTierDiscount() {
        return tierDiscount;
    }

    public void setTierDiscount(Total tierDiscount) {
        this.tierDiscount = tierDiscount;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isContainsShipToHomeItem() {
        return containsShipToHomeItem;
    }

    public void setContainsShipToHomeItem(boolean containsShipToHomeItem) {
        this.containsShipToHomeItem = containsShipToHomeItem;
    }

    public Total getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Total subTotal) {
        this.subTotal = subTotal;
    }

    public Total getDiscounts() {
        return discounts;
    }

    public void setDiscounts(Total discounts) {
        this.discounts = discounts;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Total getSpecialHandling() {
        return specialHandling;
    }

    public void setSpecialHandling(Total specialHandling) {
        this.specialHandling = specialHandling;
    }

    public List<CommerceItems> getCommerceItems() {
        return commerceItems;
    }

    public void setCommerceItems(List<CommerceItems> commerceItems) {
        this.commerceItems = commerceItems;
    }

    public List<AvailableShippingMethods> getAvailableShippingMethods() {
        return availableShippingMethods;
    }

    public void setAvailableShippingMethods(List<AvailableShippingMethods> availableShippingMethods) {
        this.availableShippingMethods = availableShippingMethods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. ShipToHomeCommerceItemGroups(Parcel) reads in exactly
     * this order, and a mismatch would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.total, flags);
        dest.writeParcelable(this.tierDiscount, flags);
        dest.writeString(this.groupId);
        // The reader treats any nonzero byte as true, so 1 and 0 round-trip to true and false.
        dest.writeByte(this.containsShipToHomeItem ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.subTotal, flags);
        dest.writeParcelable(this.discounts, flags);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.specialHandling, flags);
        // writeTypedList writes a count and then each element's fields with no class name, or -1
        // for a null list. The reader must therefore rebuild them with CommerceItems.CREATOR, and
        // each element is flattened only by its own writeToParcel.
        dest.writeTypedList(this.commerceItems);
        dest.writeTypedList(this.availableShippingMethods);
    }

    public ShipToHomeCommerceItemGroups() {
    }

    /**
     * Used only through CREATOR and mirrors writeToParcel line by line.
     */
    protected ShipToHomeCommerceItemGroups(Parcel in) {
        this.total = in.readParcelable(Total.class.getClassLoader());
        this.tierDiscount = in.readParcelable(Total.class.getClassLoader());
        this.groupId = in.readString();
        // Any nonzero byte becomes true, matching the 1 or 0 written by writeToParcel.
        this.containsShipToHomeItem = in.readByte() != 0;
        this.subTotal = in.readParcelable(Total.class.getClassLoader());
        this.discounts = in.readParcelable(Total.class.getClassLoader());
        this.quantity = in.readInt();
        this.specialHandling = in.readParcelable(Total.class.getClassLoader());
        // createTypedArrayList returns a new ArrayList built with the given CREATOR. If a -1 count
        // was written, it returns null.
        this.commerceItems = in.createTypedArrayList(CommerceItems.CREATOR);
        this.availableShippingMethods = in.createTypedArrayList(AvailableShippingMethods.CREATOR);
    }

    public static final Parcelable.Creator<ShipToHomeCommerceItemGroups> CREATOR = new Parcelable.Creator<ShipToHomeCommerceItemGroups>() {
        @Override
        public ShipToHomeCommerceItemGroups createFromParcel(Parcel source) {
            return new ShipToHomeCommerceItemGroups(source);
        }

        @Override
        public ShipToHomeCommerceItemGroups[] newArray(int size) {
            return new ShipToHomeCommerceItemGroups[size];
        }
    };

    /**
     * One shipping option for the group. It holds strings for its estimate, method and labels, a
     * selection flag, a price and a date, and parcels them in declaration order except that
     * shippingPrice comes after isSelected.
     */
    public static class AvailableShippingMethods implements Parcelable {


        private String shippingEstimate;
        private String shippingMethod;
        private ShippingDate shippingDate;
        private String fullDisplayName;
        /**
         * This one field backs two accessor pairs: isSelected/setSelected and
         * isIsSelected/setIsSelected. Writing through either pair changes what both getters
         * return.
         */
        private boolean isSelected;
        private Total shippingPrice;
        private String displayName;

        public Total getShippingPrice() {
            return shippingPrice;
        }

        public void setShippingPrice(Total shippingPrice) {
            this.shippingPrice = shippingPrice;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getShippingEstimate() {
            return shippingEstimate;
        }

        public void setShippingEstimate(String shippingEstimate) {
            this.shippingEstimate = shippingEstimate;
        }

        public String getShippingMethod() {
            return shippingMethod;
        }

        public void setShippingMethod(String shippingMethod) {
            this.shippingMethod = shippingMethod;
        }

        public ShippingDate getShippingDate() {
            return shippingDate;
        }

        public void setShippingDate(ShippingDate shippingDate) {
            this.shippingDate = shippingDate;
        }

        public String getFullDisplayName() {
            return fullDisplayName;
        }

        public void setFullDisplayName(String fullDisplayName) {
            this.fullDisplayName = fullDisplayName;
        }

        /**
         * Returns the same field as isSelected().
         */
        public boolean isIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is estimate, method, date, full name, flag, price, display name.
         * AvailableShippingMethods(Parcel) must read in this same sequence, and several
         * neighbouring fields are Strings, so a swap would not be caught.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shippingEstimate);
            dest.writeString(this.shippingMethod);
            // Written with its class name or a null marker, so an unset date comes back as null.
            dest.writeParcelable(this.shippingDate, flags);
            dest.writeString(this.fullDisplayName);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.shippingPrice, flags);
            dest.writeString(this.displayName);
        }

        public AvailableShippingMethods() {
        }

        /**
         * Used only through CREATOR. Each read consumes the next value written by writeToParcel.
         */
        protected AvailableShippingMethods(Parcel in) {
            this.shippingEstimate = in.readString();
            this.shippingMethod = in.readString();
            this.shippingDate = in.readParcelable(ShippingDate.class.getClassLoader());
            this.fullDisplayName = in.readString();
            // Any nonzero byte becomes true.
            this.isSelected = in.readByte() != 0;
            // The price is a Total, so Total's class loader resolves the stored class name.
            this.shippingPrice = in.readParcelable(Total.class.getClassLoader());
            this.displayName = in.readString();
        }

        public static final Parcelable.Creator<AvailableShippingMethods> CREATOR = new Parcelable.Creator<AvailableShippingMethods>() {
            @Override
            public AvailableShippingMethods createFromParcel(Parcel source) {
                return new AvailableShippingMethods(source);
            }

            @Override
            public AvailableShippingMethods[] newArray(int size) {
                return new AvailableShippingMethods[size];
            }
        };

        /**
         * Wraps a single long, which defaults to 0 when never set, and parcels it as one 8-byte
         * value.
         */
        public static class ShippingDate implements Parcelable {


            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The only value written, so the matching constructor reads exactly one long.
                dest.writeLong(this.time);
            }

            public ShippingDate() {
            }

            protected ShippingDate(Parcel in) {
                // Reads back the long written by writeToParcel. A primitive has no null marker, so
                // the field cannot come back null.
                this.time = in.readLong();
            }

            public static final Parcelable.Creator<ShippingDate> CREATOR = new Parcelable.Creator<ShippingDate>() {
                @Override
                public ShippingDate createFromParcel(Parcel source) {
                    return new ShippingDate(source);
                }

                @Override
                public ShippingDate[] newArray(int size) {
                    return new ShippingDate[size];
                }
            };
        }
    }
}
