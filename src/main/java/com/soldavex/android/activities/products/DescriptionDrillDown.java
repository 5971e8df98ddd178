/*
 * Renders one detail section for a product, chosen by the detail-type extra.
 * "productSpecifications" shows an HTML list of name/value lines. "productSafetyAndRegulatory"
 * shows the warning and regulatory texts and hides each empty block. "productSubstitution" leaves
 * only the product-name header set. The layout is inflated by hand into the drawer and its views
 * are bound through findViewById before any text is set. onResume and onPause report analytics
 * with a page name built from the product ID and the detail type.
 */
package com.soldavex.android.activities.products;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.model.productcatalog.Specifications;
import com.soldavex.android.util.HEBPageViewConstants;

import java.util.List;

/**
 * Description Drill-down Activity.
 * 
 */
public class DescriptionDrillDown extends DrawerBaseActivity {

    private static final String SPECIFICATIONS_TITLE = "Specifications";
    private static final String SAFETY_REG_TITLE = "Safety And Regulatory";
    View contentView;
    LinearLayout rlSafetyWarningsAndRegulatory;
    RelativeLayout rlSafetyAndRegulatory, rlSafetyWarnings;
    TextView tvDrillDownTitle, tvSafetyAndWarningTitle, tvSafetyRegulatoryTitle, tvSafetyText, tvRegulatoryText, tvDescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added as the drawer's first child at index 0.
        contentView = inflater.inflate(R.layout.product_description_drill_down, null, false);
        Drawer.addView(contentView, 0);
        // Must run before the switch, because every case writes to these fields.
        bindViews(contentView);

        String productName = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_NAME_NAME");
        String productHeader = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_DETAIL_TYPE_NAME");
        tvDrillDownTitle.setText(Html.fromHtml(productName));

        // The strings here match the detail types sent by Description's click handlers.
        switch (productHeader) {
            case "productSpecifications":
                setTitle(SPECIFICATIONS_TITLE);
                List<Specifications> mSpecifications = getIntent().getParcelableArrayListExtra("specifications");
                StringBuilder builder = new StringBuilder();
                // With no list extra the builder stays empty and the description shows blank.
                if (mSpecifications != null) {
                    for (Specifications spec : mSpecifications) {
                        // E.g. name "Weight" and value "2 lb" give "Weight : 2 lb<br />". fromHtml
                        // turns each br into a line break.
                        builder.append(spec.name).append(" : ").append(spec.value).append("<br />");
                    }
                }
                tvDescription.setText(Html.fromHtml(builder.toString()));
                // A single-argument setTextSize uses sp units.
                tvDescription.setTextSize(18);
                break;

            case "productSafetyAndRegulatory":
                setTitle(SAFETY_REG_TITLE);
                String mProductDetailSafetyWarningText = getIntent().getStringExtra("safetyWarning");
                String mProductDetailRegulatoryText = getIntent().getStringExtra("safetyRegualtory");

                // Both texts are set even when empty. The checks below then hide the empty block.
                tvRegulatoryText.setText(mProductDetailRegulatoryText);
                tvSafetyText.setText(mProductDetailSafetyWarningText);

                if (TextUtils.isEmpty(mProductDetailRegulatoryText)) {
                    rlSafetyAndRegulatory.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(mProductDetailSafetyWarningText)) {
                    rlSafetyWarnings.setVisibility(View.GONE);
                }
                // The plain description view gives way to the combined safety/regulatory layout.
                tvDescription.setVisibility(View.GONE);
                rlSafetyWarningsAndRegulatory.setVisibility(View.VISIBLE);

                break;
            case "productSubstitution":
                // Nothing beyond the product-name header is filled in, and the activity title is
                // left unchanged.
                break;
            default:
                // An unknown type only logs an error and leaves the screen with just the header.
                String tag = "DescriptionDrillDown";
                Log.e(tag, "Unrecognized product type:" + productHeader);
                break;
        }
    }

    /**
     * Each cast must match the view type in the layout, or a ClassCastException is thrown here.
     */
    private void bindViews(View contentView) {
        rlSafetyWarningsAndRegulatory = (LinearLayout) contentView.findViewById(R.id.rlSafetyWarningsAndRegulatory);
        rlSafetyAndRegulatory = (RelativeLayout) contentView.findViewById(R.id.rlSafetyAndRegulatory);
        rlSafetyWarnings = (RelativeLayout) contentView.findViewById(R.id.rlSafetyWarnings);
        tvDrillDownTitle = (TextView) contentView.findViewById(R.id.tvDrillDownTitle);
        tvSafetyAndWarningTitle = (TextView) contentView.findViewById(R.id.tvSafetyAndWarningTitle);
        tvSafetyRegulatoryTitle = (TextView) contentView.findViewById(R.id.tvSafetyRegulatoryTitle);
        tvSafetyText = (TextView) contentView.findViewById(R.id.tvSafetyWarningRegalatory);
        tvRegulatoryText = (TextView) contentView.findViewById(R.id.tvSafetyRegulatoryText);
        tvDescription = (TextView) contentView.findViewById(R.id.tvDescription);
    }

    @Override
    protected void onResume() {
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        String productID = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_ID_NAME");
        String productHeader = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_DETAIL_TYPE_NAME");
        // The page name combines the product ID with the detail type, so each section is tracked
        // separately.
        String pageName = String.format(HEBPageViewConstants.PRODUCT_EXTRA_PRODUCT_ID, productID, productHeader);
        HebApplication.getHebAnalytics().trackPageView(this, pageName, this.getClass());
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pairs with the lifecycle collection started in onResume.
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }
}
