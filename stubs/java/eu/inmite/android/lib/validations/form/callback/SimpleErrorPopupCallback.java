// Stand-in for the inmite android-validation library's SimpleErrorPopupCallback (form validation, not
// served by any registry): each failed field shows its message as its error popup; the first gets focus.
package eu.inmite.android.lib.validations.form.callback;

import android.content.Context;

import eu.inmite.android.lib.validations.form.FormValidator;

import java.util.List;

public class SimpleErrorPopupCallback implements IValidationCallback {

    private final Context context;

    public SimpleErrorPopupCallback(Context context) {
        this.context = context;
    }

    @Override
    public void validationFailed(List<FormValidator.ValidationFail> failedValidations) {
        for (FormValidator.ValidationFail fail : failedValidations) {
            fail.view.setError(fail.messageId != 0 ? context.getString(fail.messageId) : "");
        }
        if (!failedValidations.isEmpty()) {
            failedValidations.get(0).view.requestFocus();
        }
    }
}
