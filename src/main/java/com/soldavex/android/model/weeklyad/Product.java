/*
 * Maps one weekly-ad product to an ORMLite table row and also serves as an in-memory item that can
 * be listed, sorted and turned into a shopping-list entry. Its primary key is a text of the form
 * storeId:productId, which generateId builds once both parts are set, while the store and product
 * ids also form a unique pair. Equality and hashing look only at productId, whereas sorting goes
 * by title. The checked and category fields carry no column annotation, so they exist only on the
 * object.
 */
package com.soldavex.android.model.weeklyad;

import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingItemConvertible;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@DatabaseTable
public class Product implements ShoppingItemConvertible, Serializable, Comparable{

    /**
     * Fixed version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Column names used by the annotations below; because they are public, queries can name
     * columns through them as well.
     */
    public static final String ID_FIELD_NAME = "id";
    public static final String PRODUCT_IMAGE_FIELD_NAME = "product_img";
    public static final String TITLE_FIELD_NAME = "title";
    public static final String PROMO_LINK_FIELD_NAME = "prom_link";
    public static final String IMAGE_URL_STRING_FIELD_NAME = "imr_url_str";
    public static final String LARGE_IMAGE_URL_STRING_FIELD_NAME = "lrg_imr_url_str";
    public static final String CREATED_AT = "created_at";
    public static final String PRICE_FIELD_NAME = "price";
    public static final String PROMO_DESCRIPTION_FIELD_NAME = "description";
    public static final String STARTING_DATE_FIELD_NAME = "str_date";
    public static final String ENDING_DATE_FIELD_NAME = "end_date";
    public static final String STORE_ID_FIELD_NAME = "store_id";
    private static final String PRODUCT_ID_FIELD_NAME = "product_id";
    /**
     * Giving storeId and productId the same uniqueIndexName makes the pair unique, not each column
     * alone, so one product id may appear once per store.
     */
    public static final String UNIQUE_INDEX_NAME = "unique_store_id_and_product_id";
    @DatabaseField(columnName = STORE_ID_FIELD_NAME, uniqueIndexName=UNIQUE_INDEX_NAME)
    private Integer storeId;

    @DatabaseField(columnName = PRODUCT_ID_FIELD_NAME, uniqueIndexName=UNIQUE_INDEX_NAME)
    private Long productId;

    /**
     * Primary key, declared non-null; it holds the storeId:productId text, e.g. store 12 and
     * product 345 give "12:345".
     */
    @DatabaseField(columnName = ID_FIELD_NAME,canBeNull = false, id = true)
    private String id;

    @DatabaseField(columnName = STARTING_DATE_FIELD_NAME , dataType=DataType.DATE)
    private Date startingDate;

    @DatabaseField(columnName = ENDING_DATE_FIELD_NAME , dataType=DataType.DATE)
    private Date endingDate;

    @DatabaseField(columnName = IMAGE_URL_STRING_FIELD_NAME)
    private String imageUrlString;

    @DatabaseField(columnName = LARGE_IMAGE_URL_STRING_FIELD_NAME)
    private String largeImageUrlString;

    @DatabaseField( columnName = PRICE_FIELD_NAME)
    private String price;

    @DatabaseField(columnName = PRODUCT_IMAGE_FIELD_NAME, canBeNull = true)
    private String productImage;

    @DatabaseField( columnName = PROMO_DESCRIPTION_FIELD_NAME)
    private String promoDescription;

    @DatabaseField(canBeNull = true, columnName = PROMO_LINK_FIELD_NAME)
    private String promoLink;

    @DatabaseField( index=true, columnName = TITLE_FIELD_NAME)
    private String title;

    /**
     * Required column; as an int it is 0 when setCreatedAt has never been called.
     */
    @DatabaseField(canBeNull=false, columnName = CREATED_AT)
    private int createdAt;

    /**
     * Has no column annotation, so this flag is not stored and reads false on an instance loaded
     * from a row.
     */
    private boolean checked;

    private String category;

    /**
     * No-argument constructor for ORMLite, which creates an instance and then fills the mapped
     * fields.
     */
    public Product() {
    }

    public Product(Long product_id, Date startingDate, Date endingDate, String imageUrlString, String largeImageUrlString, String price, String productImage, String promoDescription,
            String unused, String promoLink, String title) {

        // storeId has not been assigned at this point, so the id gets a null store part, e.g.
        // "null:345"; call setStoreId and then generateId to get the final key.
        this.id = this.storeId + ":" + product_id ;

        this.productId = product_id;
        this.startingDate = startingDate;
        this.endingDate = endingDate;
        this.imageUrlString = imageUrlString;
        this.largeImageUrlString = largeImageUrlString;
        this.price = price;
        this.productImage = productImage;
        this.promoDescription = promoDescription;
        this.promoLink = promoLink;
        this.title = title;
        this.checked = false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Rebuilds the key from the current store and product ids, e.g. 12 and 345 give "12:345"; if
     * either is null, the existing id is kept unchanged.
     */
    public void generateId()
    {
        if(this.getStoreId() != null && this.getProductId() != null){
            this.id = this.getStoreId() + ":" + this.getProductId();
        }
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Date getEndingDate() {
        return endingDate;
    }

    public void setEndingDate(Date endingDate) {
        this.endingDate = endingDate;
    }

    public Date getStartingDate() {
        return startingDate;
    }

    public void setStartingDate(Date startingDate) {
        this.startingDate = startingDate;
    }

    public String getImageUrlString() {
        return imageUrlString;
    }

    public void setImageUrlString(String imageUrlString) {
        this.imageUrlString = imageUrlString;
    }

    public String getLargeImageUrlString() {
        return largeImageUrlString;
    }

    public void setLargeImageUrlString(String largeImageUrlString) {
        this.largeImageUrlString = largeImageUrlString;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getPromoDescription() {
        return promoDescription;
    }

    public void setPromoDescription(String promoDescription) {
        this.promoDescription = promoDescription;
    }

    public String getPromoLink() {
        return promoLink;
    }

    public void setPromoLink(String promoLink) {
        this.promoLink = promoLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Equal when the other object is a Product with the same productId; storeId and all other
     * fields are ignored, and this productId must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Product && this.getProductId().equals(((Product) obj).getProductId());
    }

    /**
     * Adds a constant to productId's hash, so it agrees with equals; productId must be non-null
     * here too.
     */
    @Override
    public int hashCode() {
        return this.getProductId().hashCode() + 37;
    }

    /**
     * Orders by title using String.compareTo, which is case-sensitive; the argument must be a
     * Product, and both titles must be non-null.
     */
    @Override
    public int compareTo(Object anotherItem) {
        Product product = (Product) anotherItem;

        return this.getTitle().compareTo(product.getTitle());
    }

    /**
     * Each call builds a new ShoppingItem from this product's title, composite id and small image
     * URL, plus fixed values and a fresh empty list; checked and category are not passed on.
     */
    @Override
    public ShoppingItem toShoppingItem() {
        return new ShoppingItem(this.title, "unknownItem", this.id, null, 1, "", null, null, this.imageUrlString, null, null, false, false, new ArrayList());
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory(){
        return this.category;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt=createdAt;
    }
}
