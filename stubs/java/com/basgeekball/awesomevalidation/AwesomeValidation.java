// Stand-in for the AwesomeValidation library (form validation, not served by any registry): each
// field must match its regex as a whole; a field that fails gets its message as its error.
package com.basgeekball.awesomevalidation;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {

    private final ValidationStyle style;
    private final List<Rule> rules = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
        this.style = style;
    }

    public void addValidation(EditText editText, String regex, String errMsg) {
        rules.add(new Rule(editText, Pattern.compile(regex), errMsg));
    }

    /** Checks every field (so each failing one shows its error) and tells whether all passed. */
    public boolean isValid() {
        boolean valid = true;
        for (Rule rule : rules) {
            if (rule.pattern.matcher(rule.editText.getText().toString()).matches()) {
                rule.editText.setError(null);
            } else {
                rule.editText.setError(rule.errMsg);
                valid = false;
            }
        }
        return valid;
    }

    private static final class Rule {
        final EditText editText;
        final Pattern pattern;
        final String errMsg;

        Rule(EditText editText, Pattern pattern, String errMsg) {
            this.editText = editText;
            this.pattern = pattern;
            this.errMsg = errMsg;
        }
    }
}
