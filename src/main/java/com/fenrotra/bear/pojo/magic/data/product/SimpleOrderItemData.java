/*
 * Wraps one ProductData for an order's product row and adds view flags for editing, showing a
 * checkbox and selection, plus the order and comment status codes. All of it is drawn by
 * OrderDetailProductItemViewHolder.
 */
package com.fenrotra.bear.pojo.magic.data.product;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.order.OrderDetailProductItemViewHolder;

/**
 * Description：订单中单个产品信息
 */
public class SimpleOrderItemData implements IBaseData {

	/**
	 * Starts false, as does showCheckBox, so a row is read-only with its checkbox hidden until
	 * set.
	 */
	private Boolean editable = false;

	public SimpleOrderItemData(){}

	public SimpleOrderItemData(ProductData productData){
		this.productData = productData;
	}

	/**
	 * The int status values are boxed into orderStatus and orderCommentStatus; the other
	 * constructors leave both null.
	 */
	public SimpleOrderItemData(ProductData productData, int status, int commentStatus){
		this.productData = productData;
		this.orderStatus = status;
		this.orderCommentStatus = commentStatus;
	}

	private Boolean showCheckBox = false;

	public Boolean getEditable() {
		return editable;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	public Boolean getShowCheckBox() {
		return showCheckBox;
	}

	public void setShowCheckBox(Boolean showCheckBox) {
		this.showCheckBox = showCheckBox;
	}

	private ProductData productData;

	public ProductData getProductData() {
		return productData;
	}

	public void setProductData(ProductData productData) {
		this.productData = productData;
	}

	/**
	 * Unlike the Boolean flags this is a primitive, so it can never be null.
	 */
	private boolean isSelected = false;

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	/**
	 * No default; both may be null unless the three-argument constructor or the setters filled
	 * them.
	 */
	private Integer orderStatus;
	private Integer orderCommentStatus;

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Integer getOrderCommentStatus() {
		return orderCommentStatus;
	}

	public void setOrderCommentStatus(Integer orderCommentStatus) {
		this.orderCommentStatus = orderCommentStatus;
	}

	@Override
	public Class<? extends BaseHolder> bindHolder() {
		return OrderDetailProductItemViewHolder.class;
	}
}
