/*
 * Models a product and its child SKUs for option pickers: the response holds one ProductWrapper,
 * which holds the product's type, id and list of child SKU entries. Each child SKU carries two
 * lists of picker categories, its id, a sale price, an image string and two separate stock flags.
 * All members are plain getters and setters that store and return values unchanged.
 */
package com.soldavex.android.model.responsemodels.productcatalog;

import java.util.List;

public class ProductPickersResponse {
    /**
     * Null until set, so callers must check it before reading the product's child SKUs.
     */
    private ProductWrapper productWrapper;

    public ProductWrapper getProductWrapper() {
        return productWrapper;
    }

    public void setProductWrapper(ProductWrapper productWrapper) {
        this.productWrapper = productWrapper;
    }

    public static class ProductWrapper {
        private String type;
        private String productId;
        /**
         * Each entry is one SKU of the product; the list may be null or empty, and its order is
         * whatever was stored.
         */
        private List<ChildSkusEntity> childSkus;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public List<ChildSkusEntity> getChildSkus() {
            return childSkus;
        }

        public void setChildSkus(List<ChildSkusEntity> childSkus) {
            this.childSkus = childSkus;
        }

        public static class ChildSkusEntity {
            private List<PickerCategory> optionPickerCategoryList;

            private List<PickerCategory> linkedPickerCategoryList;

            /**
             * Both the SKU id and the sale price are strings, so the price must be parsed before
             * any arithmetic on it.
             */
            private String skuId;
            private String salePrice;

            /**
             * Boxed Boolean: it stays null when never set, and unboxing the result of getInStock()
             * into a boolean then throws NullPointerException.
             */
            private Boolean inStock;

            private String sceneSevenImage;

            /**
             * Primitive boolean kept apart from inStock: it reads false when never set, so an
             * unset value cannot be told apart from an explicit false.
             */
            private boolean skuInStock;

            /**
             * Explicit no-argument constructor that assigns nothing, leaving both lists and all
             * strings null.
             */
            public ChildSkusEntity() {
            }

            public boolean isSkuInStock() {
                return skuInStock;
            }

            public void setSkuInStock(boolean skuInStock) {
                this.skuInStock = skuInStock;
            }

            public String getSceneSevenImage() {
                return sceneSevenImage;
            }

            public void setSceneSevenImage(String sceneSevenImage) {
                this.sceneSevenImage = sceneSevenImage;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public List<PickerCategory> getOptionPickerCategoryList() {
                return optionPickerCategoryList;
            }

            public void setOptionPickerCategoryList(List<PickerCategory> optionPickerCategoryList) {
                this.optionPickerCategoryList = optionPickerCategoryList;
            }

            public List<PickerCategory> getLinkedPickerCategoryList() {
                return linkedPickerCategoryList;
            }

            public void setLinkedPickerCategoryList(List<PickerCategory> linkedPickerCategoryList) {
                this.linkedPickerCategoryList = linkedPickerCategoryList;
            }

            public Boolean getInStock() {
                return inStock;
            }

            public void setInStock(Boolean inStock) {
                this.inStock = inStock;
            }
        }
    }
}
