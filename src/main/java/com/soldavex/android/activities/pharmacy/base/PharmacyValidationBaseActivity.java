package com.soldavex.android.activities.pharmacy.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.soldavex.android.R;
import com.soldavex.android.util.utils.Utils;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for pharmacy form screens. The Next or Send menu item validates the form before service
 * calls are made.
 */
public abstract class PharmacyValidationBaseActivity
        extends PharmacyBaseActivity {

    private static final String TAG = PharmacyValidationBaseActivity.class.getSimpleName();
    View contentView;
    private boolean   isValid         = false;
    private boolean   isLastScreen    = false;
    /**
     * Shown as a toast whenever form validation fails. Subclasses can replace it with
     * setGlobalErrorMessage.
     */
    private String    globalErrorMessage = "You must fill out all required fields to continue.";
    /** Fields whose trailing white space, kept while typing, is trimmed before validation. */
    private final List<EditText> trimmedFields = new ArrayList<>();

    public void setPharmacyActivityView(int layoutView) {
        LayoutInflater inflater = (LayoutInflater) super.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // With a null root, layout_ attributes on the layout's root element are ignored.
        contentView = inflater.inflate(layoutView, null, false);
        // Index 0 makes the form the first child of Drawer. setupFields runs after inflation so
        // subclasses can find their views in contentView.
        Drawer.addView(contentView, 0);
        setupFields();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuId = R.menu.next_menu;

        // Read only when the menu is built. Changing isLastScreen later takes effect only after
        // the menu is rebuilt.
        if (isLastScreen) {
            menuId = R.menu.send_menu_text;
        }

        getMenuInflater().inflate(menuId, menu);
        Utils.colorMenu(this, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.next_button:
            case R.id.send_button:
                // Next and Send share one path: validate, hide the keyboard, then call the
                // services. Nothing is sent if validation fails.
                if (validateForm()) {
                    Utils.hideKeyboard(this);
                    callPharmacyServices();
                } else {
                    Toast.makeText(this, globalErrorMessage, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Log.e(TAG, "Default case hit!");
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void setupFields();

    protected boolean validateForm() {
        for (EditText field : trimmedFields) {
            String trimmed = field.getText().toString().trim();
            if (!trimmed.contentEquals(field.getText())) {
                field.setText(trimmed);
            }
        }

        // Validates against this activity and reports each failure through the popup callback.
        return FormValidator.validate(this, new SimpleErrorPopupCallback(this));
    }
    /** Clears the validation error from the {@link android.widget.EditText} when it is modified. This operation
     * also trims the white space on the edit text. See {@link #addValidationTextWatcher(EditText, boolean)}.
     * @param etValidate The {@link android.widget.EditText} that is validated and needs the text watcher.
     */
    public void addValidationTextWatcher(final EditText etValidate) {
        // Define default behavior
        addValidationTextWatcher(etValidate, true);
    }

    /**
     * Clears the validation error from the {@link android.widget.EditText} when it is modified.
     * @param etValidate The control itself.
     * @param trimWhiteSpace Used to remove the white space of a field before it is validated.
     */
    public void addValidationTextWatcher(final EditText etValidate, final boolean trimWhiteSpace) {
        if (trimWhiteSpace) {
            trimmedFields.add(etValidate);
        }
        etValidate.addTextChangedListener( new TextWatcher()
        {
            // The error is cleared at every stage of an edit, so it disappears as soon as typing
            // starts.
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            { etValidate.setError(null); }

            @Override
            public void onTextChanged( CharSequence s, int start,
                                       int before, int count ) { etValidate.setError(null); }

            @Override
            public void afterTextChanged( Editable s )
            {
                // setText here runs this watcher again. On that pass the text is already trimmed,
                // so the equals check stops the loop. For example, " ab " becomes "ab " with the
                // cursor at 3. A space typed at the start is removed immediately; one at the end
                // stays until validateForm trims it.
                if( trimWhiteSpace ) {
                    String editTextString = s.toString().replaceFirst("^\\s+", "");
                    if (!s.toString().equals(editTextString)) {
                        etValidate.setText(editTextString);
                        etValidate.setSelection(editTextString.length());
                    }
                }

                etValidate.setError(null);
            }
        } );
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setLastScreen(boolean lastScreen) {
        isLastScreen = lastScreen;
    }

    public void setGlobalErrorMessage( String globalErrorMessage ) { this.globalErrorMessage = globalErrorMessage; }

}
