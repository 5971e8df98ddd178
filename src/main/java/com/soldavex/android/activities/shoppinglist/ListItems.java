/*
 * Shows the items of one shopping list, taken from the "shoppingListId" intent extra, and lets the
 * user add, remove, uncheck, copy and email them. onResume either starts a pull through
 * ShoppingItemService and waits for its finish broadcast, or calls finishSetup directly.
 * finishSetup reloads the list and its items from the local database, splits out recipe items, and
 * rebuilds the adapter and the swipe-to-delete helper. Product search temporarily swaps the
 * RecyclerView's adapter for a product-results adapter; picking a product adds or replaces an item
 * and restores the list adapter. Each change goes to the remote service when logged in, or to the
 * local database helpers otherwise. The skipSyncDown and fromScan flags decide whether the next
 * resume pulls again.
 */
package com.soldavex.android.activities.shoppinglist;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.activities.scanner.ItemScannerActivity;
import com.soldavex.android.activities.scanner.ReceiptScannerActivity;
import com.soldavex.android.adapter.recycleradapter.ShoppingItemProductSearchRecyclerAdapter;
import com.soldavex.android.adapter.recycleradapter.ShoppingItemRecyclerAdapter;
import com.soldavex.android.data.DBHelpers.CheckedOffShoppingItemHelper;
import com.soldavex.android.data.DBHelpers.NotesToShoppingItemHelper;
import com.soldavex.android.data.DBHelpers.ShoppingItemHelper;
import com.soldavex.android.data.DBHelpers.ShoppingListHelper;
import com.soldavex.android.data.DBHelpers.StageShoppingListHelper;
import com.soldavex.android.databinding.ShoppingListItemsUiBinding;
import com.soldavex.android.dialog.CopyShoppingItemsToListDialog;
import com.soldavex.android.dialog.LoginDialogInterface;
import com.soldavex.android.model.IntentServiceError;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.requestmodels.productcatalog.ProductSearchRequest;
import com.soldavex.android.model.responsemodels.productcatalog.ProductSearchResponse;
import com.soldavex.android.model.shoppinglist.NotesToShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.services.ShoppingItemService;
import com.soldavex.android.services.ShoppingListServiceOnline;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.ExactTargetEmail;
import com.soldavex.android.util.HEBPageViewConstants;
import com.soldavex.android.util.serviceinterfaces.ProductServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.shoppingitems.ShoppingItemsMenu;
import com.soldavex.android.util.utils.SnackbarUtils;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for a single shopping list. It keeps the loaded list, its items and the screen mode in
 * fields shared by the lifecycle, menu and dialog callbacks. Cancelling the login dialog leaves
 * the screen by going back.
 */
@SuppressWarnings("ConstantConditions")
public class ListItems extends SearchBaseActivity implements LoginDialogInterface {

	private static final String TAG = ListItems.class.getSimpleName();
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	public static final int RECEIPT_SCAN = 1;
	public static final int PRODUCT_SCAN = 2;
	public static final int UPDATE_SHOPPING_ITEM = 3;
	/**
	 * Non-recipe items of the list. populateRecipeList removes the recipe entries from this same
	 * instance, which is then handed to the item adapter.
	 */
	private List<ShoppingItem> shoppingItems;
	/**
	 * Items of type "recipe", taken out of shoppingItems. The adapter shows them separately, and
	 * swipes on them are blocked.
	 */
	private List<ShoppingItem> recipeItems;
	/**
	 * Items pending deletion, read when Done is pressed to build the confirmation message. It is
	 * cleared whenever deletion mode or delete-all starts.
	 */
	private List<ShoppingItem> shoppingItemsToDelete = new ArrayList<>();
	private ShoppingList shoppingList;
	/**
	 * Set true before a pull so that later resumes do not pull again. Each delete path resets it
	 * to false, so the next resume pulls fresh data.
	 */
	private boolean skipSyncDown = false;
	/**
	 * Set by scan results in onActivityResult, which runs before onResume. The resume right after
	 * returning from a scanner then skips the pull and only reloads locally.
	 */
	private boolean fromScan = false;
	private ShoppingItemRecyclerAdapter itemAdapter;
	private ShoppingItemProductSearchRecyclerAdapter itemProdAdapter;
	private ItemTouchHelper itemTouchHelper;
	private ItemTouchHelper.SimpleCallback swipeHelper;

	private RecyclerView.LayoutManager mLayoutManager;
	private RecyclerView.ItemDecoration itemDecoration;

	ShoppingListItemsUiBinding rootBinding;

	protected RecyclerView itemList;
	FloatingActionButton fab;
	private String shoppingListId;
	/**
	 * True while itemList shows product search results instead of the list. It disables swiping
	 * and switches the menu and back-button behaviour.
	 */
	private boolean isShowingProductSearchResults;

	/**
	 * Retrofit service used by both keyword searches.
	 */
	ProductServicesInterface productAdvancedSearchService = HebApplication.getRetrofit().create(ProductServicesInterface.class);
	/**
	 * Set by onChooseSpecificItem so that the next picked product replaces the item at
	 * positionChosen instead of adding a new one. It is cleared on every resume.
	 */
	private boolean isSpecificItem = false;
	private int positionChosen;


	/**
	 * Modes for configureFab, whose switch matches them as 0 and 1.
	 */
	public static final Integer DELETE = 0;
	public static final Integer ADD = 1;
	/**
	 * True while the FAB is in delete mode, so back can restore the add mode first.
	 */
	boolean deleteFabShowing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The inflated layout is inserted at index 0 of the base class's Drawer container rather
		// than set as the content view.
		rootBinding = ShoppingListItemsUiBinding.inflate(getLayoutInflater());
		Drawer.addView(rootBinding.getRoot(), 0);

		fab = rootBinding.abPlusActionButtonShoppingList;
		itemList = rootBinding.itemList;

		// The list id used by every database lookup, service start and analytics page name in this
		// class.
		shoppingListId = getIntent().getStringExtra("shoppingListId");
		setSearchActivityTitle("ShoppingLIst");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Starts lifecycle analytics; onPause pauses it.
		HebApplication.getHebAnalytics().collectLifecycleData(this);

		String pageName = String.format(HEBPageViewConstants.SHOPPING_LIST_ID, shoppingListId);
		HebApplication.getHebAnalytics().trackPageView(this, pageName, this.getClass());

		// A pull runs only when logged in, not already pulled in this cycle, and not returning
		// from a scan. Otherwise the screen is rebuilt from the local database. For example, the
		// first resume after login runs syncDown; a return from the product scanner with RESULT_OK
		// has fromScan true and goes straight to finishSetup.
		if (SessionManager.isLoggedIn && !skipSyncDown && !fromScan) {
			// Set before the pull starts, so that a resume while it is still running does not
			// start another.
			skipSyncDown = true;
			syncDown();
		} else finishSetup();
		// Reset here so that a scan result skips at most one pull.
		fromScan = false;

		collapseSearchView();
		Utils.hideKeyboard(this);
		isSpecificItem = false;
	}

	/**
	 * Shows the progress bar and registers a one-shot receiver for the pull-finished broadcast
	 * before starting the service with mode 0 and this list's id. Registering first ensures the
	 * finish broadcast cannot arrive before anyone listens. The receiver then runs finishSetup.
	 */
	private void syncDown() {
		showProgressBar();
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override public void onReceive(Context context, Intent intent) {
				dismissProgressBar();
				finishSetup();
				fromScan = false;
				// The receiver unregisters itself after its first broadcast, so repeated pulls do
				// not stack receivers.
				Utils.unregisterReceiverSafe(ListItems.this, this);
			}
		};
		IntentFilter filter = new IntentFilter("com.soldavex.android.SHOPPING_LIST_ITEMS_PULL_FINISHED");
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
		ShoppingItemService.startShoppingItemService(this, 0, shoppingListId, null);
	}

	@Override public void onCancelLoginDialog() {
		onBackPressed();
	}

	/**
	 * Rebuilds the whole screen from the local database. It runs after pulls, resumes, scans and
	 * product replacement. Each call creates a new layout manager, adapter, divider and touch
	 * helper; the previous divider and helper are detached first so they do not pile up.
	 */
	public void finishSetup() {
		try {
			shoppingList = ShoppingListHelper.getShoppingList(shoppingListId);
			// A missing list is turned into a generic Exception, so the catch below closes the
			// screen with a toast.
			if (shoppingList == null) throw new Exception(getString(R.string.list_item_could_not_fetch));
			setTitle(shoppingList.getName());

			shoppingItems = ShoppingItemHelper.getShoppingItemsByShoppingList(shoppingListId);
			// setShoppingItems is called before populateRecipeList, which then removes recipe
			// entries from this same list instance.
			shoppingList.setShoppingItems(shoppingItems);
			recipeItems = populateRecipeList();
			setItemCountAndCheckOffText(shoppingItems);

			itemList.setHasFixedSize(true);
			mLayoutManager = new LinearLayoutManager(this);
			itemList.setLayoutManager(mLayoutManager);

			itemAdapter = new ShoppingItemRecyclerAdapter(shoppingItems, recipeItems, this, shoppingList);
			itemList.setAdapter(itemAdapter);

			// Without removing the previous decoration, every rebuild would add one more divider.
			if (itemDecoration != null) itemList.removeItemDecoration(itemDecoration);
			itemDecoration = new DividerDecorator(this);
			itemList.addItemDecoration(itemDecoration);

			// swipeHelper to allow item deletion with a swipe gesture
			swipeHelper = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
				@Override
				public boolean isItemViewSwipeEnabled() {
					// Swiping is off while rows are being selected for deletion and while search
					// results are shown.
					return !itemAdapter.isInDeletionMode() && !isShowingProductSearchResults;
				}

				@Override
				public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
					// Disable swipe if its a recipe item
					if (viewHolder.getItemViewType() == 1) return 0;
					else return super.getSwipeDirs(recyclerView, viewHolder);
				}

				// Drag directions are 0 and onMove returns false, so rows can never be reordered.
				@Override
				public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
					return false;
				}

				@Override
				public void onSwiped(final RecyclerView.ViewHolder viewHolder, int swipeDir) {
					// The row is removed from the adapter before deleteItem persists the removal.
					// The counts are then recomputed from the adapter's remaining items.
					int position = viewHolder.getAdapterPosition();
					final ShoppingItem item = itemAdapter.getItem(position);
					itemAdapter.rvRemoveItem(position);
					deleteItem(item);
					setItemCountAndCheckOffText(itemAdapter.getItems());
					SnackbarUtils.displayShortSimpleSnackbar(fab, Utils.returnValidString(getString(R.string.list_item_removed, item.getName())));
					handleEmptyUi();
				}
			};
			// Detaches the previous helper so that only one swipe handler is attached to itemList.
			if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
			itemTouchHelper = new ItemTouchHelper(swipeHelper);
			itemTouchHelper.attachToRecyclerView(itemList);

			itemAdapter.sort();
			handleEmptyUi();

			if (itemList != null) itemList.setVisibility(View.VISIBLE);
		} catch (SQLException sqlException) {
			Log.e(TAG, sqlException.getMessage());
		} catch (Exception e) {
			finish();
			Toast.makeText(this, R.string.error_could_not_fetch_list, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The empty view is shown only when both the shopping and recipe lists are null or empty. For
	 * example, zero shopping items with two recipe items keeps it hidden.
	 */
	private void handleEmptyUi() {
		if ((shoppingItems == null || shoppingItems.isEmpty()) && (recipeItems == null || recipeItems.isEmpty())) {
			rootBinding.llEmptyList.setVisibility(View.VISIBLE);
		} else {
			rootBinding.llEmptyList.setVisibility(View.GONE);
		}
	}

	/**
	 * Extracts any shopping items of type 'recipe' from the shoppingItemsList and adds them to the new
	 * recipeItems list. The item is removed from the shoppingItems list, so that it is not displayed in
	 * both sections of the list.
	 */
	private List<ShoppingItem> populateRecipeList() {
		List<ShoppingItem> recipeItems = new ArrayList<>();
		for (ShoppingItem item : shoppingItems) {
			if ("recipe".equals(item.getType())) recipeItems.add(item);

			// Independently of the recipe check, any item with a notes id gets its system notes
			// copied from the matching NotesToShoppingItem record. A lookup error only prints a
			// stack trace, and the item is left without notes.
			if (Utils.formNotesToShoppingItemId(item) != null) {
				NotesToShoppingItem notesToShoppingItem = null;
				try {
					notesToShoppingItem = NotesToShoppingItemHelper.getNotesToShoppingItemById(Utils.formNotesToShoppingItemId(item));
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ForeignCollection systemNotes = null;
				if (notesToShoppingItem != null) systemNotes = notesToShoppingItem.getNotes();
				if (systemNotes != null) item.setSystemNotes(new ArrayList<>(systemNotes));
			}
		}
		// Removal happens after the loop, because removing from shoppingItems while iterating it
		// would throw ConcurrentModificationException.
		shoppingItems.removeAll(recipeItems);
		return recipeItems;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only RESULT_OK results are handled. Scan results set fromScan so that the following
		// onResume reloads locally instead of pulling.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case RECEIPT_SCAN:
					Toast.makeText(getBaseContext(), R.string.list_item_items_added, Toast.LENGTH_SHORT).show();
					fromScan = true;
					break;
				case PRODUCT_SCAN:
					handleProductScanned(intent.getStringExtra("productScanType"), intent.getParcelableArrayListExtra("barcodeData"));
					fromScan = true;
					break;
				case UPDATE_SHOPPING_ITEM:
					// The edited item is pushed to the remote service as a one-item list when
					// logged in, and is then written to the local DAO in every case.
					ShoppingItem shoppingItem = intent.getParcelableExtra("shoppingListItem");
					if (shoppingItem != null) {
						List<ShoppingItem> items = new ArrayList<>();
						try {
							if (SessionManager.isLoggedIn) {
								items.add(shoppingItem);
								ShoppingListServiceOnline.updateToRemote(items, shoppingItem.getShoppingList().getId(), this);
							}

							Dao<ShoppingItem, Integer> shoppingItemDao = HebApplication.getDatabaseHelper().getShoppingItemDao();
							shoppingItemDao.update(shoppingItem);
							shoppingItemDao.closeLastIterator();
						} catch (SQLException | IOException e) {
							Log.e(TAG, e.getMessage());
						}
					}
					break;
			}
		} else {
			// Only an explicit cancel clears fromScan; other non-OK codes leave it as it was.
			if (resultCode == Activity.RESULT_CANCELED) {
				fromScan = false;
			}
		}
		// The list is made visible after every result, whether or not it was handled.
		itemList.setVisibility(View.VISIBLE);
	}

	/**
	 * Does nothing unless both the scan type and the product list are present. "singleScan"
	 * confirms and adds only the first product; "multiScan" confirms the count and adds each
	 * product. After adding, finishSetup reloads everything from the database.
	 */
	private void handleProductScanned(final String type, final List<Product> products) {
		if (products != null && type != null) {
			if (type.equals("singleScan")) {
				final DialogBuilder newInstance = DialogBuilder.getNewInstance("Add to List");
				newInstance.setMessage(getString(R.string.list_item_add_confirmation, products.get(0).displayName));
				newInstance.setCancelable(false);
				newInstance.setCustomPositiveButton("Add to List", (dialog, which) -> {
					ShoppingItem item = products.get(0).toShoppingItem();
					item.setShoppingList(shoppingList);
					addItemToShoppingList(item);
					SnackbarUtils.displayShortSimpleSnackbar(fab, getString(R.string.list_item_item_added));
					finishSetup();
				});
				newInstance.show(getFragmentManager(), null);
			} else if (type.equals("multiScan")) {
				final DialogBuilder newInstance = DialogBuilder.getNewInstance("Add to List");
				newInstance.setMessage(getString(R.string.list_item_add_quantity_confirmation, products.size()));
				newInstance.setCancelable(false);
				newInstance.setCustomPositiveButton("Add to List", (dialog, which) -> {
					for (Product product : products) {
						ShoppingItem item = product.toShoppingItem();
						item.setShoppingList(shoppingList);
						addItemToShoppingList(item);
						newInstance.dismiss();
					}
					SnackbarUtils.displayShortSimpleSnackbar(fab, getString(R.string.list_items_items_added));
					finishSetup();
				});
				newInstance.show(getFragmentManager(), null);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.list_item_menu, menu);

		// Records the menu resource so the base search activity can re-inflate it.
		setOriginalSearchMenuId(R.menu.list_item_menu);

		Utils.colorMenu(this, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (!isShowingProductSearchResults) {
			// The items stay visible only while the title equals the list name. For example, with
			// the title "Search Results" and the list named "Groceries", every item is hidden.
			// ShoppingItemsMenu then adjusts them for deletion mode.
			final boolean nameChanged = shoppingList != null && getTitle().equals(shoppingList.getName());
			for (int i = 0; i < menu.size(); i++)
				menu.getItem(i).setVisible(nameChanged);

			boolean deletionModeum = itemAdapter != null && itemAdapter.isInDeletionMode();
			new ShoppingItemsMenu(menu, deletionModeum).updateVisibility();

			handleSearchWidgetDisplay(menu);
			final MenuItem share = menu.findItem(R.id.email_button);
			final MenuItem overflow = menu.findItem(R.id.menu_overflow);
			final MenuItem barcode = menu.findItem(R.id.productScanMenuItem);
			final MenuItem hotUserBarCode = menu.findItem(R.id.shoppingListHotUserScanMenuItem);

			// Scan items are only shown while the search widget is expanded
			if (barcode != null) {
				barcode.setVisible(false);
			}
			if (hotUserBarCode != null) {
				hotUserBarCode.setVisible(false);
			}

			final SearchBaseActivity thisContext = this;

			// Expanding search hides share and overflow and shows one scan item: the product scan
			// when logged out, the other scan item when logged in. Collapsing hides the keyboard,
			// shows share only when logged in, restores overflow and hides both scan items.
			MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.productSearchMenuItem),
					new MenuItemCompat.OnActionExpandListener() {
						@Override
						public boolean onMenuItemActionExpand(MenuItem item) {
							searchView.setIconified(true);
							if (share != null) {
								share.setVisible(false);
							}
							if (overflow != null) {
								overflow.setVisible(false);
							}
							if (barcode != null) {
								barcode.setVisible(!SessionManager.isLoggedIn);
							}
							if (hotUserBarCode != null) {
								hotUserBarCode.setVisible(SessionManager.isLoggedIn);
							}
							return true;
						}

						@Override
						public boolean onMenuItemActionCollapse(MenuItem item) {
							Utils.hideKeyboard(thisContext);
							if (SessionManager.isLoggedIn) {
								share.setVisible(true);
							} else {
								share.setVisible(false);
							}
							overflow.setVisible(true);
							if (barcode != null) barcode.setVisible(false);
							if (hotUserBarCode != null) {
								hotUserBarCode.setVisible(false);
							}
							return true;
						}
					}
			);

		} else {
			// In search-results mode, share and overflow are hidden and only the search widget is
			// handled.
			handleSearchWidgetDisplay(menu);
			final MenuItem share = menu.findItem(R.id.email_button);
			final MenuItem overflow = menu.findItem(R.id.menu_overflow);
			share.setVisible(false);
			overflow.setVisible(false);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.copy_list:
				try {
					// The current list counts as one of all lists, so copying needs at least two.
					// With exactly one list, only a toast is shown.
					if (ShoppingListHelper.getAllShoppingLists().size() > 1) {
						CopyShoppingItemsToListDialog.getNewInstance(shoppingList, this).show(getFragmentManager(), "");
					} else Toast.makeText(this, R.string.notification_no_lists_to_copy, Toast.LENGTH_SHORT).show();
				} catch (SQLException sqlException) {
					Log.e(TAG, sqlException.getMessage());
				}
				break;
			case R.id.delete_button:
				// Clears any previous selection, turns on deletion mode and refreshes the menu so
				// the deletion items appear. It then shows the helper text and switches the FAB to
				// delete.
				itemAdapter.onResetFromDeletionMode();
				itemAdapter.setDeletionMode(true);
				shoppingItemsToDelete.clear();
				invalidateOptionsMenu();
				rootBinding.tvEditRowHelperListItems.setText(R.string.select_rows_to_delete);
				rootBinding.tvEditRowHelperListItems.setVisibility(View.VISIBLE);
				itemList.setOnTouchListener(null);
				configureFab(DELETE);
				break;
			case R.id.delete_all_button:
				shoppingItemsToDelete.clear();
				// Goes through onDeleteItems with selectAll true, so every adapter item is
				// selected inside the dialog callback.
				onDeleteAllActionItem(getString(R.string.dialog_message_delete_all_items));
				break;
			case R.id.scan_receipt:
				onBarcodeToReceiptClicked(null);
				break;
			case R.id.scan_product:
			case R.id.productScanMenuItem:
				onBarcodeToAddItemClicked(null);
				break;
			case R.id.done_button:
				rootBinding.tvEditRowHelperListItems.setVisibility(View.GONE);
				// One pending item produces the single-delete message with its name, for example
				// "Milk". Three pending items produce the multiple-delete message with the count
				// 3. With none pending, the code simply leaves deletion mode.
				if (!Utils.isEmpty(shoppingItemsToDelete)) {
					final String dialogMessage = shoppingItemsToDelete.size() == 1 ?
							String.format(getString(R.string.dialog_confirm_single_delete), shoppingItemsToDelete.get(0).getName()) :
							String.format(getString(R.string.dialog_confirm_multiple_delete), shoppingItemsToDelete.size());

					showDeleteItemsDialog(dialogMessage);
				} else {
					itemAdapter.setDeletionMode(false);
					invalidateOptionsMenu();
				}
				break;
			case R.id.uncheck_all_button:
				try {
					// Clears the checked flag on each adapter item in memory, then deletes this
					// list's checked-off records. The counts and the adapter refresh run even if
					// the database call fails.
					for (int index = 0; index < itemAdapter.getItemCount(); index++) {
						ShoppingItem shoppingItem = itemAdapter.getItem(index);
						if (shoppingItem != null) shoppingItem.setChecked(false);
					}

					CheckedOffShoppingItemHelper.deleteCheckedOffShoppingItems(shoppingListId);
				} catch (SQLException sqlException) {
					Log.e(TAG, sqlException.getMessage());
				}
				setItemCountAndCheckOffText(itemAdapter.getItems());
				itemAdapter.notifyDataSetChanged();
				break;
			case R.id.email_button:
				// Emailing requires at least one item. A sync (service mode 1) runs first, and the
				// email screen opens only if the broadcast carries no error. The receiver listens
				// for three actions, and whichever arrives first runs this code and unregisters
				// it.
				if (itemAdapter != null && !itemAdapter.isEmpty()) {
					startService(new BroadcastReceiver() {
						@Override public void onReceive(Context context, Intent intent) {
							dismissProgressBar();
							IntentServiceError error = (IntentServiceError) intent.getSerializableExtra("intentServiceError");
							if (error != null && !error.isEmpty()) Toast.makeText(getBaseContext(), error.getMessage(), Toast.LENGTH_LONG).show();
							else {
								Intent intent1 = new Intent(getBaseContext(), ExactTargetEmail.class);
								intent1.putExtra("shoppingListId", shoppingList.getId());
								intent1.putExtra("Activity", "shoppingList");
								intent1.putExtra("messageValue", "Check out this shopping list I made at Sample Grocer...");
								intent1.putExtra("title", shoppingList.getName());
								ListItems.this.startActivity(intent1);
							}
							Utils.unregisterReceiverSafe(getBaseContext(), this);
						}
					});
				} else Toast.makeText(this, R.string.list_item_no_items_to_email, Toast.LENGTH_SHORT).show();
				break;
			default:
				Log.e(TAG, "Default case hit!");
				break;
		}
		// The superclass is called for every item, including the ones handled above.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Registers the receiver for the sync-finished action and the two progress-dialog actions,
	 * then starts the service with mode 1 and no list id.
	 */
	private void startService(BroadcastReceiver receiver) {
		showProgressBar();
		IntentFilter filter = new IntentFilter("com.soldavex.android.SHOPPING_LIST_ITEM_SYNC_FINISHED");
		filter.addAction("com.soldavex.android.PROGRESS_DIALOG_BROADCAST_INIT");
		filter.addAction("com.soldavex.android.PROGRESS_DIALOG_BROADCAST_FINISH");
		LocalBroadcastManager.getInstance(getBaseContext()).registerReceiver(receiver, filter);
		ShoppingItemService.startShoppingItemService(this, 1, null, null);
	}

	/**
	 * Shows a confirmation dialog; the deletion runs only on Ok. An empty adapter just produces a
	 * toast naming the list, or a fallback label when the name is empty. Otherwise the selected
	 * items are deleted remotely or locally, removed from the adapter, and the counts are
	 * refreshed.
	 */
	private void onDeleteItems(final String message, final String title, final boolean selectAll) {
		final DialogBuilder newInstance = DialogBuilder.getNewInstance(title);
		newInstance.setMessage(message);
		newInstance.setCustomPositiveButton("Ok", (dialog, which) -> {
			if (itemAdapter.isEmpty()) {
				Utils.displayShortToast(getString(R.string.list_no_items_to_delete,
						TextUtils.isEmpty(Utils.returnValidString(shoppingList.getName()))
								? getString(R.string.list_item_shopping_list) : Utils.returnValidString(shoppingList.getName())));
				return;
			}

			if (selectAll) itemAdapter.selectAllItems();

			// Logged in, the deletion goes to the remote batch call. Logged out, each item is
			// staged with code 3 and deleted locally, and on delete all the recipe items are deleted too.
			if (SessionManager.isLoggedIn) ShoppingListServiceOnline.deleteBatchItemsFromRemote(itemAdapter.getSelectedItems(), shoppingList.getId(), getActivity());
			else {
				for (ShoppingItem item : itemAdapter.getSelectedItems()) {
					try {
						StageShoppingListHelper.addItemToStageTable(3, item);
						ShoppingItemHelper.deleteShoppingItem(item);
					} catch (SQLException e) { e.printStackTrace(); }
				}
				if (selectAll) for (ShoppingItem item : itemAdapter.getRecipeItems()) {
					try {
						StageShoppingListHelper.addItemToStageTable(3, item);
						ShoppingItemHelper.deleteShoppingItem(item);
					} catch (SQLException e) { e.printStackTrace(); }
				}
			}
			// The adapter rows are removed only after the remote call or the local deletes have
			// been issued for the selection.
			itemAdapter.rvRemoveSelectedItems();
			handleEmptyUi();
			// When nothing is left, only the counts and a toast are updated. When items remain,
			// the screen also leaves deletion mode, restores the add FAB and hides the helper
			// text.
			if (Utils.isEmpty(itemAdapter.getItems())) {
				setItemCountAndCheckOffText(itemAdapter.getItems());	// Update shopping item count and checked off count text
				Utils.displayShortToast(getString(R.string.list_item_all_items_deleted,
						TextUtils.isEmpty(Utils.returnValidString(shoppingList.getName())) ?
								getString(R.string.list_item_shopping_list) : Utils.returnValidString(shoppingList.getName())));
			} else {
				setItemCountAndCheckOffText(itemAdapter.getItems());	// Update shopping item count and checked off count text
				configureFab(ADD);
				itemAdapter.onResetFromDeletionMode();
				rootBinding.tvEditRowHelperListItems.setVisibility(View.GONE);
				invalidateOptionsMenu();
			}
			// Reset so that the next resume pulls the list again.
			skipSyncDown = false;
		});
		newInstance.show(getFragmentManager(), this.getLocalClassName());
	}

	private void onDeleteAllActionItem(final String message) {
		onDeleteItems(message, getString(R.string.dialog_title_delete_all_items), true);
	}

	/**
	 * On Delete, deletion mode is turned off before anything is deleted. The pending items go to
	 * the remote batch call (as a copy) when logged in, or to the local helper otherwise. They are
	 * then removed from the adapter with a snackbar.
	 */
	private void showDeleteItemsDialog(final String dialogMessage) {
		final DialogBuilder newInstance = DialogBuilder.getNewInstance(getString(R.string.dialog_title_delete));
		newInstance.setMessage(dialogMessage);
		newInstance.setCustomPositiveButton("Delete", (dialog, which) -> {
			itemAdapter.setDeletionMode(false);
			if (!Utils.isEmpty(shoppingItemsToDelete)) {
				try {
					try {
						if (SessionManager.isLoggedIn) ShoppingListServiceOnline.deleteBatchItemsFromRemote(new ArrayList<>(shoppingItemsToDelete), shoppingList.getId(), getActivity());
						else ShoppingItemHelper.deleteShoppingItem(shoppingItemsToDelete);
					} catch (SQLException e) { e.printStackTrace(); }
					deleteItemsFromAdapter(shoppingItemsToDelete, true);
					Toast.makeText(this, R.string.notification_items_deleted, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					Log.e(TAG, e.getMessage());
				}
			}
			invalidateOptionsMenu();
			newInstance.dismiss();
		});
		newInstance.show(getFragmentManager(), this.getLocalClassName());
	}

	public void sync() {
		Utils.runShoppingItemSync(this);
	}

	private void addItemToShoppingList(final ShoppingItem item) {
		// The item goes to the remote service when logged in, or to the local database otherwise.
		// Since items always holds exactly one element here, the item is placed at the top of the
		// adapter.
		itemList.setOnTouchListener(null);
		final List<ShoppingItem> items = new ArrayList<>();
		items.add(item);
		if (SessionManager.isLoggedIn) {
			ShoppingListServiceOnline.addItemToRemote(item, shoppingList.getId(), this);
		} else {
			try {
				ShoppingItemHelper.addShoppingItem(item);
			} catch (SQLException e) { e.printStackTrace(); }
		}
		if (!Utils.isEmpty(items) && items.size() == 1) {
			itemAdapter.rvAddShoppingItemToTop(item);
		} else if (!Utils.isEmpty(items) && items.size() > 1) {
			addItemsToItemsAdapter(items);
		}
	}

	@Override
	public void onBackPressed() {
		// The add FAB is restored first. Back then leaves deletion mode, or leaves search results
		// by restoring the list adapter and title; only when neither applies does it close the
		// screen.
		if (deleteFabShowing) configureFab(ADD);
		if (itemAdapter != null) {
			if (itemAdapter.isInDeletionMode()) {
				itemAdapter.onResetFromDeletionMode();
				rootBinding.tvEditRowHelperListItems.setVisibility(View.GONE);
				invalidateOptionsMenu();
			} else if (isShowingProductSearchResults) {
				isShowingProductSearchResults = false;
				setTitle(shoppingList.getName());
				itemList.setVisibility(View.VISIBLE);
				itemList.setAdapter(itemAdapter);
				Utils.hideKeyboard(this);
				invalidateOptionsMenu();
			} else super.onBackPressed();
		} else super.onBackPressed();
	}

	/**
	 * Start the item scanner for adding an item.
	 */
	public void onBarcodeToAddItemClicked(View view) {
		Utils.hideKeyboard(this);
		startActivityForResult(ItemScannerActivity.newInstance(this), PRODUCT_SCAN);
	}

	/**
	 * Start receipt scan
	 */
	public void onBarcodeToReceiptClicked(View view) {
		Utils.hideKeyboard(this);
		// The receipt scanner receives this list's id. On OK, onActivityResult only shows a toast
		// and marks the return as a scan.
		startActivityForResult(ReceiptScannerActivity.newInstance(this, shoppingListId), RECEIPT_SCAN);
	}

	/**
	 * Start a barcode scan with the given scanner activity
	 */
	private void startBarcodeScan(int requestCode, Class<?> cls) {
		Utils.hideKeyboard(this);
		Intent intent = new Intent(this, cls);
		intent.putExtra("shoppingListId", shoppingListId);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinds the drawables of the inflated root after the superclass's destroy handling.
		super.unbindDrawables(rootBinding.getRoot());
	}

	@Override
	protected void onPause() {
		super.onPause();
		HebApplication.getHebAnalytics().pauseLifecycleData();
	}

	/**
	 * Remembers the row to replace and fills the search field without submitting, then searches by
	 * keyword. Results always start with a free-form product built from the text. For example,
	 * three found products show four rows; an error response or a failure shows only the free-form
	 * row. The progress bar is shown after enqueueing and dismissed in either callback.
	 */
	public void onChooseSpecificItem(String searchText, int position) {
		isSpecificItem = true;
		searchView.setQuery(searchText, false);
		final Product freeformProduct = new Product("Location not found", searchText);
		positionChosen = position;

		String storeId;
		if (SessionManager.isLoggedIn) {
			// Uses the profile's preferred store when logged in, and a fixed store id otherwise.
			storeId = SessionManager.profileDetailObj.getPreferredStoreId();
		} else storeId = "691";

		Call<ProductSearchResponse> call = productAdvancedSearchService
				.getProductsByKeyword(searchText, storeId, getString(R.string.list_item_none), null, null, null, null);
		call.enqueue(new retrofit2.Callback<ProductSearchResponse>() {
			@Override
			public void onResponse(Call<ProductSearchResponse> call,
								   Response<ProductSearchResponse> response) {
				dismissProgressBar();

				if (response.isSuccessful()) {
					if (response.body().contents.numberOfProducts > 0) {
						List<Product> allProducts = response.body().contents.products;
						// The free-form entry is inserted at index 0 of the response's own product
						// list.
						allProducts.add(0, freeformProduct);
						showProductSearchResults(allProducts, shoppingList.getName());
					} else {
						List<Product> products = new ArrayList<>();
						products.add(freeformProduct);
						showProductSearchResults(products, shoppingList.getName());
					}
				} else {
					Log.e("RetrofitErrors", "ListItems.onChooseSpecificItem");
					ApiErrorLogger.showErrors(ListItems.this, response);
					List<Product> products = new ArrayList<>();
					products.add(freeformProduct);
					showProductSearchResults(products, shoppingList.getName());
				}
			}

			@Override
			public void onFailure(Call<ProductSearchResponse> call, Throwable t) {
				Log.e(TAG, "Request failed", t);
				dismissProgressBar();
				List<Product> products = new ArrayList<>();
				products.add(freeformProduct);
				showProductSearchResults(products, shoppingList.getName());
			}
		});
		showProgressBar();
	}

	/**
	 * In specific-item mode, a copy of the chosen row is rebuilt from the product. When logged in,
	 * the old row is staged with code 3 and the new one with code 1. The old row is then deleted
	 * and the new one added locally, and finishSetup reloads the screen. Otherwise the product is
	 * added as a new item.
	 */
	private void changeProductToShoppingItemInList(Product product) {
		if (isSpecificItem) {
			ShoppingItem item = itemAdapter.getItem(positionChosen);
			try {
				ShoppingItem deleteItem = new ShoppingItem(item, shoppingList);
				if (SessionManager.isLoggedIn) {
					StageShoppingListHelper.addItemToStageTable(3, item);
					deleteItem.updateShoppingItemForRecreate(product);
					StageShoppingListHelper.addItemToStageTable(1, deleteItem);
				} else deleteItem.updateShoppingItemForRecreate(product);
				ShoppingItemHelper.deleteShoppingItem(item);
				ShoppingItemHelper.addShoppingItem(deleteItem);
				finishSetup();
			} catch (SQLException e) {
				Log.e(TAG, e.getMessage());
			}
		} else {
			ShoppingItem item;
			// Products without a default SKU become an "unknownItem" entry with quantity 1, built
			// from the product's name, id, location and images.
			if (product.defaultSkuId != null) item = product.toShoppingItem();
			else item = new ShoppingItem(product.displayName, "unknownItem", null, product.productId,
					1, "", product.location, null, product.productImageURL,
					product.sceneSevenImage, null, false, false, null);
			item.setShoppingList(shoppingList);
			addItemToShoppingList(item);
		}
		// Counts come from the list object's items, which are cast to a List.
		setItemCountAndCheckOffText((List<ShoppingItem>) shoppingList.getShoppingItems());
		// Puts the list adapter back in place of the product-results adapter.
		itemList.setAdapter(itemAdapter);
		SnackbarUtils.displayShortSimpleSnackbar(fab, Utils.returnValidString(
				String.format(getString(R.string.notification_item_added_to_list), product.displayName)));
		clearSearchView();
		setTitle(shoppingList.getName());
	}

	/**
	 * Switches the screen to search-results mode: the menu is refreshed, the product adapter
	 * replaces the list adapter with a fresh layout manager and divider, and the empty view is
	 * hidden. The title set first is then overwritten by the title argument. For example,
	 * onChooseSpecificItem passes the list name, while searchProductsToAdd passes "Search
	 * Results".
	 */
	private void showProductSearchResults(List<Product> products, String title) {
		isShowingProductSearchResults = true;
		invalidateOptionsMenu();

		setTitle(R.string.title_search_results);

		itemList.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(this);
		itemList.setLayoutManager(mLayoutManager);

		itemProdAdapter = new ShoppingItemProductSearchRecyclerAdapter(products, this);
		itemList.setAdapter(itemProdAdapter);

		if (itemDecoration != null) itemList.removeItemDecoration(itemDecoration);
		itemDecoration = new DividerDecorator(this);
		itemList.addItemDecoration(itemDecoration);

		rootBinding.llEmptyList.setVisibility(View.GONE);
		itemList.setOnTouchListener(null);
		itemList.setVisibility(View.VISIBLE);
		setTitle(title);
	}

	public void addItemsToItemsAdapter(List<ShoppingItem> items) {
		// Adds the items to the adapter and recomputes the counts from the adapter's full item
		// list.
		itemAdapter.rvAddItems(items);
		setItemCountAndCheckOffText(itemAdapter.getItems());
	}

	/**
	 * Nulls and recipe items are skipped. If the adapter ends up empty, a toast names the list (or
	 * "shopping list" when the name is empty) and the activity finishes. Otherwise a snackbar is
	 * shown when requested. The counts are updated in both cases.
	 */
	private void deleteItemsFromAdapter(List<ShoppingItem> items, boolean snackbar) {
		for (ShoppingItem item : items) {
			if (item != null && !"recipe".equals(item.getType()))
				itemAdapter.rvRemoveItem(item);
		}
		if (itemAdapter.isEmpty()) {
			final String shoppingListName = TextUtils.isEmpty(Utils.returnValidString(shoppingList.getName())) ?
					"shopping list" : Utils.returnValidString(shoppingList.getName());
			Utils.displayShortToast(String.format(getString(R.string.notification_all_items_deleted), shoppingListName));
			finish();
		} else if (snackbar)
			SnackbarUtils.displayShortSimpleSnackbar(fab, getString(R.string.notification_list_items_deleted));

		setItemCountAndCheckOffText(itemAdapter.getItems());
	}

	public void onProductItemRecyclerClick(Product product) {
		// When logged out, the product's location is overwritten before it is converted into an
		// item.
		if (!SessionManager.isLoggedIn) product.location = "Location not found";
		changeProductToShoppingItemInList(product);
		isShowingProductSearchResults = false;
		invalidateOptionsMenu();
		setTitle(shoppingList.getName());
	}

	/**
	 * Searches products for the entered text and shows them below a free-form entry.
	 *
	 * @param searchText - the text entered into the search widget
	 */
	public void searchProductsToAdd(final String searchText) {
		// The keyboard is hidden and the progress bar shown before the request is sent.
		Utils.hideKeyboard(this);
		showProgressBar();

		final String constSearchText = Utils.returnValidString(searchText);
		// The free-form product built from the entered text is always the first row. Found
		// products are appended after it; for example, five results show six rows.
		final Product freeformProduct = new Product("Location not found", constSearchText);
		final List<Product> products = new ArrayList<>();
		products.add(freeformProduct);

		final ProductSearchRequest request = new ProductSearchRequest(constSearchText, "PRODUCTSEARCH");
		String storeId;
		if (SessionManager.isLoggedIn) {
			storeId = SessionManager.profileDetailObj.getPreferredStoreId();
		} else storeId = "691";

		request.setStoreId(storeId);

		Call<ProductSearchResponse> call = productAdvancedSearchService
				.getProductsByKeyword(searchText, storeId, getString(R.string.list_item_none), null, null, null, null);
		call.enqueue(new Callback<ProductSearchResponse>() {
			@Override
			public void onResponse(Call<ProductSearchResponse> call, Response<ProductSearchResponse> response) {
				dismissProgressBar();

				if (response.isSuccessful()) {
					if (!response.body().contents.products.isEmpty()) {
						products.addAll(response.body().contents.products);
					}
					showProductSearchResults(products, "Search Results");
				} else {
					Log.e("RetrofitErrors", "ListItems.searchProductsToAdd");
					ApiErrorLogger.showErrors(ListItems.this, response);
					showProductSearchResults(products, "Search Results");
				}
			}

			@Override
			public void onFailure(Call<ProductSearchResponse> call, Throwable t) {
				// A timeout only dismisses the progress bar and shows a toast, and the results
				// view is not opened. Any other failure shows the free-form row alone.
				if (t instanceof SocketTimeoutException) {
					dismissProgressBar();
					Toast.makeText(getActivity(), R.string.timeout_string, Toast.LENGTH_SHORT).show();
				} else {
					Log.e(TAG, "Request failed", t);
					dismissProgressBar();
					showProductSearchResults(products, "Search Results");
				}
			}
		});
		// The search field is cleared right after enqueueing, before any response arrives.
		clearSearchView();
	}

	public void onClickPlusShoppingListItems(View view) {
		// If search widget is visible and the search button is pressed, display the keyboard
		if (searchViewIsVisible()) {
			MenuItemCompat.expandActionView(searchOption);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}

	/**
	 * Swaps the FAB icon and click action: mode 0 deletes the selected rows and mode 1 opens the
	 * search. deleteFabShowing tracks which mode is showing; any other value is only logged.
	 */
	public void configureFab(Integer mode) {
		switch (mode) {
			case 0:
				fab.setImageResource(R.drawable.ic_delete_white_24dp);
				fab.setOnClickListener(delete -> {
					// The delete FAB passes selectAll false, so only the rows the user selected
					// are deleted.
					onDeleteItems(getString(R.string.dialog_message_delete_items),
							getString(R.string.dialog_title_delete_items), false);
				});
				deleteFabShowing = true;
				break;
			case 1:
				fab.setImageResource(R.drawable.ic_action_add);
				fab.setOnClickListener(add -> {
					onClickPlusShoppingListItems(rootBinding.getRoot());
				});
				deleteFabShowing = false;
				break;
			default:
				Log.e(TAG, "Unsupported fab config state");
				break;
		}
	}

	void deleteItem(ShoppingItem shoppingItem) {
		// The remote delete runs only when logged in, but the local delete runs in every case.
		// skipSyncDown is reset so that the next resume pulls again.
		if (SessionManager.isLoggedIn) ShoppingListServiceOnline.deleteItemsFromRemote(shoppingItem, shoppingList.getId(), this);
		try {
			ShoppingItemHelper.deleteShoppingItem(shoppingItem);
		} catch (SQLException e) { e.printStackTrace(); }
		skipSyncDown = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void setItemCountText(int items) {
		// The count is passed both as the plural quantity and as the format argument. For example,
		// 1 picks the singular string and 5 the plural one.
		rootBinding.tvShoppingItemCount.setText(getResources().
				getQuantityString(R.plurals.count_items_in_list, items, items));
	}

	private int getItemCheckedOffCount(List<ShoppingItem> shoppingItems) {
		// Counts the items whose checked flag is set; for example, 2 checked out of 7 returns 2.
		int checkedOffCount = 0;
		for (ShoppingItem item : shoppingItems) {
			if (item.isChecked()) checkedOffCount++;
		}
		return checkedOffCount;
	}

	/**
	 * Single up point to keep item count text and check-off text sync'd as items are being added to / removed from list.
	 *
	 * @param shoppingItems - Shopping items to update list item count and checked off item count based on
	 */
	public void setItemCountAndCheckOffText(List<ShoppingItem> shoppingItems) {
		// Refreshes the item count, the checked-off count and the empty view from the same list,
		// so all three stay consistent.
		setItemCountText(shoppingItems.size());
		rootBinding.tvShoppingItemCheckOffCount.setText(String.format(getString(R.string.items_checked_off), getItemCheckedOffCount(shoppingItems)));
		handleEmptyUi();
	}

	/**
	 * Returns this activity for callbacks and service calls that need an Activity reference.
	 */
	public Activity getActivity () {
		return this;
	}
}
