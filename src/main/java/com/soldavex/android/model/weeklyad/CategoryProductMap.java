/*
 * ORMLite join row tying a weekly ad Category to a Product. The key is generated and no unique
 * constraint is declared, so one pair can be stored more than once.
 */
package com.soldavex.android.model.weeklyad;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Joins a weekly ad category to one of its products, for the category's store.
 */
@DatabaseTable
public class CategoryProductMap {

    public static final String CATEGORY_ID_FIELD_NAME = "category_id";
    public static final String PRODUCT_ID_FIELD_NAME = "product_id";
    public static final String STORE_ID_FIELD_NAME = "store_id";

    @DatabaseField(generatedId = true)
    private Long id;

    /**
     * Foreign without auto-refresh, so loaded rows hold Category and Product objects with only
     * their ids filled.
     */
    @DatabaseField(columnName = CATEGORY_ID_FIELD_NAME, foreign = true)
    private Category category;

    @DatabaseField(columnName = PRODUCT_ID_FIELD_NAME, foreign = true)
    private Product product;

    @DatabaseField(columnName = STORE_ID_FIELD_NAME)
    private Integer storeId;

    /**
     * Empty constructor for ORMLite
     */
    public CategoryProductMap() {
    }

    public CategoryProductMap(Category category, Product product) {
        this.category = category;
        this.product = product;
        // Copied once at construction, so the category's store id must already be set; a later
        // change to the category does not reach this row.
        this.storeId = category.getStoreId();
    }
}
