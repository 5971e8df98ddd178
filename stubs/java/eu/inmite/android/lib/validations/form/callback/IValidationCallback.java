// Stand-in for the inmite android-validation library's validation callback (form validation, not
// served by any registry): told of the fields that failed, in field order.
package eu.inmite.android.lib.validations.form.callback;

import eu.inmite.android.lib.validations.form.FormValidator;

import java.util.List;

public interface IValidationCallback {
    void validationFailed(List<FormValidator.ValidationFail> failedValidations);
}
