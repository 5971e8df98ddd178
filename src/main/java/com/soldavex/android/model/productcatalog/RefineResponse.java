/*
 * Gson maps the JSON dimensions array into this Serializable response. The list starts empty, and
 * the setter ignores null, keeping the current list.
 */
package com.soldavex.android.model.productcatalog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefineResponse implements Serializable {

    @SerializedName(value ="dimensions")
    private List<Dimensions> dimensions = new ArrayList<>();

    public List<Dimensions> getDimensions() {
        return dimensions;
    }

    public void setDimensions(List<Dimensions> dimensions) {
        if (dimensions != null) {
            this.dimensions = dimensions;
        }
    }

}
