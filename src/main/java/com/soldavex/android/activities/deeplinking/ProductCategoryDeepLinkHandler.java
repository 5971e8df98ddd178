/*
 * Opens the product landing screen for a deep-link path beginning with "category/", passing the
 * trailing id and a flag marking a deep-link launch. Unlike the coupon and recipe handlers, it
 * starts the screen directly without rebuilding a parent back stack.
 */
package com.soldavex.android.activities.deeplinking;

import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.soldavex.android.activities.products.Landing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductCategoryDeepLinkHandler implements DeepLinkHandler{

    Context activity;

    ProductCategoryDeepLinkHandler(Context activity){
        this.activity = activity;
    }

    @Override
    public boolean canHandle(String path) {
        if(fitsScheme(path)){
            return true;
        }
        return false;
    }

    @Override
    public void openTo(String path) {
        String productCategoryId = getCategoryId(path);
        Intent intent = makeIntentWithProductCategoryExtra(productCategoryId);
        activity.startActivity(intent);
    }

    private Intent makeIntentWithProductCategoryExtra(String productCategory){
        Intent intent = new Intent(activity, Landing.class);
        intent.putExtra("categoryId", productCategory);
        // The fromDeepLink extra is set to true on every launch through this handler.
        intent.putExtra("fromDeepLink", true);
        return intent;
    }

    private boolean fitsScheme(String path){
        String patternString = "category/";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(path);
        if(!matcher.find()){
            return false;
        }
        int indexOfMatch = matcher.start();
        if(indexOfMatch != 0){
            return false;
        }
        return true;
    }

    private String getCategoryId(String path) {
        // For "category/42" this yields "42"; replace drops every "category/" in the path, not
        // just the leading one.
        String id = path.replace("category/","");

        try{
            // This is only a check: a non-numeric id is logged to Crashlytics and is still
            // returned.
            Integer.valueOf(id);
        }
        catch(NumberFormatException e){
            Crashlytics.logException(e);
        }
        return id;
    }
}
