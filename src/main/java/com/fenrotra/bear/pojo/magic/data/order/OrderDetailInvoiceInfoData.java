/*
 * Holds the invoice details of an order. These are the kind (electronic or paper), the title type
 * and title, invoiceQrCode, a description, an email and an amount, plus the receiver's name and
 * phone and an address split into province, city, district and street. Its bindHolder returns
 * MineNormalViewHolder, so in the order's list it is drawn by the same holder as the 我的 rows
 * rather than by a holder of its own.
 */
package com.fenrotra.bear.pojo.magic.data.order;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.mine.MineNormalViewHolder;

/**
 * 发票信息 of an order: kind, title and receiver. As a row of the order it shows as a normal row
 * that opens the invoice screen.
 */
public class OrderDetailInvoiceInfoData implements IBaseData {

    /**
     * 0 electronic, 1 paper: the invoice screen's tab.
     */
    private int invoiceType;

    /**
     * "企业单位" or "个人/非企业单位"; empty, never null, while none is chosen.
     */
    private String invoiceTitleType = "";

    private String invoiceTitle;

    /**
     * Asked only for a company title.
     */
    private String invoiceQrCode;

    private String invoiceDesc;

    private String invoiceEmail;

    /**
     * Kept as text, so any sum must parse it first; nothing here checks its format.
     */
    private String invoiceAmount;

    private String consigneeName;

    private String invoiceMobile;

    /**
     * The receiver's address is held in four parts, from provinceName down to consigneeAddress.
     */
    private String provinceName;

    private String cityName;

    private String districtName;

    private String consigneeAddress;

    /**
     * A plain int, so an invoice whose kind was never set reads as 0, the electronic kind.
     */
    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Compare it with equals against the two title types; while none is chosen it reads as the
     * empty string, so isEmpty() tells that case apart.
     */
    public String getInvoiceTitleType() {
        return invoiceTitleType;
    }

    /**
     * To clear the choice, pass an empty string, not null, so the field stays empty and never
     * null.
     */
    public void setInvoiceTitleType(String invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceQrCode() {
        return invoiceQrCode;
    }

    public void setInvoiceQrCode(String invoiceQrCode) {
        this.invoiceQrCode = invoiceQrCode;
    }

    public String getInvoiceDesc() {
        return invoiceDesc;
    }

    public void setInvoiceDesc(String invoiceDesc) {
        this.invoiceDesc = invoiceDesc;
    }

    public String getInvoiceEmail() {
        return invoiceEmail;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getInvoiceMobile() {
        return invoiceMobile;
    }

    public void setInvoiceMobile(String invoiceMobile) {
        this.invoiceMobile = invoiceMobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MineNormalViewHolder.class;
    }
}
