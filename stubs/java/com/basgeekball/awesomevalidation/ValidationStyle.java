// Stand-in for the AwesomeValidation library's ValidationStyle (form validation, not served by any
// registry). BASIC shows the failure as the field's error.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
