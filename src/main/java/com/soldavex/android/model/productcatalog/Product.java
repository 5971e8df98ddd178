/*
 * Holds one catalog product as a flat set of public fields, mostly final, that can be passed
 * between Android components as a Parcel and turned into a shopping-list entry. Two constructors
 * fill the fields. One rebuilds a product from a Parcel written by writeToParcel. The other makes
 * a bare product from only a location and a display name, with every other field at an empty or
 * neutral default. writeToParcel and the Parcel constructor must walk the fields in exactly the
 * same order, because a Parcel carries no field names.
 */
package com.soldavex.android.model.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldavex.android.model.productcatalog.nutritoninfo.NutritionFacts;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingItemConvertible;

import java.util.ArrayList;

public class Product implements Parcelable, ShoppingItemConvertible {

    /**
     * Each read consumes the next value in the Parcel, in the sequence writeToParcel wrote them.
     * Moving, adding or dropping one read without the matching write shifts every later field onto
     * the wrong data, often with no error. Primitive booleans arrive as a byte, and any non-zero
     * value reads as true.
     */
    protected Product(Parcel in) {
        longDescription = in.readString();
        marketingBug = in.readParcelable(MarketingBug.class.getClassLoader());
        hasPickers = in.readByte() != 0;
        isStartingAtPrice = in.readByte() != 0;
        displayName = in.readString();
        numberOfReviews = in.readString();
        defaultSkuId = in.readParcelable(DefaultSkuId.class.getClassLoader());
        sceneSevenImage = in.readString();
        snipes = in.createTypedArrayList(Snipe.CREATOR);
        specifications = in.createTypedArrayList(Specifications.CREATOR);
        moq = in.readInt();
        averageRating = in.readString();
        safetyWarning = in.readString();
        preparationInstructions = in.readString();
        guaranteeImageURL = in.readString();
        isSTH = in.readByte() != 0;
        childSkus = in.createTypedArrayList(ChildSkusInfo.CREATOR);
        productId = in.readString();
        smallImageURL = in.readString();
        servingText = in.readString();
        guaranteeImageCode = in.readString();
        storeId = in.readString();
        tags = in.readString();
        safetyAndRegulatory = in.readString();
        couponIds = in.createStringArrayList();
        location = in.readString();
        productImages = in.createTypedArrayList(ProductImages.CREATOR);
        featureFlagURL = in.readString();
        productImageURL = in.readString();
        onSale = in.readByte() != 0;
        salePrice = in.readString();
        xForSalePrice = in.readString();
        listPrice = in.readString();
        xForListPrice = in.readString();
        xForListQuantity = in.readString();
        xForSaleQuantity = in.readString();
        description = in.readString();
        stock = in.readString();
        nutritionSummaries = in.createTypedArrayList(NutritionFacts.CREATOR);
        customerFriendlySize = in.readString();
        ingredients = in.readString();
        // The nullable guaranteeImage uses three byte values: 0 gives null, 1 gives true, and any
        // other value gives false. writeToParcel writes 2 for false, so false survives the round
        // trip instead of turning into null.
        byte guaranteeImageByte = in.readByte();
        guaranteeImage = guaranteeImageByte == 0 ? null : guaranteeImageByte == 1;
        supplementFacts = in.createTypedArrayList(NutritionFacts.CREATOR);
        specialHandlingSurcharge = in.readString();
        showOnSite = in.readString();
        stateRestrictions = in.createStringArrayList();
        isProductSurcharged = in.readString();
        salesChannel = in.readString();
        twelveDigitUPC = in.readString();
        brand = in.readString();
        displayNameWithUOM = in.readString();
        stockAvailable = in.readByte() != 0;
        minimumOrderQuantity = in.readString();
        fulfillmentChannel = in.readString();
        pricePerUOM = in.readString();
        inventoryQuantity = in.readString();
        inventoryAvailable = in.readString();
        tieredPricing = in.createTypedArrayList(TieredPricing.CREATOR);
        // This uses the same three-state decoding as guaranteeImage, and it is read last because
        // writeToParcel writes it last.
        byte isSupplementFactInt = in.readByte();
        isSupplementFact = isSupplementFactInt == 0 ? null : isSupplementFactInt == 1;
    }

    public final boolean stockAvailable;
    public final ArrayList<ChildSkusInfo> childSkus;
    public final String fulfillmentChannel;
    public final ArrayList<String> couponIds;
    public final String featureFlagURL;
    public final String inventoryAvailable;
    public final boolean isSTH;
    public final String twelveDigitUPC;
    public final String guaranteeImageURL;
    public final String smallImageURL;
    public final String productId;
    public final String productImageURL;
    public final String description;
    public final String stock;
    public final String servingText;
    /**
     * Unlike most fields, nutritionSummaries, supplementFacts, displayName and location are not
     * final, so they can be replaced after construction. writeToParcel sends whatever value they
     * hold at that moment.
     */
    public ArrayList<NutritionFacts> nutritionSummaries;
    public final String safetyAndRegulatory;
    public final String storeId;
    public final ArrayList<Snipe> snipes;
    public final MarketingBug marketingBug;
    public final String xForListQuantity;
    public final String longDescription;
    public final String xForSaleQuantity;
    public final String safetyWarning;
    public final String minimumOrderQuantity;
    public final String averageRating;
    public final String isProductSurcharged;
    /**
     * moq is the only int field and is parcelled with writeInt. minimumOrderQuantity is a separate
     * String, and the code never ties the two values together.
     */
    public final int moq;
    public final String sceneSevenImage;
    public final String tags;
    public final String pricePerUOM;
    public final String inventoryQuantity;
    public final String listPrice;
    public final String showOnSite;
    public final boolean hasPickers;
    public final boolean isStartingAtPrice;
    public final String brand;
    public final String xForListPrice;
    public final String xForSalePrice;
    public final ArrayList<Specifications> specifications;
    public final String specialHandlingSurcharge;
    public final String preparationInstructions;
    public final ArrayList<TieredPricing> tieredPricing;
    public final DefaultSkuId defaultSkuId;
    public final String displayNameWithUOM;
    public final String guaranteeImageCode;
    public final ArrayList<ProductImages> productImages;
    public ArrayList<NutritionFacts> supplementFacts;
    public final String ingredients;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false, and the Parcel encoding
     * keeps all three states. isSupplementFact works the same way.
     */
    public final Boolean guaranteeImage;
    public final String salesChannel;
    public final String salePrice;
    public String displayName;
    public String location;
    public final Boolean isSupplementFact;
    public final String numberOfReviews;
    public final ArrayList<String> stateRestrictions;
    public final String customerFriendlySize;
    public final boolean onSale;

    /**
     * Every String field becomes an empty string, every list a new empty ArrayList, the booleans
     * false and moq 0. marketingBug, defaultSkuId, guaranteeImage and isSupplementFact stay null.
     * Code reading such a product must allow for those nulls. For example, toShoppingItem then
     * passes a null SKU id with the item type unknownItem.
     */
    public Product(String location, String displayName) {
        this.location = location;
        this.displayName = displayName;
        couponIds = new ArrayList<String>();
        guaranteeImageURL = "";
        smallImageURL = "";
        productId = "";
        longDescription = "";
        tags = "";
        safetyWarning = "";
        safetyAndRegulatory = "";
        preparationInstructions = "";
        numberOfReviews = "";
        averageRating = "";
        servingText = "";
        specifications = new ArrayList<Specifications>();
        marketingBug = null;
        productImages = new ArrayList<ProductImages>();
        featureFlagURL = "";
        productImageURL = "";
        snipes = new ArrayList<Snipe>();
        onSale = false;
        salePrice = "";
        xForSalePrice = "";
        listPrice = "";
        xForListPrice = "";
        xForListQuantity = "";
        isStartingAtPrice = false;
        xForSaleQuantity = "";
        description = "";
        stock = "";
        nutritionSummaries = new ArrayList<NutritionFacts>();
        customerFriendlySize = "";
        ingredients = "";
        sceneSevenImage = "";
        guaranteeImage = null;
        supplementFacts = new ArrayList<NutritionFacts>();
        specialHandlingSurcharge = "";
        showOnSite = "";
        stateRestrictions = new ArrayList<String>();
        isProductSurcharged = "";
        storeId = "";
        salesChannel = "";
        guaranteeImageCode = "";
        twelveDigitUPC = "";
        brand = "";
        displayNameWithUOM = "";
        stockAvailable = false;
        minimumOrderQuantity = "";
        fulfillmentChannel = "";
        pricePerUOM = "";
        inventoryQuantity = "";
        inventoryAvailable = "";
        tieredPricing = new ArrayList<TieredPricing>();
        childSkus = new ArrayList<ChildSkusInfo>();
        defaultSkuId = null;
        isSTH = false;
        hasPickers = false;
        moq = 0;
        isSupplementFact = null;
    }

    /**
     * The getters below return the field as stored, with no copying or conversion. Prices, ratings
     * and counts stay Strings, and after the short constructor they are empty strings rather than
     * null.
     */
    public String getAverageRating() {
        return averageRating;
    }

    public String getCustomerFriendlySize() {
        return customerFriendlySize;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getLocation() {
        return location;
    }

    public String getNumberOfReviews() {
        return numberOfReviews;
    }

    public String getProductId() {
        return productId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSceneSevenImage() {
        return sceneSevenImage;
    }

    public String getXForListPrice() {
        return xForListPrice;
    }

    public String getXForListQuantity() {
        return xForListQuantity;
    }

    public String getXForSalePrice() {
        return xForSalePrice;
    }

    public String getXForSaleQuantity() {
        return xForSaleQuantity;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public boolean isStartingAtPrice() {
        return isStartingAtPrice;
    }

    /**
     * Android looks up this static CREATOR to rebuild Product objects. createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates an array whose slots are
     * all null.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Returning 0 declares no special content, such as file descriptors, in the flattened object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them, so the two methods must
     * always change together. Nested Parcelable objects receive the same flags, and primitive
     * booleans go out as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(longDescription);
        dest.writeParcelable(marketingBug, flags);
        dest.writeByte((byte) (hasPickers ? 1 : 0));
        dest.writeByte((byte) (isStartingAtPrice ? 1 : 0));
        dest.writeString(displayName);
        dest.writeString(numberOfReviews);
        dest.writeParcelable(defaultSkuId, flags);
        dest.writeString(sceneSevenImage);
        dest.writeTypedList(snipes);
        dest.writeTypedList(specifications);
        dest.writeInt(moq);
        dest.writeString(averageRating);
        dest.writeString(safetyWarning);
        dest.writeString(preparationInstructions);
        dest.writeString(guaranteeImageURL);
        dest.writeByte((byte) (isSTH ? 1 : 0));
        dest.writeTypedList(childSkus);
        dest.writeString(productId);
        dest.writeString(smallImageURL);
        dest.writeString(servingText);
        dest.writeString(guaranteeImageCode);
        dest.writeString(storeId);
        dest.writeString(tags);
        dest.writeString(safetyAndRegulatory);
        dest.writeStringList(couponIds);
        dest.writeString(location);
        dest.writeTypedList(productImages);
        dest.writeString(featureFlagURL);
        dest.writeString(productImageURL);
        dest.writeByte((byte) (onSale ? 1 : 0));
        dest.writeString(salePrice);
        dest.writeString(xForSalePrice);
        dest.writeString(listPrice);
        dest.writeString(xForListPrice);
        dest.writeString(xForListQuantity);
        dest.writeString(xForSaleQuantity);
        dest.writeString(description);
        dest.writeString(stock);
        dest.writeTypedList(nutritionSummaries);
        dest.writeString(customerFriendlySize);
        dest.writeString(ingredients);
        // Writes 0 for null, 1 for true and 2 for false. For example, guaranteeImage false writes
        // 2, which the reader maps back to false.
        dest.writeByte((byte) (guaranteeImage == null ? 0 : guaranteeImage ? 1 : 2));
        dest.writeTypedList(supplementFacts);
        dest.writeString(specialHandlingSurcharge);
        dest.writeString(showOnSite);
        dest.writeStringList(stateRestrictions);
        dest.writeString(isProductSurcharged);
        dest.writeString(salesChannel);
        dest.writeString(twelveDigitUPC);
        dest.writeString(brand);
        dest.writeString(displayNameWithUOM);
        dest.writeByte((byte) (stockAvailable ? 1 : 0));
        dest.writeString(minimumOrderQuantity);
        dest.writeString(fulfillmentChannel);
        dest.writeString(pricePerUOM);
        dest.writeString(inventoryQuantity);
        dest.writeString(inventoryAvailable);
        dest.writeTypedList(tieredPricing);
        dest.writeByte((byte) (isSupplementFact == null ? 0 : isSupplementFact ? 1 : 2));
    }

    /**
     * Converts the product into a shopping item with quantity 1. The item type is sku only when a
     * default SKU exists and its skuId is non-null and non-empty; otherwise it is unknownItem. The
     * SKU id is passed as found, so a skuId of "" gives the type unknownItem with an empty SKU id.
     */
    @Override
    public ShoppingItem toShoppingItem() {

        String itemType = "unknownItem";
        if (defaultSkuId != null && defaultSkuId.skuId != null && !defaultSkuId.skuId.isEmpty()) {
            itemType = "sku";
        }

        // Passes an empty string and several null and false values for the arguments this
        // conversion does not fill. The argument order must match the ShoppingItem constructor.
        return new ShoppingItem(displayName, itemType, defaultSkuId == null ? null : defaultSkuId.skuId,
            productId, Integer.valueOf(1), "", location, null, productImageURL, sceneSevenImage, null, false, false, null);
    }
}
