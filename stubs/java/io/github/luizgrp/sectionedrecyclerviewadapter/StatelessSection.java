// Stand-in for the sectionedrecyclerviewadapter library's StatelessSection (not served by any
// registry): a Section built from a header layout and an item layout.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(int headerResourceId, int itemResourceId) {
        super(headerResourceId, itemResourceId);
    }
}
