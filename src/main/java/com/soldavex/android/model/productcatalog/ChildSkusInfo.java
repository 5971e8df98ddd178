/*
 * Holds one SKU's price, inventory, unit-of-measure and nutrition data in public final fields,
 * with the nested types Total, NutritionSummaries, NutritionEntity and Nutrition for its
 * structured parts. Every type here is Parcelable, so it can be passed between Android components
 * inside a Parcel. Each protected Parcel constructor must read fields in exactly the order its
 * writeToParcel writes them, because a Parcel holds values by position and not by name. Nested
 * objects travel through writeParcelable or writeTypedList and are rebuilt through their class
 * loader or CREATOR.
 */
package com.soldavex.android.model.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChildSkusInfo implements Parcelable {

    public final String inventoryAvailable;
    public final Boolean onSale;
    public final String minimumOrderQuantity;
    public final String inventoryQuantity;
    public final String fulfillmentChannel;
    public final boolean showOnSite;
    public final List<TieredPricing> tieredPricing;
    public final String isActive;
    public final boolean uomAvailable;
    public final String uomLabel;
    public final String uomQuantity;
    public final String uomPrice;
    public final String unitOfMeasure;
    public final Total unitOfMeasureListPrice;
    public final Total unitOfMeasureSalePrice;
    public final int fulfillmentType;
    public final String sceneSevenImage;
    public final boolean isSellable;
    public final String twelveDigitUPC;
    public final String xForListQuantity;
    public final String ingredients;
    public final String customerFriendlySize;
    public final String xForListPrice;
    public final String listPrice;
    public final String salePriceItemId;
    public final String skuId;
    public final String xForSalePrice;
    public final String xForSaleQuantity;
    public final String salePrice;
    public final String listPriceItemId;
    public final String displayName;
    public final String storeId;
    public final boolean inStock;
    public final ArrayList<NutritionSummaries> nutritionSummaries;

    /**
     * Reads the fields back in the same sequence writeToParcel uses. Inserting, removing or
     * reordering a field on only one side shifts every later read onto the wrong value.
     */
    protected ChildSkusInfo(Parcel in) {
        inventoryAvailable = in.readString();
        byte tmpOnSale = in.readByte();
        // Decodes a three-state Boolean: byte 0 gives null, byte 1 gives true, and any other byte
        // gives false. The writer uses 2 for false, so 2 == 1 evaluates to false.
        onSale = tmpOnSale == 0 ? null : tmpOnSale == 1;
        minimumOrderQuantity = in.readString();
        inventoryQuantity = in.readString();
        fulfillmentChannel = in.readString();
        // Primitive booleans travel as one byte each and have no null state; any nonzero byte
        // reads as true.
        showOnSite = in.readByte() != 0;
        // Rebuilds the list element by element with TieredPricing's CREATOR. A list written as
        // null comes back as null, not as an empty list.
        tieredPricing = in.createTypedArrayList(TieredPricing.CREATOR);
        isActive = in.readString();
        uomAvailable = in.readByte() != 0;
        uomLabel = in.readString();
        uomQuantity = in.readString();
        uomPrice = in.readString();
        unitOfMeasure = in.readString();
        // Needs the Total class loader so the nested Parcelable can be found and built. A null
        // written by writeParcelable reads back as null.
        unitOfMeasureListPrice = in.readParcelable(Total.class.getClassLoader());
        unitOfMeasureSalePrice = in.readParcelable(Total.class.getClassLoader());
        // Read as a plain int with no presence marker, so this field cannot represent a missing
        // value.
        fulfillmentType = in.readInt();
        sceneSevenImage = in.readString();
        isSellable = in.readByte() != 0;
        twelveDigitUPC = in.readString();
        xForListQuantity = in.readString();
        ingredients = in.readString();
        customerFriendlySize = in.readString();
        xForListPrice = in.readString();
        listPrice = in.readString();
        salePriceItemId = in.readString();
        skuId = in.readString();
        xForSalePrice = in.readString();
        xForSaleQuantity = in.readString();
        salePrice = in.readString();
        listPriceItemId = in.readString();
        displayName = in.readString();
        storeId = in.readString();
        inStock = in.readByte() != 0;
        // This is the last read and must stay paired with the last write in writeToParcel.
        nutritionSummaries = in.createTypedArrayList(NutritionSummaries.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of these fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inventoryAvailable);
        // Writes the three-state encoding that the constructor decodes: null as 0, true as 1,
        // false as 2.
        dest.writeByte((byte) (onSale == null ? 0 : onSale ? 1 : 2));
        dest.writeString(minimumOrderQuantity);
        dest.writeString(inventoryQuantity);
        dest.writeString(fulfillmentChannel);
        dest.writeByte((byte) (showOnSite ? 1 : 0));
        // Writes the list's length followed by each element. A null list is written with a length
        // marker that createTypedArrayList reads back as null.
        dest.writeTypedList(tieredPricing);
        dest.writeString(isActive);
        dest.writeByte((byte) (uomAvailable ? 1 : 0));
        dest.writeString(uomLabel);
        dest.writeString(uomQuantity);
        dest.writeString(uomPrice);
        dest.writeString(unitOfMeasure);
        // Passes the caller's flags on so the nested Total is written under the same write rules.
        dest.writeParcelable(unitOfMeasureListPrice, flags);
        dest.writeParcelable(unitOfMeasureSalePrice, flags);
        dest.writeInt(fulfillmentType);
        dest.writeString(sceneSevenImage);
        dest.writeByte((byte) (isSellable ? 1 : 0));
        dest.writeString(twelveDigitUPC);
        dest.writeString(xForListQuantity);
        dest.writeString(ingredients);
        dest.writeString(customerFriendlySize);
        dest.writeString(xForListPrice);
        dest.writeString(listPrice);
        dest.writeString(salePriceItemId);
        dest.writeString(skuId);
        dest.writeString(xForSalePrice);
        dest.writeString(xForSaleQuantity);
        dest.writeString(salePrice);
        dest.writeString(listPriceItemId);
        dest.writeString(displayName);
        dest.writeString(storeId);
        dest.writeByte((byte) (inStock ? 1 : 0));
        dest.writeTypedList(nutritionSummaries);
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances. createFromParcel hands
     * off to the protected constructor, and newArray supplies typed arrays when a Parcel holds
     * several instances.
     */
    public static final Creator<ChildSkusInfo> CREATOR = new Creator<ChildSkusInfo>() {
        @Override
        public ChildSkusInfo createFromParcel(Parcel in) {
            return new ChildSkusInfo(in);
        }

        @Override
        public ChildSkusInfo[] newArray(int size) {
            return new ChildSkusInfo[size];
        }
    };

    /**
     * Holds a numeric amount next to a preformatted string. Both are stored as received; the shown
     * code never derives one from the other.
     */
    public static class Total implements Parcelable {
        public final double amount;
        public final String formattedAmount;

        protected Total(Parcel in) {
            // The double comes before the string, matching the write order in writeToParcel.
            amount = in.readDouble();
            formattedAmount = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(amount);
            dest.writeString(formattedAmount);
        }

        public static final Creator<Total> CREATOR = new Creator<Total>() {
            @Override
            public Total createFromParcel(Parcel in) {
                return new Total(in);
            }

            @Override
            public Total[] newArray(int size) {
                return new Total[size];
            }
        };
    }

    /**
     * Groups one nutrition panel: a nullable supplement flag, three single NutritionEntity values
     * and three lists of them, all carried through the Parcel in one fixed order.
     */
    public static class NutritionSummaries implements Parcelable {
        public final Boolean supplement;
        public final NutritionEntity servingSizeContainerItem;
        public final NutritionEntity servingSizeItem;
        public final NutritionEntity containItem;
        public final List<NutritionEntity> caloriesItems;
        public final List<NutritionEntity> otherMineralItems;
        public final List<NutritionEntity> vitaminItems;

        protected NutritionSummaries(Parcel in) {
            byte tmpSupplement = in.readByte();
            // Uses the same 0/1/2 byte encoding as onSale, so supplement can be null, true or
            // false.
            supplement = tmpSupplement == 0 ? null : tmpSupplement == 1;
            servingSizeContainerItem = in.readParcelable(NutritionEntity.class.getClassLoader());
            servingSizeItem = in.readParcelable(NutritionEntity.class.getClassLoader());
            containItem = in.readParcelable(NutritionEntity.class.getClassLoader());
            // The three lists are read one after another with the same CREATOR, in the order
            // caloriesItems, otherMineralItems, vitaminItems. Swapping two of them on only one
            // side would hand each list the other's data.
            caloriesItems = in.createTypedArrayList(NutritionEntity.CREATOR);
            otherMineralItems = in.createTypedArrayList(NutritionEntity.CREATOR);
            vitaminItems = in.createTypedArrayList(NutritionEntity.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (supplement == null ? 0 : supplement ? 1 : 2));
            dest.writeParcelable(servingSizeContainerItem, flags);
            dest.writeParcelable(servingSizeItem, flags);
            dest.writeParcelable(containItem, flags);
            dest.writeTypedList(caloriesItems);
            dest.writeTypedList(otherMineralItems);
            dest.writeTypedList(vitaminItems);
        }

        public static final Creator<NutritionSummaries> CREATOR = new Creator<NutritionSummaries>() {
            @Override
            public NutritionSummaries createFromParcel(Parcel in) {
                return new NutritionSummaries(in);
            }

            @Override
            public NutritionSummaries[] newArray(int size) {
                return new NutritionSummaries[size];
            }
        };

        /**
         * Describes one nutrition line. It nests a Nutrition object, and Gson maps its itemId
         * field to the JSON key "item-id".
         */
        public static class NutritionEntity implements Parcelable {
            public final String nutritionUom;
            public final boolean isSupplement;
            public final String nutritionValue;
            public final String subProductDesc;
            public final Nutrition nutrition;
            public final String percentDailyIntakeValue;
            public final int nutritionSequence;
            /**
             * The JSON key contains a hyphen, which a Java field name cannot, so this annotation
             * tells Gson which field receives it.
             */
            @SerializedName(value = "item-id")
            public final String itemId;

            protected NutritionEntity(Parcel in) {
                nutritionUom = in.readString();
                // Unlike the parent's nullable supplement, isSupplement is a primitive boolean, so
                // it is written as 1 or 0 and has no null state.
                isSupplement = in.readByte() != 0;
                nutritionValue = in.readString();
                subProductDesc = in.readString();
                nutrition = in.readParcelable(Nutrition.class.getClassLoader());
                percentDailyIntakeValue = in.readString();
                // nutritionSequence is a primitive int and is written with writeInt, with no null
                // marker.
                nutritionSequence = in.readInt();
                itemId = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(nutritionUom);
                dest.writeByte((byte) (isSupplement ? 1 : 0));
                dest.writeString(nutritionValue);
                dest.writeString(subProductDesc);
                dest.writeParcelable(nutrition, flags);
                dest.writeString(percentDailyIntakeValue);
                dest.writeInt(nutritionSequence);
                dest.writeString(itemId);
            }

            public static final Creator<NutritionEntity> CREATOR = new Creator<NutritionEntity>() {
                @Override
                public NutritionEntity createFromParcel(Parcel in) {
                    return new NutritionEntity(in);
                }

                @Override
                public NutritionEntity[] newArray(int size) {
                    return new NutritionEntity[size];
                }
            };

            /**
             * Holds an optional position with a name and itemId. The nullable Integer needs its
             * own presence flag in the Parcel.
             */
            public static class Nutrition implements Parcelable {
                public final Integer position;
                public final String name;
                @SerializedName(value = "item-id")
                public final String itemId;

                protected Nutrition(Parcel in) {
                    // A presence byte comes first. For example, position 5 is written as byte 1
                    // then int 5, while null is written as byte 0 alone, so name is read straight
                    // after the flag.
                    if (in.readByte() == 0) {
                        position = null;
                    } else {
                        position = in.readInt();
                    }
                    name = in.readString();
                    itemId = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes the flag and value in the same order the constructor reads them.
                    // Writing the int while the flag says null would shift name and itemId by one
                    // slot.
                    if (position == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeInt(position);
                    }
                    dest.writeString(name);
                    dest.writeString(itemId);
                }

                public static final Creator<Nutrition> CREATOR = new Creator<Nutrition>() {
                    @Override
                    public Nutrition createFromParcel(Parcel in) {
                        return new Nutrition(in);
                    }

                    @Override
                    public Nutrition[] newArray(int size) {
                        return new Nutrition[size];
                    }
                };
            }
        }
    }
}
