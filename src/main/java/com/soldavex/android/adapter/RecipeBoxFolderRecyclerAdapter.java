package com.soldavex.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.model.recipebox.RecipeFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} implementation for folders in the recipe box.
 *
 */
public class RecipeBoxFolderRecyclerAdapter extends RecyclerView.Adapter<RecipeBoxFolderRecyclerAdapter.CategoryHolder> {
    /**
     * Generic log tag.
     */
    public static String TAG = RecipeBoxFolderRecyclerAdapter.class
            .getSimpleName();
    /**
     * Activity that is supported by this adapter.
     */
    private final Activity context;
    private RecipeFolderClickListener onClickListener;
    /**
     * Folder listing found in the recipe box.
     */
    List<RecipeFolder> folderList;
    /**
     * Resource tracked by this adapter.
     */
    private int resource;

    /**
     * Creates an instance of {@link RecipeBoxFolderRecyclerAdapter}.
     *
     * @param context      Activity tracked by this adapter.
     * @param resource     Resource tracked by this adapter.
     * @param folderList   Folder listing found in the recipe box.
     */
    public RecipeBoxFolderRecyclerAdapter(final Activity context,
                                          final int resource, final List<RecipeFolder> folderList) {
        // The adapter keeps the caller's list itself, so add, addAll and remove also change the
        // caller's list until clear() swaps in a new one.
        this.context = context;
        this.folderList = folderList;
        this.resource = resource;
    }

    @Override
    public CategoryHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        View view = context.getLayoutInflater().inflate(resource,
                parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryHolder holder, final int position) {
        // Both texts are set on every bind because recycled holders still show the previous
        // folder.
        holder.txtFolderName.setText(folderList.get(position).getName());
        holder.txtFolderRecipeCount.setText(String.valueOf(folderList.get(position).getCountOfRecipe()));
        holder.txtFolderName.setTag(position);
        // The listener captures the position from bind time. The size check only stops an
        // out-of-range get after the list shrinks; it does not re-resolve a moved folder.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                if (folderList.size() > position) {
                    onClickListener.onClick(v, folderList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return folderList.size();
    }

    /**
     * Method to retrieve an object at a given index.
     *
     * @param position Index.
     * @return Object, or null if the index is out of range.
     */
    public RecipeFolder getItem(final int position) {
        // Negative or past-the-end positions give null instead of throwing.
        if (position < 0 || position >= folderList.size()) {
            return null;
        }
        return folderList.get(position);
    }

    /**
     * Method to verify whether the item list is empty or not.
     *
     * @return True if list is empty, false otherwise.
     */
    public boolean isEmpty() {
        return folderList.isEmpty();
    }

    /**
     * Method to clear the list this adapter is tracking.
     */
    public void clear() {
        // This swaps in a new list, so the list passed to the constructor is left untouched from
        // here on.
        folderList = new ArrayList<RecipeFolder>();
        notifyDataSetChanged();
    }

    /**
     * Method to the add all the content in the given {@link List}
     * of {@link RecipeFolder} to this {@link RecipeBoxFolderRecyclerAdapter}'s
     * list.
     *
     * @param recipeFolders List of {@link RecipeFolder} to add to this {@link RecipeBoxFolderRecyclerAdapter}'s
     *               list.
     */
    public void addAll(final List<RecipeFolder> recipeFolders) {
        // A null list from the constructor is replaced with an empty one here and in add, though
        // getItemCount still needs a non-null list.
        if (folderList == null) {
            folderList = new ArrayList<RecipeFolder>();
        }
        folderList.addAll(recipeFolders);
        notifyDataSetChanged();
    }

    /**
     * Method to remove a single {@link RecipeFolder} from this {@link RecipeBoxFolderRecyclerAdapter}'s
     * list.
     *
     * @param recipeFolder {@link RecipeFolder} to remove.
     */
    public void remove(final RecipeFolder recipeFolder) {
        // indexOf matches by equals, so only the first equal folder is removed, and an unknown
        // folder changes nothing.
        int index = folderList.indexOf(recipeFolder);
        if (index >= 0) {
            folderList.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Method to add a single {@link RecipeFolder} to this {@link RecipeBoxFolderRecyclerAdapter}'s
     * list.
     *
     * @param recipeFolder {@link RecipeFolder} to add to this {@link RecipeBoxFolderRecyclerAdapter}'s
     *               list.
     */
    public void add(final RecipeFolder recipeFolder) {
        if (folderList == null) {
            folderList = new ArrayList<RecipeFolder>();
        }
        folderList.add(recipeFolder);
        // This is the index of the appended item, e.g. a list that grows to 4 reports index 3.
        notifyItemInserted(folderList.size() - 1);
    }

    public void setOnClickListener(RecipeFolderClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        private TextView txtFolderName;
        private TextView txtFolderRecipeCount;

        public CategoryHolder(View view) {
            super(view);

            txtFolderName = view.findViewById(R.id.tvRecipeFolderName);
            txtFolderRecipeCount = view.findViewById(R.id.tvRecipeCount);
        }
    }

    public interface RecipeFolderClickListener {
        void onClick(View v, RecipeFolder recipeFolder, int position);
    }
}
