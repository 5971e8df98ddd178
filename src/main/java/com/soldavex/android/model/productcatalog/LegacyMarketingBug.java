/*
 * Stores a marketing entry (name, description, coupon and two image addresses) as a row of the
 * ORMLite table marketing_bugs. Gson maps its JSON keys onto the fields, and it implements
 * Serializable. Each string field starts as an empty string, and the setters ignore null, so a
 * null passed to a setter never replaces a stored value. Each row also links to one ShoppingItem
 * through a foreign key.
 */
package com.soldavex.android.model.productcatalog;

import com.google.gson.annotations.SerializedName;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "marketing_bugs")
public class LegacyMarketingBug implements Serializable {

	/**
	 * ORMLite generates this id when the row is inserted.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	@SerializedName(value = "name")
    @DatabaseField(columnName="name")
	private String name = "";

    @SerializedName(value = "description")
    @DatabaseField(columnName="description")
	private String description = "";

    @SerializedName(value = "coupon")
    @DatabaseField(columnName="coupon")
	private String coupon = "";

    /**
     * The JSON key smallImageURL and the column small_image_url both map onto smallImgUrl;
     * largeImgUrl follows the same pattern.
     */
    @SerializedName(value = "smallImageURL")
    @DatabaseField(columnName="small_image_url")
	private String smallImgUrl = "";

    @SerializedName(value = "largeImageURL")
    @DatabaseField(columnName="large_image_url")
	private String largeImgUrl = "";

	/**
	 * The generated_id column holds the ShoppingItem's id. Because foreignAutoRefresh is set,
	 * ORMLite loads the full ShoppingItem whenever this row is read.
	 */
	@DatabaseField(columnName="generated_id", foreign = true, foreignAutoRefresh = true)
	private ShoppingItem shoppingItem = new ShoppingItem();

	/**
	 * ORMLite needs a no-argument constructor to create instances when it reads rows.
	 */
	public LegacyMarketingBug() {
	}

    /**
     * This constructor assigns its arguments directly without the setters' null checks, so it can
     * store null. shoppingItem keeps its default new ShoppingItem().
     */
    public LegacyMarketingBug(int id, String name, String description, String coupon, String smallImgUrl, String largeImgUrl) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.coupon = coupon;
        this.smallImgUrl = smallImgUrl;
        this.largeImgUrl = largeImgUrl;
    }

	public String getName() {
		return name;
	}

	/**
	 * A null argument is ignored. For example, after setName("Sale"), a call to setName(null)
	 * leaves the name as "Sale".
	 */
	public void setName(String name) {
        if(name != null) {
            this.name = name;
        }
	}


	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
        if(description != null) {
            this.description = description;
        }
	}

	public String getCoupon() {
		return coupon;
	}

	public void setCoupon(String coupon) {
        if(coupon != null) {
            this.coupon = coupon;
        }
	}

	public String getSmallImgUrl() {
		return smallImgUrl;
	}

	public void setSmallImgUrl(String smallImgUrl) {
        if(smallImgUrl != null) {
            this.smallImgUrl = smallImgUrl;
        }
	}

	public String getLargeImgUrl() {
		return largeImgUrl;
	}

	public void setLargeImgUrl(String largeImgUrl) {
        if(largeImgUrl != null) {
            this.largeImgUrl = largeImgUrl;
        }
	}

	public ShoppingItem getShoppingItem() { return shoppingItem; }

	/**
	 * Follows the same null-ignoring rule, so the link can be replaced but never cleared to null
	 * through this setter.
	 */
	public void setShoppingItem(ShoppingItem shoppingItem) {
        if(shoppingItem != null) {
            this.shoppingItem = shoppingItem;
        }
	}
}
