/*
 * Robolectric tests drive the recipe box screens against the stub backend: saving a recipe from
 * its detail screen into a chosen folder, creating, renaming and swiping away folders, and moving
 * or deleting recipes inside a folder. Each test signs in on a recipe landing through
 * RecipeTest.signIn, opens screens with RecipeTest.open, and pumps the main looper with waitFor
 * until text or backend state appears. Dialog buttons are reached through dialog(), and every
 * change is checked both on screen and in the backend's stored box through folderNamed.
 */
package com.soldavex.android.recipe;

import static com.soldavex.android.recipe.RecipeTest.open;
import static com.soldavex.android.recipe.RecipeTest.screen;
import static com.soldavex.android.recipe.RecipeTest.signIn;
import static com.soldavex.android.recipe.RecipeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.adapter.RecipeBoxFolderRecyclerAdapter;
import com.soldavex.android.activities.recipe.MyRecipeBoxLanding;
import com.soldavex.android.activities.recipe.MyRecipeBoxRecipeList;
import com.soldavex.android.activities.recipe.RecipeDetailView;
import com.soldavex.android.activities.recipe.RecipeLandingActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecipeBoxTest extends AppTestBase {

    /** The folder of the stub user's box with the given name, as the backend holds it. */
    private static JsonObject folderNamed(String name) {
        // Walks the folders array stored under the stub user's key in the backend's recipe_box
        // object and compares names exactly, so after a rename the folder is found only under its
        // new name.
        for (JsonElement f : backend.object("recipe_box").getAsJsonObject("shopper@example.test").getAsJsonArray("folders")) {
            if (name.equals(f.getAsJsonObject().get("name").getAsString())) {
                return f.getAsJsonObject();
            }
        }
        // Null means no folder has that name, which the tests use to prove a rename or delete
        // removed the old entry.
        return null;
    }

    /** The alert dialog shown last, once the fragment that shows it has run. */
    private static AlertDialog dialog() throws InterruptedException {
        // ShadowDialog tracks only the most recent dialog, so this waits until that one is an
        // AlertDialog and on screen; the boolean from waitFor is not checked here.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int which) throws InterruptedException {
        // which is one of DialogInterface's BUTTON_ constants, such as BUTTON_POSITIVE.
        dialog().getButton(which).performClick();
    }

    /** Each test starts and ends signed out: the session's flags are static and outlive a test. */
    @Before
    @After
    public void signedOut() {
        // Running as both @Before and @After means a test that fails midway still leaves the next
        // one signed out.
        HebApplication.getSessionManager().logoutUser();
    }

    @Test
    public void savesRecipeToChosenFolder() throws Exception {
        // Signing in runs on a landing screen; the detail screen opened afterwards in the same
        // test then runs signed in.
        signIn(open(RecipeLandingActivity.class, null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailView.class).putExtra("recipeId", "7003");
        RecipeDetailView detail = open(RecipeDetailView.class, intent);
        // The detail screen requests the box (getbox) as well as the recipe; waiting for both
        // means the folder picker has its folders when the button is pressed.
        assertTrue(waitFor(() -> backend.log.contains("GET /REST/v2/rest/model/recipe/getbox") && screen(detail).contains("Veggie Scrambled Eggs")));
        detail.findViewById(R.id.btnAddToRecipeBox).performClick();
        NumberPicker picker = dialog().findViewById(R.id.pickerList);
        // Index 1 of the picker's displayed values must be Snacks, so setValue(1) below selects
        // that folder.
        assertEquals("Snacks", picker.getDisplayedValues()[1]);
        picker.setValue(1);
        press(DialogInterface.BUTTON_POSITIVE);
        TextView added = detail.findViewById(R.id.tvAddedToRecipeBox);
        assertTrue(waitFor(() -> "Added to Recipe Box".contentEquals(added.getText())));
        // The save is checked in the backend's stored box: id 7003 must appear in the JSON text of
        // the Snacks folder's recipeIds array.
        assertTrue(folderNamed("Snacks").getAsJsonArray("recipeIds").toString().contains("7003"));
    }

    @Test
    public void folderDialogsCreateRenameAndDelete() throws Exception {
        signIn(open(RecipeLandingActivity.class, null));
        MyRecipeBoxLanding box = open(MyRecipeBoxLanding.class, null);
        assertTrue(waitFor(() -> screen(box).contains("Weeknight Dinners")));

        // loaded folders sorted by name, "ALL" pinned first
        RecyclerView rows = box.findViewById(R.id.lvMyRecipeBoxFolders);
        RecipeBoxFolderRecyclerAdapter adapter = (RecipeBoxFolderRecyclerAdapter) rows.getAdapter();
        // Positions 0 to 2 joined with spaces: ALL first, then the two stub folders in name order.
        assertEquals("ALL Snacks Weeknight Dinners", adapter.getItem(0).getName() + " " + adapter.getItem(1).getName() + " " + adapter.getItem(2).getName());

        box.findViewById(R.id.abPlusActionButtonRecipe).performClick();
        // The name dialog's input is taken as the first EditText under its decor view rather than
        // by id.
        first(dialog().getWindow().getDecorView(), EditText.class).setText("Snacks");
        press(DialogInterface.BUTTON_POSITIVE);
        // Snacks already exists, so confirming that name must send no createfolder request.
        assertFalse(backend.log.contains("POST /REST/v2/rest/model/recipe/folder/createfolder"));

        box.findViewById(R.id.abPlusActionButtonRecipe).performClick();
        first(dialog().getWindow().getDecorView(), EditText.class).setText("Desserts");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> screen(box).contains("Desserts")));
        // The new folder lands at position 3, after ALL and the two existing folders.
        assertEquals("Desserts", adapter.getItem(3).getName());
        assertTrue(folderNamed("Desserts") != null);

        // After the edit menu item, clicking a folder row brings up a dialog with a name field
        // instead of opening the folder.
        shadowOf(box).clickMenuItem(R.id.menu_edit_folder);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        first(dialog().getWindow().getDecorView(), EditText.class).setText("Sweets");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> screen(box).contains("Sweets")));
        // The rename must replace the backend entry: the new name present and the old one gone.
        assertTrue(folderNamed("Sweets") != null && folderNamed("Desserts") == null);

        // a swipe deletes the folder at once
        Field swipe = MyRecipeBoxLanding.class.getDeclaredField("swipeHelper");
        // swipeHelper is private, so it is read by reflection and cast to SimpleCallback; onSwiped
        // is then called directly instead of simulating a touch drag.
        swipe.setAccessible(true);
        ((ItemTouchHelper.SimpleCallback) swipe.get(box)).onSwiped(rows.findViewHolderForAdapterPosition(3), ItemTouchHelper.LEFT);
        assertTrue(waitFor(() -> folderNamed("Sweets") == null));
        // Back to three rows: ALL plus the two stub folders.
        assertEquals(3, adapter.getItemCount());
    }

    /** The row of a list whose text view with the given id shows the given name. */
    private static View row(RecyclerView list, int id, String name) {
        // Only rows currently laid out are children of the list, so callers lay the screen out
        // through screen() before looking a row up.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(id)).getText())) {
                return list.getChildAt(i);
            }
        }
        // A missing row becomes an assertion failure that names it.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void folderRecipesMoveAndDelete() throws Exception {
        signIn(open(RecipeLandingActivity.class, null));
        MyRecipeBoxLanding box = open(MyRecipeBoxLanding.class, null);
        RecyclerView folders = box.findViewById(R.id.lvMyRecipeBoxFolders);
        assertTrue(waitFor(() -> screen(box).contains("Weeknight Dinners")));
        row(folders, R.id.tvRecipeFolderName, "Snacks").performClick();
        // The folder click only records a started intent; it is taken from the landing's shadow
        // and launched by hand.
        MyRecipeBoxRecipeList snacks = open(MyRecipeBoxRecipeList.class, shadowOf(box).getNextStartedActivity());
        RecyclerView recipes = snacks.findViewById(R.id.lvRecipeList);
        assertTrue(waitFor(() -> screen(snacks).contains("Banana Rice Pudding") && screen(snacks).contains("Baked Apple Slices")));

        row(recipes, R.id.tvRecipeName, "Banana Rice Pudding").findViewById(R.id.btnRecipeBoxMoveRecipe).performClick();
        NumberPicker picker = dialog().findViewById(R.id.pickerList);
        // The picker opens with Weeknight Dinners already selected, so confirming moves the recipe
        // there without changing the value.
        assertEquals("Weeknight Dinners", picker.getDisplayedValues()[picker.getValue()]);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> !screen(snacks).contains("Banana Rice Pudding")));
        // The move is checked by id 7004 in the target folder's stored recipeIds.
        assertTrue(folderNamed("Weeknight Dinners").getAsJsonArray("recipeIds").toString().contains("7004"));

        row(recipes, R.id.tvRecipeName, "Baked Apple Slices").findViewById(R.id.btnRecipeBoxDeleteRecipe).performClick();
        // The confirmation text is read from the AlertDialog's standard message view,
        // android.R.id.message.
        assertEquals("Are you sure you want to delete the recipe: Baked Apple Slices?", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> "Deleted Baked Apple Slices".equals(ShadowToast.getTextOfLatestToast())));
        // The delete is checked by id 7002 no longer appearing in the Snacks folder's stored
        // recipeIds.
        assertFalse(folderNamed("Snacks").getAsJsonArray("recipeIds").toString().contains("7002"));
    }
}
