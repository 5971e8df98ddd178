package com.soldavex.android.model.cart.clearcommerce;

import java.util.List;

/**
 * The engine documents of a payment response.
 */
public class EngineDocList {

    private List<EngineDoc> engineDocs;

    public List<EngineDoc> getEngineDocs() {
        return engineDocs;
    }
}
