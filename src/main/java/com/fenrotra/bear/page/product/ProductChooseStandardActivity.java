/*
 * Lets the user pick a product's specification options level by level, then hands the choice back
 * to the caller as an activity result. A ProductData arrives in the launching intent, and the
 * specification tree is fetched over Retrofit. getSkuList() turns that tree into one row per
 * parameter level, each row holding the options under the current selection, and generateList()
 * places those rows between a header row and a quantity row and gives them to the recycler view.
 * Row events re-mark the selection in the shared tree and rebuild the rows. The two buttons copy
 * the selected leaf's price and ids into productData before finishing.
 */
package com.fenrotra.bear.page.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.pojo.dto.response.product.specification.GetSpecificationResponse;
import com.fenrotra.bear.pojo.dto.response.product.specification.SpecificationDTO;
import com.fenrotra.bear.pojo.dto.response.product.specification.SpecificationItemDTO;
import com.fenrotra.bear.pojo.javabean.Sku;
import com.fenrotra.bear.pojo.magic.data.product.ProductChooseStandardHeaderData;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.product.ProductStandardPropsNumItemData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductChooseStandardHeaderViewHolder;
import com.fenrotra.bear.pojo.magic.holder.product.ProductChooseStandardItemViewHolder;
import com.fenrotra.bear.pojo.magic.holder.product.ProductStandardPropsNumViewHolder;
import com.fenrotra.bear.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_product_choose_standard)
@Route(path = "/product/choose_standard")
public class ProductChooseStandardActivity extends BaseActivity implements MagicRecyclerView.IHandleMagicEvent {
    @BindView(R.id.activity_product_choose_standard_recycler_view)
    MagicRecyclerView recyclerView;
    /**
     * Extra keys used both to receive the ProductData and to send it back in the result, together
     * with the button event.
     */
    public static final String INTENT_ITEM = "intent_item";
    public static final String INTENT_ITEM_EVENT = "intent_item_event";

    /**
     * Values put under INTENT_ITEM_EVENT so the caller can tell which button closed the screen.
     */
    public static final String BUTTON_EVENT_ADD_CAR = "button_event_add_car";
    public static final String BUTTON_EVENT_BUY = "button_event_buy";

    /**
     * Always ordered as the header row, then one row per specification level, then the quantity
     * row; generateList() refills the same list in place.
     */
    List list;//列表数据源

    ProductChooseStandardHeaderData productChooseStandardHeaderData;
    /**
     * getSpecifications() is the root level of a Sku tree whose Selected flags hold the user's
     * current path, and getItemParam() names each level of that tree.
     */
    SpecificationDTO specifications;//接口返回的整个分类数据结构
    /**
     * One entry per item parameter, rebuilt by getSkuList(); it stays null until the first
     * successful response, so no specification rows show before then.
     */
    List<SpecificationItemDTO> specificationItemList;
    ProductStandardPropsNumItemData productStandardPropsNumItemData;

    ProductData productData;//外界传入产品数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initIntent() runs first because generateList() reads productData, and initData() runs
        // last because its response rebuilds the list in the recycler view that initView() set up.
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Without this extra productData stays null, so only the header and quantity rows show and
        // no specification request is made.
        if (intent.hasExtra(INTENT_ITEM)) {
            productData = (ProductData) intent.getSerializableExtra(INTENT_ITEM);
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(android.R.color.transparent);
    }

    private void initView() {
        recyclerView.setIHandleMagicEvent(this);
        generateList();
    }

    private void initData() {
        getProductSpecification();
    }

    /**
     * Reuses the same list and the same header and quantity row objects on every call; only the
     * specification rows change, taken from whatever specificationItemList holds at that moment.
     */
    private void generateList() {
        if (list == null) {
            list = new ArrayList();
        }
        list.clear();
        if (productChooseStandardHeaderData == null) {
            productChooseStandardHeaderData = new ProductChooseStandardHeaderData();
            productChooseStandardHeaderData.setProductData(productData);
        }
        // The product is re-attached on every rebuild, not only when the header row is first
        // created.
        if (productData != null) {
            productChooseStandardHeaderData.setProductData(productData);
        }
        list.add(productChooseStandardHeaderData);

        if (specificationItemList != null) {
            list.addAll(specificationItemList);
        }

        if (productStandardPropsNumItemData == null) {
            productStandardPropsNumItemData = new ProductStandardPropsNumItemData();
        }
        if (productData != null) {
            // The quantity row mirrors productData's number, which post() updates on a
            // ChangeNumberEvent before calling back here.
            productStandardPropsNumItemData.setNum(productData.getNumber());
        }
        list.add(productStandardPropsNumItemData);
        recyclerView.setData(list);
    }

    private void getProductSpecification() {
        // Returns quietly when there is no Retrofit instance or item id, leaving the list without
        // specification rows.
        if (retrofit == null || productData == null || productData.getItemId() == null) {
            return;
        }
        retrofit.create(Service.class).getItemSpecification(String.valueOf(productData.getItemId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetSpecificationResponse>() {
                    @Override
                    public void onNext(GetSpecificationResponse response) {
                        super.onNext(response);
                        // The request runs on the io scheduler and this callback on the main
                        // thread, where the rows can be rebuilt; a response that is not a success
                        // changes nothing.
                        if (response.isSuccess()) {
                            specifications = response.getObj();
                            getSkuList();
                        }
                    }
                });
    }

    /**
     * Rebuilds one row per item parameter: row i gets that level's key name and the options from
     * getSkuList(i). The list is cleared first so rows from an earlier selection don't remain.
     */
    private void getSkuList() {
        if (specificationItemList == null) {
            specificationItemList = new ArrayList<>();
        }
        specificationItemList.clear();
        if (specifications == null || specifications.getItemParam() == null || specifications.getItemParam().size() == 0) {
            return;
        }
        for (int i = 0; i < specifications.getItemParam().size(); i++) {
            SpecificationItemDTO specificationItemDTO = new SpecificationItemDTO();
            specificationItemDTO.setKeyName(specifications.getItemParam().get(i).getKeyName());
            specificationItemDTO.setSkuList(getSkuList(i));

            specificationItemList.add(specificationItemDTO);
        }
        generateList();
    }

    /**
     * Options shown at level i: level 0 is the root list; level i is the children of the selected
     * option at level i-1, or of the first option there when none is selected, so a default path
     * shows until the user picks. For example, with root [Red, Blue] and nothing selected, level 1
     * shows Red's children; once Blue is marked, it shows Blue's children. Each call recomputes
     * all earlier levels recursively.
     */
    private List<Sku> getSkuList(int i) {
        if (i == 0) {
            return specifications.getSpecifications();
        }

        if (getSelectedSku(getSkuList(i - 1)) != null) {
            return getSelectedSku(getSkuList(i - 1)).getNodes();
        } else if (getSkuList(i - 1) != null && getSkuList(i - 1).size() != 0) {
            return getSkuList(i - 1).get(0).getNodes();
        }
        return null;
    }

    /**
     * Looks at one level only, not at nested nodes, and returns the first option whose Selected
     * flag is true; a null flag counts as not selected.
     */
    private Sku getSelectedSku(List<Sku> skus) {
        Sku selectedSku = null;
        for (Sku sku : skus) {
            if (sku.getSelected() != null && sku.getSelected()) {
                selectedSku = sku;
                break;
            }
        }
        return selectedSku;
    }

    /**
     * Depth-first search for the first node that carries an itemSku and is marked selected, which
     * is the purchasable leaf at the end of the chosen path. Unselected branches are still
     * searched, but after checkSelected() only the tapped path holds selected nodes.
     */
    private Sku getSelectedItemSku(List<Sku> skus) {
        for (Sku sku : skus) {
            if (sku.getItemSku() != null && sku.getSelected() != null && sku.getSelected()) {
                return sku;
            } else if (sku.getNodes() != null && getSelectedItemSku(sku.getNodes()) != null) {
                // The subtree is searched twice, once to test and once to return the match.
                return getSelectedItemSku(sku.getNodes());
            }
        }
        return null;
    }

    /**
     * The two buttons differ only in the event string passed back to the caller.
     */
    @OnClick(R.id.activity_product_choose_standard_add_to_car)
    public void addToCar() {
        close(BUTTON_EVENT_ADD_CAR);
    }

    @OnClick(R.id.activity_product_choose_standard_buy)
    public void buy() {
        close(BUTTON_EVENT_BUY);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only finishes, without setting a result, so the caller gets the default canceled
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void close() {
        close(null);
    }

    /**
     * A null event just finishes. Before the specifications have loaded, it returns
     * RESULT_CANCELED with the product and event. When a leaf is selected, its sale price goes
     * into the pay, sale and item prices, the name and id strings are filled in, and it returns
     * RESULT_OK. When a button is pressed with no leaf selected, it shows a toast and stays open
     * so the user can choose.
     */
    private void close(String buttonEvent) {
        if (buttonEvent == null) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(INTENT_ITEM, productData);
        intent.putExtra(INTENT_ITEM_EVENT, buttonEvent);

        if (specifications == null) {
            setResult(RESULT_CANCELED, intent);
            finish();
            return;
        }

        Sku selectedItemSku = getSelectedItemSku(specifications.getSpecifications());

        if (selectedItemSku != null && selectedItemSku.getItemSku() != null) {
            productData.setPayPrice(selectedItemSku.getItemSku().getSalePrice());
            productData.setSalePrice(selectedItemSku.getItemSku().getSalePrice());
            productData.setItemPrice(selectedItemSku.getItemSku().getSalePrice());

            // getSkuParamName() walks the levels through getSkuList(), which follows the path that
            // checkSelected() marked.
            productData.setSkuParmName(getSkuParamName());
            productData.setItemSkuParamId(getItemSkuParamId(specifications.getSpecifications()));
            productData.setItemSkuId(String.valueOf(selectedItemSku.getItemSku().getItemSkuId()));

            setResult(RESULT_OK, intent);
        } else {
            if (buttonEvent != null) {
                ToastUtils.showToast("请选择规格");
                return;
            } else {
                setResult(RESULT_CANCELED, intent);
            }
        }
        finish();
    }

    interface Service {
        /**
         * The item id is sent as the itemId query parameter; the response carries the whole
         * specification tree.
         */
        @GET("bearApp_customer/item_specification")
        Observable<GetSpecificationResponse> getItemSpecification(@Query("itemId") String itemId);
    }

    @Override
    public void post(IMagicEvent event) {
        // Events are matched by exact class, so a subclass of one of these events would fall
        // through unhandled.
        if (event.getClass() == ProductChooseStandardHeaderViewHolder.CloseEvent.class) {
            // Closing from the header finishes without a result, the same as the back key.
            finish();
        } else if (event.getClass() == ProductStandardPropsNumViewHolder.ChangeNumberEvent.class) {
            ProductStandardPropsNumViewHolder.ChangeNumberEvent changeNumberEvent = (ProductStandardPropsNumViewHolder.ChangeNumberEvent) event;
            if (productData != null) {
                productData.setNumber(changeNumberEvent.getNumber());
                // Rebuilt so the quantity row shows the new number; the event is ignored while
                // productData is null.
                generateList();
            }
        } else if (event.getClass() == ProductChooseStandardItemViewHolder.UpdateSkuPickerEvent.class) {
            // The selection is rebuilt from scratch: clear every flag, then mark the tapped node
            // and every node above it.
            clearSkuSelected(specifications.getSpecifications());
            ProductChooseStandardItemViewHolder.UpdateSkuPickerEvent updateSkuPickerEvent = (ProductChooseStandardItemViewHolder.UpdateSkuPickerEvent) event;
            checkSelected(specifications.getSpecifications(), updateSkuPickerEvent.getSku());

            // When the tapped path ends without a selected itemSku leaf, the item price is cleared
            // to null; the rows are then rebuilt so lower levels show the children of the new
            // selection.
            Sku selectedItemSku = getSelectedItemSku(specifications.getSpecifications());
            if (selectedItemSku != null) {
                productData.setItemPrice(selectedItemSku.getItemSku().getSalePrice());
            } else {
                productData.setItemPrice(null);
            }
            getSkuList();
        }
    }

    /**
     * Marks targetSku (matched with equals) and every node on the path above it. Returns true
     * when skus holds the target or a node whose subtree holds it.
     */
    private boolean checkSelected(List<Sku> skus, Sku targetSku) {
        // Scanning doesn't stop at the first match, so if several nodes equal the target, each of
        // them and all of their ancestors are marked.
        Sku selectedSku = null;
        if (skus == null || skus.size() == 0) {
            return false;
        }
        for (Sku sku : skus) {
            if (sku.equals(targetSku)) {
                sku.setSelected(true);
                selectedSku = sku;
            } else {
                if (checkSelected(sku.getNodes(), targetSku)) {
                    sku.setSelected(true);
                    selectedSku = sku;
                }
            }
        }
        return selectedSku != null;
    }

    /**
     * Builds one "key:name" pair per level, joined by commas; for example, levels Color and Size
     * with Red and XL selected give "Color:Red,Size:XL". Every level must have a selected option.
     */
    private String getSkuParamName() {
        String skuParamName = "";
        for (int i = 0; i < specifications.getItemParam().size(); i++) {
            skuParamName += specifications.getItemParam().get(i).getKeyName() + ":" + getSelectedSku(getSkuList(i)).getName();
            if (i != specifications.getItemParam().size() - 1) {
                skuParamName += ",";
            }
        }
        return skuParamName;
    }
    /**
     * Follows the selected path down from this level and joins the ids with commas; for example,
     * selected id 3 with selected child 7 gives "3,7". A level with no selected option adds the
     * empty string.
     */
    private String getItemSkuParamId(List<Sku> specifications) {
        for (Sku sku : specifications) {
            if (sku.getSelected() != null && sku.getSelected()) {
                if (sku.getNodes() != null) {
                    return sku.getId() + "," + getItemSkuParamId(sku.getNodes());
                } else {
                    return String.valueOf(sku.getId());
                }
            }
        }
        return "";
    }

    /**
     * Clears every Selected flag in the whole tree, depth first, so a path from an earlier tap
     * doesn't survive the new one.
     */
    private void clearSkuSelected(List<Sku> skus) {
        for (Sku sku : skus) {
            sku.setSelected(false);
            if (sku.getNodes() != null && sku.getNodes().size() != 0)
                clearSkuSelected(sku.getNodes());
        }
    }
}
