/*
 * Runs a search screen with three panels that replace one another: saved search history, keyword
 * suggestions, and paged goods or shop results. Typing is debounced into searchKeyWord, which
 * fetches suggestions and records the text in a history saved through SPUtils. Picking a
 * suggestion or history tag, the keyboard search action or the search button all call loadAllData,
 * which fetches a page of results for the tab held in queryType. The shared needLenovo flag stops
 * suggestions after a pick until the box is emptied, and page tracks which page refresh and
 * load-more request.
 */
package com.dalletro.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dalletro.app.R;
import com.dalletro.app.adapter.CollectShopsAdapter;
import com.dalletro.app.adapter.HomeRecmdAdapter;
import com.dalletro.app.adapter.SearchKeywordsAdapter;
import com.dalletro.app.base.BaseActivity;
import com.dalletro.app.http.BaseObserver;
import com.dalletro.app.http.HttpHelper;
import com.dalletro.app.http.RxSchedulers;
import com.dalletro.app.model.Goods;
import com.dalletro.app.model.SearchPageTabEntity;
import com.dalletro.app.model.ShopDetail;
import com.dalletro.app.utils.JSONParser;
import com.dalletro.app.utils.LenovoFilter;
import com.dalletro.app.utils.SPUtils;
import com.dalletro.app.view.ClearEditText;
import com.dalletro.app.view.RecyclerViewDivider;
import com.dalletro.app.view.StateView;
import com.dalletro.app.view.flycoTabLayout.CommonTabLayout;
import com.dalletro.app.view.flycoTabLayout.listener.CustomTabEntity;
import com.dalletro.app.view.flycoTabLayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchPageActivity extends BaseActivity {

    public static void go(Context context) {
        context.startActivity(new Intent(context, SearchPageActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_page;
    }

    ClearEditText etSearch;
    TagFlowLayout flowLayoutHis;
    LinearLayout lySearchHis;
    RecyclerView recyclerView;
    LinearLayout lyContent;
    CommonTabLayout tabs;
    RecyclerView recyclerViewResult;
    LinearLayout lyResult;
    SmartRefreshLayout refreshLayout;
    private TagAdapter searchHisAdapter;
    private List<String> tags;
    private LayoutInflater mInflater;
    private SearchKeywordsAdapter adapter;
    private HomeRecmdAdapter goodsAdapter;
    private CollectShopsAdapter shopsAdapter;
    /**
     * Index of the selected tab: 0 searches goods and any other value searches shops; it only
     * changes the next request, not the results already shown.
     */
    private int queryType;
    /**
     * Result page to request, starting at 1; reset to 1 for every new search and raised by one for
     * each load-more.
     */
    private int page = 1;
    /**
     * Page size; a reply with fewer items than this ends paging.
     */
    private int size = 10;
    /**
     * When false, debounced text changes skip the suggestion lookup; it is set false on a
     * suggestion or history pick and true again only when the box becomes empty.
     */
    private boolean needLenovo = true;
    private Disposable textChangesDisposable;

    @Override
    protected void initView() {
        // Empty, retry and content states are drawn over the result panel only, and retry reloads
        // the current query and page.
        mStateView = StateView.inject(lyResult);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadAllData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1, while load-more asks for the next page,
                // which the show methods append.
                page = 1;
                loadAllData();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                loadAllData();
            }
        });

        ArrayList<CustomTabEntity> tabsData = new ArrayList<>();
        SearchPageTabEntity t1 = new SearchPageTabEntity("商品");
        SearchPageTabEntity t2 = new SearchPageTabEntity("店铺");
        tabsData.add(t1);
        tabsData.add(t2);
        tabs.setTabData(tabsData);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                queryType = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, R.color.line_color, true));

        adapter = new SearchKeywordsAdapter(mContext, new ArrayList<String>());

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String str = adapter.getDatas().get(position);
                // The flag is cleared before setText so that the text change setText causes does
                // not trigger another suggestion lookup and history entry.
                needLenovo = false;
                if (!TextUtils.isEmpty(str)) {
                    etSearch.setText(str);
                    etSearch.setSelection(str.length());
                    page = 1;
                    loadAllData();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        recyclerView.setAdapter(adapter);

        mInflater = LayoutInflater.from(mContext);
        // History is a JSON list of strings; when parsing yields null the screen starts with an
        // empty list, which the tag adapter shares, so edits to tags show after notifyDataChanged.
        String json = (String) SPUtils.get(mContext, "search_history", "");
        tags = JSONParser.toObject(json, new TypeToken<List<String>>() {
        }.getType());
        if (tags == null) {
            tags = new ArrayList<>();
        }
        searchHisAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tag_item_search_history,
                        flowLayoutHis, false);
                tv.setText(s);
                return tv;
            }
        };

        flowLayoutHis.setAdapter(searchHisAdapter);
        flowLayoutHis.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String str = tags.get(position);
                if (!TextUtils.isEmpty(str)) {
                    etSearch.setText(str);
                    etSearch.setSelection(str.length());
                    needLenovo = false;
                    page = 1;
                    loadAllData();
                }
                return true;
            }
        });


        etSearch.setFilters(new InputFilter[]{new LenovoFilter()});

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a search; returning false leaves the
                // event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadAllData();
                }
                return false;
            }
        });

        etSearch.setClearEditTextChangeListener(new ClearEditText.ClearEditTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box re-enables suggestions and brings back the history panel,
                // hiding suggestions and results.
                if (s.length() == 0) {
                    needLenovo = true;
                    lyContent.setVisibility(View.GONE);
                    lySearchHis.setVisibility(View.VISIBLE);
                    lyResult.setVisibility(View.GONE);
                }
            }
        });
        // textChanges emits the current text on subscription, which skip(1) drops; debounce then
        // waits until 600 ms pass without typing, so typing "abc" quickly yields one emission of
        // "abc". Empty text is filtered out, and the result is delivered on the main thread
        // because the debounce timer emits on another thread.
        RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(600, TimeUnit.MILLISECONDS)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        return !TextUtils.isEmpty(charSequence.toString());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose the subscription and stop callbacks into a
                        // finished activity.
                        textChangesDisposable = d;
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        searchKeyWord(charSequence.toString());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        goodsAdapter = new HomeRecmdAdapter(mContext, new ArrayList<Goods>());
        shopsAdapter = new CollectShopsAdapter(mContext, new ArrayList<ShopDetail>());

        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a goods result opens its detail page by id; null entries are ignored.
                Goods goods = goodsAdapter.getDatas().get(position);
                if (goods != null) {
                    GoodsDetailActivity.go(mContext, goods.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    private void loadLenovoData(String str) {

        // An empty string only focuses the box and sends no request.
        if (TextUtils.isEmpty(str)) {
            etSearch.requestFocus();
            return;
        }
        // The server type string follows the selected tab: "good" for index 0, "shop" otherwise.
        String type = queryType == 0 ? "good" : "shop";
        HttpHelper.getApi().keywordSearchLenovo(str, type)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // The reply replaces the whole suggestion list.
                        adapter.setDatas(list);
                    }
                });
    }

    /**
     * Central entry for every search: it reads the query from the box rather than from the caller,
     * so callers set the text first, and it switches to the result panel before the request.
     */
    private void loadAllData() {
        String str = etSearch.getText().toString();
        if (TextUtils.isEmpty(str)) {
            etSearch.requestFocus();
            return;
        }
        lyContent.setVisibility(View.GONE);
        lySearchHis.setVisibility(View.GONE);
        lyResult.setVisibility(View.VISIBLE);
        if (queryType == 0) {
            loadGoods(str);
        } else {
            loadShops(str);
        }
    }

    private void loadShops(String str) {
        HttpHelper.getApi().searchShops(str, "shop", page, size)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<ShopDetail>>() {
                    @Override
                    public void onSuccess(List<ShopDetail> list) {
                        // Both success and failure call complete on refreshLayout, and a failure
                        // switches the state view to retry, whose click reruns loadAllData with
                        // the same page.
                        complete(refreshLayout);
                        mStateView.showContent();
                        showShopData(list);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        complete(refreshLayout);
                        mStateView.showRetry();
                    }
                });
    }

    private void loadGoods(String str) {

        HttpHelper.getApi().searchGoods(str, "good", page, size)
                .compose(RxSchedulers.io2Main(this))
                .subscribe(new BaseObserver<List<Goods>>() {
                    @Override
                    public void onSuccess(List<Goods> list) {
                        complete(refreshLayout);
                        mStateView.showContent();
                        showGoodsData(list);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        complete(refreshLayout);
                        mStateView.showRetry();
                    }
                });
    }

    private void showGoodsData(List<Goods> list) {
        // The layout manager and adapter are set again on each reply because goods and shops share
        // recyclerViewResult, and the other tab may have installed its own adapter.
        recyclerViewResult.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerViewResult.setAdapter(goodsAdapter);

        // Page 1 replaces the list and shows the empty state when nothing came back; later pages
        // append.
        if (page == 1) {
            goodsAdapter.setDatas(list);
            if (goodsAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            goodsAdapter.addDatas(list);
        }

        // A short page marks the end: with size 10, a reply of 7 items disables load-more, while
        // 10 items leaves it enabled even if nothing further exists.
        if (list.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    private void showShopData(List<ShopDetail> list) {
        recyclerViewResult.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewResult.setAdapter(shopsAdapter);
        // Same page handling as showGoodsData, for shops shown in a linear list.
        if (page == 1) {
            shopsAdapter.setDatas(list);
            if (shopsAdapter.getDatas().size() == 0) {
                mStateView.showEmpty();
            }
        } else {
            shopsAdapter.addDatas(list);
        }


        if (list.size() < size) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }


    private void searchKeyWord(String str) {


        // Suggestions and history are skipped while a picked entry fills the box.
        if (!needLenovo) {
            return;
        }


        hideSoftInput(mActivity);
        lyContent.setVisibility(View.VISIBLE);
        lySearchHis.setVisibility(View.GONE);
        lyResult.setVisibility(View.GONE);
        loadLenovoData(str);

        // New terms go to the front and the full list is written back; a term already present
        // keeps its place and is not added twice.
        if (!tags.contains(str)) {
            tags.add(0, str);
            SPUtils.put(mContext, "search_history", JSONParser.toString(tags));
            searchHisAdapter.notifyDataChanged();
        }
    }

    void clearHis() {
        // Empties the shared list, redraws the tags and overwrites the saved history with an empty
        // string.
        tags.clear();
        searchHisAdapter.notifyDataChanged();
        SPUtils.put(mContext, "search_history", "");
    }

    void search() {
        page = 1;
        loadAllData();
    }

    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops debounced text events from reaching views after
        // the screen closes.
        if (textChangesDisposable != null) {
            textChangesDisposable.dispose();
        }
        super.onDestroy();
    }
}
