package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.requestmodels.shoppinglist.ShoppingListRequest;
import com.soldavex.android.model.responsemodels.shoppinglist.ShoppingListAddItemResponse;
import com.soldavex.android.model.shoppinglist.ShoppingList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The api interface to implement all things shopping list.
 */
public interface ShoppingListItemServiceInterface {

    /**
     * Used to get all of the shopping list items.
     */
    @GET("/REST/v2/rest/model/shoppinglist/listitems")
    Call<ShoppingList> getShoppingListItems(@Query("listid") String listId);


    /**
     * Used to add a new shopping list item.
     */
    @POST("/REST/v2/rest/model/shoppinglist/additem")
    Call<ShoppingListAddItemResponse> postAddItem(@Body ShoppingListRequest shoppingListRequest);

    /**
     * Used to delete a shopping list item.
     */
    @POST("/REST/v2/rest/model/shoppinglist/deleteitem")
    Call<JSONObject> deleteShoppingListItem(@Body ShoppingListRequest shoppingListRequest);

    /**
     * Used to update a shopping list item.
     */
    @POST("/REST/v2/rest/model/shoppinglist/updateitem")
    Call<JSONObject> updateShoppingListItem(@Body ShoppingListRequest shoppingListRequest);

}
