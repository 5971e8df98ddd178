/*
 * Gives static access to the shopping-list item endpoints through one Retrofit interface, created
 * from HebApplication.retrofit when the class loads. Each method only builds a Call: nothing is
 * sent until the caller enqueues or executes it, and each Call can run only once.
 */
package com.soldavex.android.services;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.requestmodels.shoppinglist.ShoppingListRequest;
import com.soldavex.android.model.responsemodels.shoppinglist.ShoppingListAddItemResponse;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.util.serviceinterfaces.ShoppingListItemServiceInterface;

import retrofit2.Call;

public class RetrofitShoppingListItemService {
    private static final String TAG = "RetrofitShoppingListService";
    private static ShoppingListItemServiceInterface shoppingListItemServiceInterface = HebApplication.retrofit.create(ShoppingListItemServiceInterface.class);

    public static Call<ShoppingList> getShoppingListItems(String listId){
        return shoppingListItemServiceInterface.getShoppingListItems(listId);
    }

    public static Call<ShoppingListAddItemResponse> postAddItem(ShoppingListRequest shoppingListRequest){
        return shoppingListItemServiceInterface.postAddItem(shoppingListRequest);
    }
}
