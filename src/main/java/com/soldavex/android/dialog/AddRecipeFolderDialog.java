/*
 * Shows a one-field dialog for naming a new recipe folder, checks the name against the folders
 * already on screen, and then creates the folder on the server and adds it to the list adapter.
 * The static show method stores the activity and coordinator layout in static fields and then
 * shows an instance that holds the adapter. onCreateDialog builds the AlertDialog, whose Add
 * button either rejects the name with a toast or dismisses and calls getRecipeFolderResponse. That
 * call's Retrofit callback adds the folder to the adapter and shows a snackbar, or reports the
 * error. The duplicate check casts the calling activity, so it must be a MyRecipeBoxLanding.
 */
package com.soldavex.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.recipe.MyRecipeBoxLanding;
import com.soldavex.android.adapter.RecipeBoxFolderRecyclerAdapter;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.requestmodels.recipe.RecipeFolderRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeCreateFolderResponse;
import com.soldavex.android.util.serviceinterfaces.RecipeBoxServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.SnackbarUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.tracing.Trace;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a dialog that provides for adding new recipe folders to a My Box list.
 */
public class AddRecipeFolderDialog extends DialogFragment implements TraceFieldInterface {
    /**
     * TAG is also the fragment-manager tag used for both this dialog and the error dialog shown on
     * network failure.
     */
    public static final String TAG = AddRecipeFolderDialog.class.getSimpleName(),
            FOLDER_KEY_ID = "id";
    private static final String
            DIALOG_TITLE = "Create Folder",
            DIALOG_MESSAGE = "Please enter the name of your new folder.",
            DIALOG_HINT = "Enter Folder Name...";
    /**
     * Static, so one value is shared by every instance; show sets it, and the Add handler and both
     * network callbacks read it.
     */
    private static Activity callingActivity;
    /**
     * Static like callingActivity and set by show; the success snackbar is attached to this
     * layout.
     */
    private static CoordinatorLayout coordinatorLayout;
    public Trace _nr_trace;
    /**
     * newFolderName is read from the input when Add is pressed; folderId comes from the server
     * response body.
     */
    private String newFolderName, folderId;
    /**
     * Set in onCreateDialog; shown while the name is checked, and hidden again for an empty or
     * duplicate name or after a successful response.
     */
    private ProgressBar progressBar;
    /**
     * Set by getNewInstance; the success callback appends the new folder here.
     */
    RecipeBoxFolderRecyclerAdapter recipeBoxFolderRecyclerAdapter;
    RecipeFolder newFolder;

    /**
     * Creates a new instance of this dialog.
     *
     * @return Dialog containing the instance.
     */
    public static final AddRecipeFolderDialog getNewInstance(RecipeBoxFolderRecyclerAdapter adapter) {
        // The adapter is stored as a plain field, not in the arguments bundle.
        final AddRecipeFolderDialog instance = new AddRecipeFolderDialog();
        instance.recipeBoxFolderRecyclerAdapter = adapter;
        return instance;
    }

    public static void show(Activity activity, RecipeBoxFolderRecyclerAdapter recipeBoxFolderRecyclerAdapter,
                            CoordinatorLayout coordinatorLayout) {
        // Stored before the dialog is shown so the button handler and callbacks can reach the
        // activity and layout.
        callingActivity = activity;
        AddRecipeFolderDialog.coordinatorLayout = coordinatorLayout;
        // Uses the platform fragment manager because this class extends
        // android.app.DialogFragment.
        getNewInstance(recipeBoxFolderRecyclerAdapter).show(activity.getFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        HebApplication.getHebAnalytics().trackPageView(getActivity(), this.getClass());
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle);

        builder.setTitle(DIALOG_TITLE);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog becomes the view's container through
        // setView.
        View view = inflater.inflate(R.layout.single_input_txt_dialog, null);
        final TextView input = (TextView) view.findViewById(R.id.etAddToList);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        builder.setView(view);

        input.setHint(DIALOG_HINT);
        input.requestFocus();

        builder.setNegativeButton("Cancel", (dialog, which) -> dismiss());
        builder.setPositiveButton("Add", (dialog, which) -> {
            // The keyboard is hidden before the text is read so it does not stay open after the
            // dialog closes.
            Utils.hideSoftKeyboard(callingActivity, view);
            newFolderName = input.getText().toString();

            // Only a zero-length name is rejected; a name of only spaces is not empty and goes on
            // to the duplicate check.
            if(!newFolderName.isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
                // Compares the name with the activity's current folder list; for example, if
                // "Snacks" already exists, the toast reads "Can't add folder Snacks. There is
                // already a folder with that name."
                if (Utils.isDuplicateFolder(newFolderName, ((MyRecipeBoxLanding) callingActivity).getRecipeFoldersList())) {
                    progressBar.setVisibility(View.GONE);
                    String duplicateMessage = "Can't add folder %s. There is already a folder with that name.";
                    Toast.makeText(callingActivity, String.format(duplicateMessage, newFolderName), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is dismissed before the request starts, so the result is shown
                    // through the adapter, a snackbar or an error dialog rather than in this
                    // dialog.
                    dismiss();
                    getRecipeFolderResponse(newFolderName);
                }
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(callingActivity, "The folder name must not be empty.", Toast.LENGTH_SHORT).show();
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Builds a RecipeFolderRequest from the name and the session's profile id and sends it
     * asynchronously with enqueue; Retrofit delivers the callbacks on the Android main thread, so
     * they can touch views.
     */
    private void getRecipeFolderResponse(final String newFolderName) {
        HebApplication.getRetrofit().create(RecipeBoxServiceInterface.class)
                .createRecipeFolder(new RecipeFolderRequest(newFolderName, SessionManager.profileDetailObj.getProfileId()))
                .enqueue(new Callback<RecipeCreateFolderResponse>() {
                    @Override
                    public void onResponse(Call<RecipeCreateFolderResponse> call, Response<RecipeCreateFolderResponse> response) {
                        // A 2xx response takes the new id from the body and builds a RecipeFolder
                        // with that id and a third argument of 0.
                        if (response.isSuccessful()) {
                            folderId = response.body().getId();
                            newFolder = new RecipeFolder(newFolderName, folderId, 0);
                            recipeBoxFolderRecyclerAdapter.add(newFolder);
                            // notifyDataSetChanged redraws the whole list so the appended folder
                            // appears.
                            recipeBoxFolderRecyclerAdapter.notifyDataSetChanged();
                            progressBar.setVisibility(View.GONE);
                            HebApplication.getHebAnalytics()
                                    .logEvent("Recipe_Box_Add", "BoxName", newFolderName);
                            SnackbarUtils.displayShortSimpleSnackbar(coordinatorLayout, newFolderName + " Added");
                        } else {
                            // A non-2xx response is logged and passed to
                            // ApiErrorLogger.showErrors, which receives the raw response.
                            Log.e("RetrofitErrors", "AddRecipeFolderDialog.getRecipeFolderResponse");
                            ApiErrorLogger.showErrors(callingActivity, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<RecipeCreateFolderResponse> call, Throwable t) {
                        // onFailure runs when no response arrived at all; the error dialog is
                        // skipped if the activity is already finishing.
                        if (!callingActivity.isFinishing()) {
                            ErrorMessageDialog.getNewInstance(
                                    "Recipe Box Error",
                                    "Unable to create Recipe Box Folder at this time. Please try again.")
                                    .show(callingActivity.getFragmentManager(), TAG);
                        }
                    }
                });
    }

    /*
    ----------------------------------------------------------------------------------
    Analytics. Don't touch.
    ----------------------------------------------------------------------------------
    */

    @Override
    public void onStart() {
        // Reports the dialog becoming visible to the monitoring agent's ApplicationStateMonitor.
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        // Reports the dialog being hidden, mirroring onStart.
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
