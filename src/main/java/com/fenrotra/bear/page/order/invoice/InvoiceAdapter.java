/*
 * Builds the two pages of the invoice pager: page 0 for electronic invoices and page 1 for paper
 * invoices. Each page is a MagicRecyclerView filled with a fixed sequence of invoice data holders
 * and separators. The constructor creates empty holders for both tabs and fills those of the tab
 * that matches the incoming invoice's type. instantiateItem inflates a page and generateList loads
 * that tab's holders into it; because the holders belong to the adapter, the same objects are
 * shown again whenever a page is recreated. getOrderDetailInvoiceInfoData later copies one tab's
 * holder values back into a single OrderDetailInvoiceInfoData, and recycler events come back
 * through post.
 */
package com.fenrotra.bear.page.order.invoice;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.pojo.magic.data.order.OrderDetailInvoiceInfoData;
import com.fenrotra.bear.pojo.magic.data.order.invoice.InvoiceDescData;
import com.fenrotra.bear.pojo.magic.data.order.invoice.InvoiceEmailData;
import com.fenrotra.bear.pojo.magic.data.order.invoice.InvoiceTicketInfoData;
import com.fenrotra.bear.pojo.magic.data.order.invoice.InvoiceUserInfoData;
import com.fenrotra.bear.pojo.magic.data.pub.SimpleDecoration;
import com.fenrotra.bear.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends PagerAdapter implements MagicRecyclerView.IHandleMagicEvent {

    /**
     * The tab constants double as page positions and as the values compared with getInvoiceType(),
     * so page 0 is the electronic tab and page 1 the paper tab.
     */
    private static final int TAB_E_INVOICE = 0;//电子发票
    private static final int TAB_P_INVOICE = 1;//纸质发票
    private Activity context;
    /**
     * Page titles; its size sets the page count, and a null list gives zero pages.
     */
    private List<String> mDataList;
    OrderDetailInvoiceInfoData invoiceInfoData;

    InvoiceDescData eInvoiceDescData;
    InvoiceTicketInfoData eInvoiceTicketInfoData;
    InvoiceEmailData eInvoiceEmailData;

    InvoiceDescData pInvoiceDescData;
    InvoiceTicketInfoData pInvoiceTicketInfoData;
    InvoiceUserInfoData pInvoiceUserInfoData;
    InvoiceEmailData pInvoiceEmailData;

    /**
     * Item lists for each page, created on first use and cleared and refilled each time that page
     * is instantiated.
     */
    List eList;
    List pList;

    public InvoiceAdapter(Activity context, List<String> dataList, OrderDetailInvoiceInfoData invoiceInfoData) {
        this.context = context;
        this.mDataList = dataList;
        this.invoiceInfoData = invoiceInfoData;
        initView();
    }

    /**
     * Every holder starts empty so each page has something to show. Only the tab whose constant
     * equals the invoice type gets holders built from the incoming invoice: type 1 fills the paper
     * ticket, user and email holders, while the electronic ones stay blank. The description
     * holders are never filled from it. Any other type, or a null invoice, leaves all holders
     * empty.
     */
    private void initView() {
        eInvoiceDescData = new InvoiceDescData();
        eInvoiceTicketInfoData = new InvoiceTicketInfoData();
        eInvoiceEmailData = new InvoiceEmailData();

        pInvoiceDescData = new InvoiceDescData();
        pInvoiceTicketInfoData = new InvoiceTicketInfoData();
        pInvoiceUserInfoData = new InvoiceUserInfoData();
        pInvoiceEmailData = new InvoiceEmailData();
        if (invoiceInfoData != null) {
            if (invoiceInfoData.getInvoiceType() == TAB_E_INVOICE) {
                eInvoiceTicketInfoData = new InvoiceTicketInfoData(invoiceInfoData);
                eInvoiceEmailData = new InvoiceEmailData(invoiceInfoData);
            } else if (invoiceInfoData.getInvoiceType() == TAB_P_INVOICE) {
                pInvoiceTicketInfoData = new InvoiceTicketInfoData(invoiceInfoData);
                pInvoiceUserInfoData = new InvoiceUserInfoData(invoiceInfoData);
                pInvoiceEmailData = new InvoiceEmailData(invoiceInfoData);
            }
        }
    }


    @Override
    public int getCount() {
        if (mDataList == null) {
            return 0;
        }

        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned view itself is the page key, which isViewFromObject compares by identity
        // and destroyItem removes; its tag keeps the position for getItemPosition.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pager_invoice_item_view, null);
        view.setTag(position);
        MagicRecyclerView recyclerView = (MagicRecyclerView) view.findViewById(R.id.view_pager_invoice_item_view_recycler_view);
        recyclerView.setIHandleMagicEvent(this);

        generateList(recyclerView, position);
        container.addView(view);

        return view;
    }

    /**
     * The electronic page order is description, separator, ticket info, email, separator; the
     * paper page adds user info after ticket info. Positions other than 0 and 1 get no items, but
     * refresh still runs, and it always runs after the lists are filled.
     */
    private void generateList(MagicRecyclerView recyclerView, int position) {
        if (position == TAB_E_INVOICE) {
            if (eList == null) {
                eList = new ArrayList();
            }
            eList.clear();
            recyclerView.setData(eList);
            eList.add(eInvoiceDescData);
            eList.add(new SimpleDecoration());
            eList.add(eInvoiceTicketInfoData);
            eList.add(eInvoiceEmailData);
            eList.add(new SimpleDecoration());
        } else if (position == TAB_P_INVOICE) {
            if (pList == null) {
                pList = new ArrayList();
            }
            pList.clear();
            recyclerView.setData(pList);
            pList.add(pInvoiceDescData);
            pList.add(new SimpleDecoration());
            pList.add(pInvoiceTicketInfoData);
            pList.add(pInvoiceUserInfoData);
            pList.add(pInvoiceEmailData);
            pList.add(new SimpleDecoration());
        }

        recyclerView.refresh();
    }

    /**
     * Writes the chosen tab's holder values into the stored invoice, creating one if none was
     * given, and returns that same object. The paper tab also sets the consignee and address
     * fields; the electronic tab leaves them as they were, so values from an earlier paper call
     * stay. The invoice type is not set here, and a tab other than 0 or 1 returns the object
     * unchanged.
     */
    public OrderDetailInvoiceInfoData getOrderDetailInvoiceInfoData(int tab) {
        if (invoiceInfoData == null) {
            invoiceInfoData = new OrderDetailInvoiceInfoData();
        }
        if (tab == TAB_E_INVOICE) {
            invoiceInfoData.setInvoiceTitleType(eInvoiceTicketInfoData.getInvoiceTitleType());
            invoiceInfoData.setInvoiceTitle(eInvoiceTicketInfoData.getInvoiceTitle());
            invoiceInfoData.setInvoiceQrCode(eInvoiceTicketInfoData.getInvoiceQrCode());
            invoiceInfoData.setInvoiceDesc(eInvoiceTicketInfoData.getInvoiceDesc());
            invoiceInfoData.setInvoiceAmount(eInvoiceTicketInfoData.getInvoiceAmount());

            invoiceInfoData.setInvoiceEmail(eInvoiceEmailData.getInvoiceEmail());
        } else if (tab == TAB_P_INVOICE) {
            invoiceInfoData.setInvoiceTitleType(pInvoiceTicketInfoData.getInvoiceTitleType());
            invoiceInfoData.setInvoiceTitle(pInvoiceTicketInfoData.getInvoiceTitle());
            invoiceInfoData.setInvoiceQrCode(pInvoiceTicketInfoData.getInvoiceQrCode());
            invoiceInfoData.setInvoiceDesc(pInvoiceTicketInfoData.getInvoiceDesc());
            invoiceInfoData.setInvoiceAmount(pInvoiceTicketInfoData.getInvoiceAmount());

            invoiceInfoData.setConsigneeName(pInvoiceUserInfoData.getConsigneeName());
            invoiceInfoData.setInvoiceMobile(pInvoiceUserInfoData.getInvoiceMobile());
            invoiceInfoData.setDistrictName(pInvoiceUserInfoData.getDistrictName());
            invoiceInfoData.setCityName(pInvoiceUserInfoData.getCityName());
            invoiceInfoData.setProvinceName(pInvoiceUserInfoData.getProvinceName());
            invoiceInfoData.setConsigneeAddress(pInvoiceUserInfoData.getConsigneeAddress());
            invoiceInfoData.setInvoiceEmail(pInvoiceEmailData.getInvoiceEmail());
        }
        return invoiceInfoData;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns the position saved in instantiateItem, so each page keeps its place when the
        // pager rechecks its items.
        return (int) ((View) object).getTag();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mDataList.get(position);
    }

    @Override
    public void post(IMagicEvent event) {
        // Uses an exact class comparison, so a subclass of CloseKeyboardEvent would not close the
        // keyboard; all other events are ignored.
        if (event.getClass() == InvoiceActivity.CloseKeyboardEvent.class) {
            AndroidUtils.closeVirtualKeyboard(context);
        }
    }
}
