package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.requestmodels.shoppinglist.ShoppingListRequest;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.model.shoppinglist.ShoppingLists;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The api interface to implement all things shopping list.
 */
public interface ShoppingListServiceInterface {

    /**
     * Used to create a new shopping list. The created shopping list will be returned in the response.
     */
    @POST("/REST/v2/rest/model/shoppinglist/create")
    Call<ShoppingList> postCreateShoppingList(@Body ShoppingListRequest shoppingListRequest);


    /**
     * Used to get all of the shopping lists.
     */
    @GET("/REST/v2/rest/model/shoppinglist/get")
    Call<ShoppingLists> getShoppingLists();

    /**
     * Used to delete shopping list.
     */
    @POST("/REST/v2/rest/model/shoppinglist/delete")
    Call<Void> postDeleteList(@Body ShoppingListRequest shoppingListRequest);

    /**
     * Used to update shopping list.
     */
    @POST("/REST/v2/rest/model/shoppinglist/update")
    Call<Void> postUpdateList(@Body ShoppingListRequest shoppingListRequest);
}
