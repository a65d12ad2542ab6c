/*
 * Address search screen built on AMap POI search. Each edit of the search box starts an
 * asynchronous keyword query, limited to the user's city and a 10 km circle when a location is
 * known, and the listener shows results only when they answer the latest query. Tapping a result
 * puts its PoiItem into the launching intent as "address" and finishes with result code 100. The
 * location comes from a JSON copy saved under "locationInfo" and is read in onResume, which relies
 * on onCreate having already built the Gson instance in initData.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.qz.lockmsg.R;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.ui.chat.adapter.SearchAddressAdapter;
import com.qz.lockmsg.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    EditText etSearch;
    private TextView tvCancel;
    RecyclerView recyclerView;

    SearchAddressAdapter adapter;
    /**
     * Backing list for the results. The search listener swaps this reference for each new result
     * list, and item clicks index into whichever list is current.
     */
    List<PoiItem> poiItems;

    /**
     * Null until onResume restores it; while it is null, searches run with no city and no area
     * bound.
     */
    public AMapLocation location;

    private PoiSearch poiSearch;
    /**
     * Holds the most recent query; replies to any other query are dropped.
     */
    PoiSearch.Query query;
    private PoiSearch.OnPoiSearchListener poiSearchListener;

    private View.OnClickListener cancelListener;
    private SearchAddressAdapter.OnAddressClickListener itemClickListener;

    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_address);
        Eyes.setStatusBarLightMode(this, 0xFFFFFFFF);

        // Views must be found before initData hands the RecyclerView its adapter, and the adapter
        // must exist before initListener attaches the click listener.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (poiSearch != null) {
            poiSearch = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Parses the saved location only while none is held, so a parsed value is kept across
        // resumes. A missing or unparsable value leaves it null and is tried again on the next
        // resume.
        if (location == null) {
            String locaitonInfo = SPUtils.getString(this, "locationInfo");

            if (!TextUtils.isEmpty(locaitonInfo)) {
                try {
                    location = gson.fromJson(locaitonInfo, AMapLocation.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        etSearch = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initData() {
        poiItems = new ArrayList<>();
        adapter = new SearchAddressAdapter(this, poiItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        gson = new Gson();
    }

    private void initListener() {
        cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        tvCancel.setOnClickListener(cancelListener);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change starts a new search with the trimmed text, even an empty one;
                // with a location, the city and the coordinates narrow it.
                if (location != null) {
                    searchPoi(s.toString().trim(), location.getCity(),
                            new LatLonPoint(location.getLatitude(), location.getLongitude()));
                } else {
                    searchPoi(s.toString().trim(), "", null);
                }
            }
        });
        itemClickListener = new SearchAddressAdapter.OnAddressClickListener() {
            @Override
            public void onAddressClick(int position) {
                // position indexes the current poiItems, which is the list the adapter was last
                // given.
                PoiItem item = poiItems.get(position);
                Intent intent = getIntent();
                intent.putExtra("address", item);
                // Sends the chosen PoiItem back to the caller under "address", using the
                // activity's own intent with result code 100.
                setResult(100, intent);
                finish();
            }
        };
        adapter.setOnAddressClickListener(itemClickListener);
        poiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int state) {
                // Only state 1000 is handled; any other state leaves the shown list as it was.
                if (state == 1000) {
                    // Comparing against the current query drops late replies: typing "ca" and then
                    // "cafe" can't end with the "ca" results on screen.
                    if (poiResult != null && poiResult.getQuery() != null
                            && poiResult.getQuery().equals(query)) {

                        List<PoiItem> poiItemList = poiResult.getPois();

                        // The old list is cleared before the reference is replaced, and the
                        // adapter then gets the new list with the current trimmed text.
                        poiItems.clear();
                        poiItems = poiItemList;
                        adapter.updateResults(poiItems, etSearch.getText().toString().trim());
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        };
    }


    /**
     * Builds a new query and a new PoiSearch on each call: first page, 20 results, an empty type
     * string, and the given city, which may be empty.
     */
    protected void searchPoi(String keyWord, String city, LatLonPoint point) {
        query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(20);
        query.setPageNum(0);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        if (point != null) {
            //设置搜索区域为以point点为圆心，其周围10000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(point, 10000, true));
        }
        // Returns at once; results arrive later in poiSearchListener.
        poiSearch.searchPOIAsyn();
    }

}
