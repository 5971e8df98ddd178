/*
 * Shows a folder chooser for a recipe as an AlertDialog with a NumberPicker, in one of two modes
 * set by the getNewInstance factory that built it. With a current folder set, the positive button
 * reads Move and sends a move request through Retrofit; on success it removes the recipe from the
 * given list adapter and shows a toast. Without one, the button reads Add and hands the chosen
 * folder to the host activity. The picker's entries are the caller's folders, filtered into
 * recipeFolderListPicker so that picker value i maps to entry i.
 */
package com.soldavex.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.recipe.RecipeDetailView;
import com.soldavex.android.adapter.MyRecipeListRecyclerAdapter;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.recipebox.recipe.Recipe;
import com.soldavex.android.model.requestmodels.recipe.RecipeFolderRequest;
import com.soldavex.android.util.serviceinterfaces.RecipeBoxServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.elvivan.gandalf.ApiErrorLogger;
import com.newrelic.agent.android.background.ApplicationStateMonitor;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeBoxFolderDialog extends DialogFragment {

    public static final String TAG = RecipeBoxFolderDialog.class.getSimpleName();
    public static final String TITLE = "Choose Folder";
    /**
     * Folder names are matched against this with exact, case-sensitive equals, and a folder with
     * this name is never offered in either mode.
     */
    public static final String ALL_FOLDER = "ALL";
    /**
     * Supplied by the factories rather than taken from the fragment; used for the toast, both
     * error displays and, in Add mode, the cast to RecipeDetailView.
     */
    Activity activity;
    Recipe recipe;
    /**
     * Set when the positive button is pressed; the asynchronous move callback later reads its name
     * for the success toast.
     */
    RecipeFolder selectedFolder;
    MyRecipeListRecyclerAdapter myRecipeListRecyclerAdapter;
    private List<RecipeFolder> recipeFolderList = new ArrayList<>();
    /**
     * Filled by removeAllFolder or removeCurrentFolder, which append to it; its order defines the
     * picker indexes, so index 0 is the first folder that passed the filter.
     */
    private List<RecipeFolder> recipeFolderListPicker = new ArrayList<>();
    private ProfileDetail profileDetail;
    private RecipeFolder currentFolder;

    RecipeBoxServiceInterface recipeBoxServiceInterface = HebApplication.getRetrofit()
            .create(RecipeBoxServiceInterface.class);


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
        AlertDialog.Builder builder = new AlertDialog.
                Builder(this.getActivity(), R.style.HebDialogStyle);
        // Session profile captured when the dialog is built; if it is null, either positive button
        // only dismisses the dialog.
        profileDetail = SessionManager.profileDetailObj;
        builder.setTitle("Choose Folder");


        View v = this.getActivity().getLayoutInflater()
                .inflate(R.layout.add_to_list_dialog, null, false);
        final NumberPicker picker = setUpSizePicker(v, currentFolder);

        /*When negative clicked*/
        builder.setNegativeButton("Cancel", (dialog, which) -> RecipeBoxFolderDialog.this.dismiss());

        if (currentFolder != null) {
            builder.setPositiveButton("Move", (dialog, which) -> {
                // The picker's value runs from 0 to the filtered size minus one, so it indexes
                // recipeFolderListPicker directly.
                selectedFolder = recipeFolderListPicker.get(picker.getValue());
                RecipeBoxFolderDialog.this.dismiss();
                if (profileDetail != null){
                    RecipeFolderRequest recipeFolderRequest = new RecipeFolderRequest();
                    recipeFolderRequest.setRecipeId(recipe.recipeId);
                    recipeFolderRequest.setProfileId(SessionManager.profileDetailObj.getProfileId());
                    recipeFolderRequest.setDestinationfolderId(selectedFolder.getId());
                    recipeFolderRequest.setSourcefolderId(currentFolder.getId());
                    // The request carries the source and destination folder ids; the call is
                    // enqueued, so the dialog is already dismissed when a callback runs.
                    recipeBoxServiceInterface.moveRecipeToRecipeFolder(recipeFolderRequest).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call,
                                               Response<Void> response) {
                            if (response.isSuccessful()){
                                // The list changes only after a successful response, and
                                // notifyDataSetChanged redraws all of it.
                                myRecipeListRecyclerAdapter.remove(recipe);
                                myRecipeListRecyclerAdapter.notifyDataSetChanged();
                                // The toast is skipped when the activity is null or destroyed,
                                // since it needs the activity's resources.
                                if (activity != null && !activity.isDestroyed()){
                                    android.widget.Toast.makeText(activity,
                                            activity.getResources().
                                                    getString(R.string.my_recipe_box_move_recipe,
                                                            recipe.name, selectedFolder.getName()),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                            else{
                                ApiErrorLogger.showErrors(activity, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // onFailure covers calls that got no HTTP response at all; the error
                            // dialog goes on the activity's fragment manager unless the activity
                            // is finishing.
                            if (!activity.isFinishing()) {
                                ErrorMessageDialog.getNewInstance("Recipe Box Error",
                                        "Unable to move recipe from Recipe " +
                                                "Box. Please try again.").show(activity
                                        .getFragmentManager(), TAG);
                            }
                        }
                    });
                }
            });
        } else {
            builder.setPositiveButton("Add", (dialog, which) -> {
                selectedFolder = recipeFolderListPicker.get(picker.getValue());
                RecipeBoxFolderDialog.this.dismiss();
                // The cast requires the activity passed to the factory to be a RecipeDetailView;
                // any other activity throws ClassCastException here.
                if (profileDetail != null) {
                    ((RecipeDetailView) activity).addRecipeToRecipeBox(selectedFolder);
                }
            });
        }
        builder.setView(v);
        return builder.create();
    }

    /**
     * Add-mode factory: currentFolder stays null, so the dialog offers every folder except ALL.
     */
    public static final RecipeBoxFolderDialog getNewInstance(Activity activity,
                                                             List<RecipeFolder> recipeFolderList,
                                                             Recipe recipe,
                                                             TextView toastText,
                                                             CoordinatorLayout parentLayout) {
        RecipeBoxFolderDialog recipeBoxFolderDialog = new RecipeBoxFolderDialog();
        recipeBoxFolderDialog.activity = activity;
        recipeBoxFolderDialog.recipeFolderList = recipeFolderList;
        recipeBoxFolderDialog.recipe = recipe;
        return recipeBoxFolderDialog;
    }

    /**
     * Move-mode factory: the adapter should be the one showing recipe, because a successful move
     * removes recipe from it.
     */
    public static final RecipeBoxFolderDialog getNewInstance(Activity activity,
                                                             List<RecipeFolder> recipeFolderList,
                                                             RecipeFolder currentFolder,
                                                             Recipe recipe,
                                                             MyRecipeListRecyclerAdapter myRecipeListRecyclerAdapter,
                                                             CoordinatorLayout parentLayout) {
        RecipeBoxFolderDialog recipeBoxFolderDialog = new RecipeBoxFolderDialog();
        recipeBoxFolderDialog.activity = activity;
        recipeBoxFolderDialog.recipeFolderList = recipeFolderList;
        recipeBoxFolderDialog.currentFolder = currentFolder;
        recipeBoxFolderDialog.recipe = recipe;
        recipeBoxFolderDialog.myRecipeListRecyclerAdapter = myRecipeListRecyclerAdapter;
        return recipeBoxFolderDialog;
    }

    /**
     * Fills recipeFolderListPicker, then sets the picker range to its indexes and shows folder
     * names in place of numbers. For example, folders ALL, Dinner and Desserts with current folder
     * Dinner leave only Desserts, so the max is 0. At least one folder must pass the filter, since
     * an empty list gives setMaxValue(-1), which NumberPicker rejects.
     */
    private NumberPicker setUpSizePicker(View v, RecipeFolder currentFolder){
        NumberPicker picker = v.findViewById(R.id.pickerList);
        String[] displayValues;
        picker.setMinValue(0);

        if (currentFolder == null) {
            picker.setMaxValue(removeAllFolder().size() - 1);
            displayValues = new String[recipeFolderListPicker.size()];
            for (int i = 0; i < recipeFolderListPicker.size() ; i++) {
                displayValues[i] = recipeFolderListPicker.get(i).getName();
            }
        } else {
            picker.setMaxValue(removeCurrentFolder(currentFolder).size() - 1);
            displayValues = new String[recipeFolderListPicker.size()];
            for (int i = 0; i < recipeFolderListPicker.size() ; i++) {
                displayValues[i] = recipeFolderListPicker.get(i).getName();
            }
        }

        // The array length equals max minus min plus one, the number of entries NumberPicker
        // needs.
        picker.setDisplayedValues(displayValues);
        return picker;
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Keeps folders whose name differs from both the current folder's name and ALL; matching is by
     * name, so any folder sharing the current folder's name is left out too.
     */
    private List<RecipeFolder> removeCurrentFolder(RecipeFolder currentFolder) {
        for (RecipeFolder folder : recipeFolderList) {
            if (!folder.getName().equals(currentFolder.getName()) &&
                    !folder.getName().equals(ALL_FOLDER))
            {
                recipeFolderListPicker.add(folder);
            }
        }
        return recipeFolderListPicker;
    }

    private List<RecipeFolder> removeAllFolder() {
        for (RecipeFolder folder : recipeFolderList) {
            if (!folder.getName().equals(ALL_FOLDER)) { recipeFolderListPicker.add(folder); }
        }
        return recipeFolderListPicker;
    }
}
