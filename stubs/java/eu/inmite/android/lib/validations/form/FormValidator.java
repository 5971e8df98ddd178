// Stand-in for the inmite android-validation library's FormValidator (form validation, not served by
// any registry): reads @NotEmpty and @RegExp on the target's TextView fields (its class and
// superclasses) and checks their current text.
package eu.inmite.android.lib.validations.form;

import android.text.TextUtils;
import android.widget.TextView;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.IValidationCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FormValidator {

    private FormValidator() {
    }

    /** Returns true when every annotated field passes; otherwise tells the callback of the failures. */
    public static boolean validate(Object target, IValidationCallback callback) {
        List<ValidationFail> fails = new ArrayList<>();
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                NotEmpty notEmpty = field.getAnnotation(NotEmpty.class);
                RegExp regExp = field.getAnnotation(RegExp.class);
                // Only @NotEmpty and @RegExp are read in this stub, and only on TextView fields;
                // the library reads more validation annotations.
                if ((notEmpty == null && regExp == null) || !TextView.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                TextView view;
                try {
                    field.setAccessible(true);
                    view = (TextView) field.get(target);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (view == null) {
                    continue;
                }
                String text = view.getText().toString();
                if (notEmpty != null && TextUtils.getTrimmedLength(text) == 0) {
                    fails.add(new ValidationFail(view, notEmpty.messageId()));
                } else if (regExp != null && !text.matches(regExp.value())) {
                    fails.add(new ValidationFail(view, regExp.messageId()));
                }
            }
        }
        if (!fails.isEmpty() && callback != null) {
            callback.validationFailed(fails);
        }
        return fails.isEmpty();
    }

    public static final class ValidationFail {
        public final TextView view;
        public final int messageId;

        ValidationFail(TextView view, int messageId) {
            this.view = view;
            this.messageId = messageId;
        }
    }
}
