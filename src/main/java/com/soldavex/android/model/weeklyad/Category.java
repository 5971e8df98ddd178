package com.soldavex.android.model.weeklyad;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A weekly ad category of one store. Its products are linked through CategoryProductMap and are
 * not a column of this table.
 */
@DatabaseTable
public class Category implements Serializable {

    public static final String GENERATED_ID_FIELD_NAME = "_id";
    public static final String ID_FIELD_NAME = "id";
    public static final String NAME_FIELD_NAME = "category_name";
    public static final String STORE_ID_FIELD_NAME = "store_id";

    /**
     * Primary key. The ad's category id below is shared by every category built from one ad, so it
     * can't be the key.
     */
    @DatabaseField(columnName = GENERATED_ID_FIELD_NAME, generatedId = true)
    private Long generatedId;

    @DatabaseField(columnName = ID_FIELD_NAME)
    private Long id;

    @DatabaseField(columnName = NAME_FIELD_NAME)
    private String name;

    @DatabaseField(columnName = STORE_ID_FIELD_NAME)
    private Integer storeId;

    private List<Product> productList = new ArrayList<>();

    /**
     * Empty constructor for ORMLite
     */
    public Category() {
    }

    public Category(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }
}
