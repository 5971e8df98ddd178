/*
 * Holds the "_overall" JSON value; the annotation maps the underscore-prefixed key, and the field
 * stays null when the key is absent.
 */
package com.soldavex.android.model.gigya;

import com.google.gson.annotations.SerializedName;

public class Ratings {

    @SerializedName(value = "_overall")
    private Integer overall;

    public Integer getOverall() {
        return overall;
    }

    public void setOverall(Integer overall) {
        this.overall = overall;
    }

}
