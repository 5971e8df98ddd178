package com.soldavex.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adapter allowing for sections to be separated based on a header.
 *
 */
public class SeparatedListAdapter extends BaseAdapter {

    /**
     * Type indicating a section header.
     */
    public static final int TYPE_SECTION_HEADER = 0;

    /**
     * Map containing each adapter section's {@link Adapter}.
     */
    private final Map<String, Adapter> sections = new LinkedHashMap<>();

    /**
     * Interface to an array of  {@link String}s acting as the header when
     * the section is separated.
     */
    private final ArrayAdapter<String> headers;

    /**
     * Creates an instance of {@link SeparatedListAdapter}.
     *
     * @param context Application context.
     * @param resource Resource the header contains.
     */
    public SeparatedListAdapter(final Context context, final int resource) {
        // Headers sit in their own ArrayAdapter and are looked up by section index, so headers and
        // sections must stay in the same order.
        headers = new ArrayAdapter<>(context, resource);
    }

    /**
     * Adds a section to the {@link SeparatedListAdapter}.
     *
     * @param sectionName Name of the section.
     * @param adapter {@link android.widget.ListAdapter} for the section.
     */
    public void addSection(final String sectionName, final Adapter adapter) {
        // Names are map keys. Reusing a name replaces that section's adapter in place but adds
        // another header string, which puts headers and sections out of step.
        headers.add(sectionName);
        sections.put(sectionName, adapter);
    }

    /**
     * Method to remove a section matching the given parameter name.
     *
     * @param sectionName Section's name.
     */
    public void removeSection(final String sectionName) {
        // ArrayAdapter.remove drops only the first equal header string.
        headers.remove(sectionName);
        sections.remove(sectionName);
    }

    /**
     * Method to clear all sections within this particular
     * {@link SeparatedListAdapter}.
     */
    public void removeAllSections() {
        headers.clear();
        sections.clear();
    }

    /**
     * Method to determine if a certain section exists.
     *
     * @param sectionName Section name to be considered.
     * @return true if this {@link SeparatedListAdapter}
     * contains a given section name.
     */
    public boolean containsSection(final String sectionName) {
        return sections.containsKey(sectionName);
    }

    @Override
    public boolean isEmpty() {
        return headers.isEmpty() && sections.isEmpty();
    }

    @Override
    public Object getItem(int position) {

        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            // Each section takes its item count plus one header row. For example, sections of 2
            // and 3 items make 7 rows, and position 4 is the second section's item 0.
            int size = adapter.getCount() + 1;

            if (position == 0) return section;
            if (position < size) return adapter.getItem(position - 1);

            position -= size;
        }
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Adapter adapter : sections.values()) {
            total += adapter.getCount() + 1;
        }
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is reserved for headers; each section gets its own range of types after it.
        int total = 1;
        for (Adapter adapter : sections.values()) {
            total += adapter.getViewTypeCount();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        for (Object section : sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0) return TYPE_SECTION_HEADER;
            // Section types are shifted past earlier sections. For example, with A having 1 type
            // and B having 2, A uses 1 and B uses 2 to 3.
            if (position < size) return type + adapter.getItemViewType(position - 1);

            position -= size;
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked.
        return (getItemViewType(position) != TYPE_SECTION_HEADER);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int sectionNumber = 0;

        for (final Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            // The convertView is handed on as is; ListView offers only views of the same item
            // type, which keeps header and section views apart.
            if (position == 0) return headers.getView(sectionNumber,
                    convertView, parent);
            if (position < size) return adapter.getView(position - 1,
                    convertView, parent);

            position -= size;
            sectionNumber++;
        }

        // Flow should never reach here, but java needs to have the return to compile.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
