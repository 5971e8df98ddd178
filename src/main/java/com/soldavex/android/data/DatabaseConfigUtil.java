/*
 * A standalone entry point, run outside the app, that generates the ORMLite table configuration
 * file for the ten entity classes listed here, which DatabaseHelper loads from
 * R.raw.ormlite_config.
 */
package com.soldavex.android.data;

import com.soldavex.android.model.productcatalog.LegacyMarketingBug;
import com.soldavex.android.model.shoppinglist.CheckedOffShoppingItems;
import com.soldavex.android.model.shoppinglist.Note;
import com.soldavex.android.model.shoppinglist.NotesToShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.model.shoppinglist.StageShoppingItem;
import com.soldavex.android.model.weeklyad.Category;
import com.soldavex.android.model.weeklyad.CategoryProductMap;
import com.soldavex.android.model.weeklyad.Product;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.File;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {

    /**
     * A class left out of this array gets no entry in the generated config that DatabaseHelper
     * reads at open.
     */
    public static final Class<?>[] classes = new Class[] {
            Category.class,
            CategoryProductMap.class,
            Product.class,
            ShoppingItem.class,
            ShoppingList.class,
            StageShoppingItem.class,
            CheckedOffShoppingItems.class,
            Note.class,
            NotesToShoppingItem.class,
            LegacyMarketingBug.class
    };
    
    /**
     * Resolved against the JVM working directory, so main must be run from the project root for
     * the file to land in app/res/raw.
     */
    private static final String PATH_TO_RAW_FOLDER = System.getProperty("user.dir") + "/app/res/raw";
    
	private static final String CONFIG_FILE_NAME = "ormlite_config.txt";
	
	public static void main(String[] args) throws Exception {
		writeConfigFile(new File(PATH_TO_RAW_FOLDER, CONFIG_FILE_NAME), classes);
	}
}
