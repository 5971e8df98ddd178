/*
 * Stores the data of one catalog product as a mutable holder. Each field has a plain getter and
 * setter that store and return the value with no checks or conversion. Prices, rating and stock
 * are kept as strings exactly as set. The list fields hold the caller's own list objects, so edits
 * on either side are shared. Every field except isSelected starts at the Java default: null for
 * strings, lists and objects, 0 for ints and false for booleans.
 */
package com.soldavex.android.model.productcatalog;

import java.util.List;

/**
 * No constructor is declared, so instances start from the implicit no-argument constructor and are
 * filled through the setters.
 */
public class GiftCard{
  /**
   * This is the only field with an initializer, and it is a boxed Boolean. After
   * setIsSelected(null), getIsSelected returns null.
   */
  private Boolean isSelected = false;
  /**
   * Kept as text, for example "4.5", and never parsed in this class. Any numeric comparison must
   * parse it first and handle null or a malformed value.
   */
  private String averageRating;
  private String brand;
  private String customerFriendlySize;
  private String defaultSkuId;
  private String description;
  private String displayName;
  private String featureFlagURL;
  private String guaranteeImage;
  private String guaranteeImageCode;
  private String id;
  /**
   * listPrice and salePrice are independent strings. Nothing here ties salePrice to the onSale
   * flag, so setOnSale(true) with a null salePrice is accepted.
   */
  private String listPrice;
  private String location;
  private String longDescription;
  /**
   * Defaults to 0, so an object whose count was never set cannot be told apart from one with zero
   * reviews.
   */
  private int numberOfReviews;
  private boolean onSale;
  private String pickers;
  private String preparationInstruction;
  private String productId;
  private String productImageURL;
  private String productImages;
  private String productPageURL;
  private boolean productSurcharged;
  private String safetyAndRegulatory;
  private String safetyWarning;
  private String salePrice;
  private String salesChannel;
  private String sceneSevenImage;
  private String searchStoreId;
  private String servingText;
  private boolean showOnSite;
  private String specialHandlingSurcharge;
  private boolean startingAtPrice;
  private String stock;
  private String storeId;
  private String subTitleText;
  private String tags;
  private String twelveDigitUPC;
  private String type;
  private String xForListPrice;
  private int xForListQuantity;
  private String xForSalePrice;
  private boolean xForSaleQuantity;
  /**
   * Starts null, not empty, until setChildSkus is called. Callers iterating it should check for
   * null first.
   */
  private List<String> childSkus;
  /**
   * These four list fields follow the same rule as childSkus: null until set, then the exact list
   * passed in.
   */
  private List<ChildSkusInfo> childSkusInfo;
  private List<MarketingBug> marketingBug;
  private List<Snipe> snipes;
  private List<Specifications> specifications;

  /**
   * The return type is boxed, so assigning the result to a primitive boolean throws
   * NullPointerException when isSelected has been set to null.
   */
  public Boolean getIsSelected() { return this.isSelected; }
  public void setIsSelected(Boolean isSelected) { this.isSelected = isSelected; }
  /**
   * Reads the same field as getOnSale, so both accessors always agree.
   */
  public boolean isOnSale() { return onSale; }
  /**
   * This setter and the ones below assign the argument unchanged. Passing null clears a string or
   * list field, and no range check is made on ints.
   */
  public void setAverageRating(String averageRating){
    this.averageRating = averageRating;
  }
  public void setBrand(String brand){
    this.brand = brand;
  }
  public void setCustomerFriendlySize(String customerFriendlySize){
    this.customerFriendlySize = customerFriendlySize;
  }
  public void setDefaultSkuId(String defaultSkuId){
    this.defaultSkuId = defaultSkuId;
  }
  public void setDescription(String description){
    this.description = description;
  }
  public void setDisplayName(String displayName){
    this.displayName = displayName;
  }
  public void setFeatureFlagURL(String featureFlagURL){
    this.featureFlagURL = featureFlagURL;
  }
  public void setGuaranteeImage(String guaranteeImage){
    this.guaranteeImage = guaranteeImage;
  }
  public void setGuaranteeImageCode(String guaranteeImageCode){
    this.guaranteeImageCode = guaranteeImageCode;
  }
  public void setId(String id){
    this.id = id;
  }
  public void setListPrice(String listPrice){
    this.listPrice = listPrice;
  }
  public void setLocation(String location){
    this.location = location;
  }
  public void setLongDescription(String longDescription){
    this.longDescription = longDescription;
  }
  /**
   * Accepts any int, including negative values.
   */
  public void setNumberOfReviews(int numberOfReviews){
    this.numberOfReviews = numberOfReviews;
  }
  /**
   * Updates the value read by both isOnSale and getOnSale.
   */
  public void setOnSale(boolean onSale){
    this.onSale = onSale;
  }
  public void setPickers(String pickers){
    this.pickers = pickers;
  }
  public void setPreparationInstruction(String preparationInstruction){
    this.preparationInstruction = preparationInstruction;
  }
  public void setProductId(String productId){
    this.productId = productId;
  }
  public void setProductImageURL(String productImageURL){
    this.productImageURL = productImageURL;
  }
  public void setProductImages(String productImages){
    this.productImages = productImages;
  }
  public void setProductPageURL(String productPageURL){
    this.productPageURL = productPageURL;
  }
  public void setProductSurcharged(boolean productSurcharged){
    this.productSurcharged = productSurcharged;
  }
  public void setSafetyAndRegulatory(String safetyAndRegulatory){
    this.safetyAndRegulatory = safetyAndRegulatory;
  }
  public void setSafetyWarning(String safetyWarning){
    this.safetyWarning = safetyWarning;
  }
  public void setSalePrice(String salePrice){
    this.salePrice = salePrice;
  }
  public void setSalesChannel(String salesChannel){
    this.salesChannel = salesChannel;
  }
  public void setSceneSevenImage(String sceneSevenImage){
    this.sceneSevenImage = sceneSevenImage;
  }
  public void setSearchStoreId(String searchStoreId){
    this.searchStoreId = searchStoreId;
  }
  public void setServingText(String servingText){
    this.servingText = servingText;
  }
  public void setShowOnSite(boolean showOnSite){
    this.showOnSite = showOnSite;
  }
  public void setSpecialHandlingSurcharge(String specialHandlingSurcharge){
    this.specialHandlingSurcharge = specialHandlingSurcharge;
  }
  /**
   * Only stores the flag. No price field is changed or checked when it is set.
   */
  public void setStartingAtPrice(boolean startingAtPrice){
    this.startingAtPrice = startingAtPrice;
  }
  public void setStock(String stock){
    this.stock = stock;
  }
  public void setStoreId(String storeId){
    this.storeId = storeId;
  }
  public void setSubTitleText(String subTitleText){
    this.subTitleText = subTitleText;
  }
  public void setTags(String tags){
    this.tags = tags;
  }
  public void setTwelveDigitUPC(String twelveDigitUPC){
    this.twelveDigitUPC = twelveDigitUPC;
  }
  public void setType(String type){
    this.type = type;
  }
  public void setXForListPrice(String xForListPrice){
    this.xForListPrice = xForListPrice;
  }
  /**
   * Stores the quantity as given. A value of 0 looks the same as a quantity that was never set.
   */
  public void setXForListQuantity(int xForListQuantity){
    this.xForListQuantity = xForListQuantity;
  }
  public void setXForSalePrice(String xForSalePrice){
    this.xForSalePrice = xForSalePrice;
  }
  public void setXForSaleQuantity(boolean xForSaleQuantity){
    this.xForSaleQuantity = xForSaleQuantity;
  }
  /**
   * Keeps the reference rather than a copy. If the caller later adds an element to its list,
   * getChildSkus shows that element too.
   */
  public void setChildSkus(List<String> childSkus){
    this.childSkus = childSkus;
  }
  /**
   * Like setChildSkus, stores the list reference as given, including null.
   */
  public void setChildSkusInfo(List<ChildSkusInfo> childSkusInfo){
    this.childSkusInfo = childSkusInfo;
  }
  public void setMarketingBug(List<MarketingBug> marketingBug){
    this.marketingBug = marketingBug;
  }
  public void setSnipes(List<Snipe> snipes){
    this.snipes = snipes;
  }
  public void setSpecifications(List<Specifications> specifications){
    this.specifications = specifications;
  }

  /**
   * Each getter below returns the field as stored. A field never set returns null for strings and
   * lists, 0 for ints and false for booleans.
   */
  public String getAverageRating(){ return averageRating;}
  public String getBrand(){ return brand;}
  public String getCustomerFriendlySize(){ return customerFriendlySize;}
  public String getDefaultSkuId(){ return defaultSkuId;}
  public String getDescription(){ return description;}
  public String getDisplayName(){ return displayName;}
  public String getFeatureFlagURL(){ return featureFlagURL;}
  public String getGuaranteeImage(){ return guaranteeImage;}
  public String getGuaranteeImageCode(){ return guaranteeImageCode;}
  public String getId(){ return id;}
  public String getListPrice(){ return listPrice;}
  public String getLocation(){ return location;}
  public String getLongDescription(){ return longDescription;}
  /**
   * Returns 0 both before any set and after setNumberOfReviews(0).
   */
  public int getNumberOfReviews(){ return numberOfReviews;}
  public boolean getOnSale(){ return onSale;}
  public String getPickers(){ return pickers;}
  public String getPreparationInstruction(){ return preparationInstruction;}
  public String getProductId(){ return productId;}
  public String getProductImageURL(){ return productImageURL;}
  public String getProductImages(){ return productImages;}
  public String getProductPageURL(){ return productPageURL;}
  public boolean getProductSurcharged(){ return productSurcharged;}
  public String getSafetyAndRegulatory(){ return safetyAndRegulatory;}
  public String getSafetyWarning(){ return safetyWarning;}
  public String getSalePrice(){ return salePrice;}
  public String getSalesChannel(){ return salesChannel;}
  public String getSceneSevenImage(){ return sceneSevenImage;}
  public String getSearchStoreId(){ return searchStoreId;}
  public String getServingText(){ return servingText;}
  public boolean getShowOnSite(){ return showOnSite;}
  public String getSpecialHandlingSurcharge(){ return specialHandlingSurcharge;}
  public boolean getStartingAtPrice(){ return startingAtPrice;}
  public String getStock(){ return stock;}
  public String getStoreId(){ return storeId;}
  public String getSubTitleText(){ return subTitleText;}
  public String getTags(){ return tags;}
  public String getTwelveDigitUPC(){ return twelveDigitUPC;}
  public String getType(){ return type;}
  public String getXForListPrice(){ return xForListPrice;}
  public int getXForListQuantity(){ return xForListQuantity;}
  public String getXForSalePrice(){ return xForSalePrice;}
  public boolean getXForSaleQuantity(){ return xForSaleQuantity;}
  /**
   * Returns the internal list itself. A caller that clears or adds to it changes this GiftCard's
   * state.
   */
  public List<String> getChildSkus(){ return childSkus;}
  public List<ChildSkusInfo> getChildSkusInfo(){ return childSkusInfo;}
  public List<MarketingBug> getMarketingBug(){ return marketingBug;}
  public List<Snipe> getSnipes(){ return snipes;}
  public List<Specifications> getSpecifications(){ return specifications;}
}
