/*
 * Routes a deep-link path to the first handler that accepts it, trying the coupon, recipe and
 * product category handlers in that order. A path that no handler accepts is silently ignored.
 */
package com.soldavex.android.activities.deeplinking;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeepLinkDispatcher {

    private String path;
    private List<DeepLinkHandler> deepLinkHandlers;


    public void openDeepLink(){
        for(DeepLinkHandler deepLinkHandler : deepLinkHandlers){
            if(deepLinkHandler.canHandle(path)){
                deepLinkHandler.openTo(path);
                // Stopping at the first match means a path opens at most one screen.
                break;
            }
        }
    }

    public DeepLinkDispatcher(String path, Context context){
        this.path = path;
        deepLinkHandlers = new ArrayList(Arrays.asList(
                new CouponDeepLinkHandler(context),
                new RecipeDeepLinkHandler(context),
                new ProductCategoryDeepLinkHandler(context)
        ));
    }
}
