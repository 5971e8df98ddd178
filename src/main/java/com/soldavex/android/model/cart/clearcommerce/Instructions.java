package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor. pipeline is null until setPipeline is called.
 */
public class Instructions implements Serializable {

    private String pipeline;

    /**
     * @return the pipeline
     */
    public String getPipeline() {
        return pipeline;
    }

    /**
     * @param pipeline the pipeline to set
     */
    public void setPipeline(String pipeline) {
        this.pipeline = pipeline;
    }

}
