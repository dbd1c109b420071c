package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * The items of one seller that become one order at checkout. Groups are equal when their sellIds
 * are; success turns true once the group's order was created, and order is that order.
 */
public class OrderGroup implements Serializable {
    private Integer sellId;
    private boolean success;
    private Order order;

    public OrderGroup() {
    }

    public OrderGroup(Integer sellId) {
        this.sellId = sellId;
    }

    public Integer getSellId() {
        return sellId;
    }

    public void setSellId(Integer sellId) {
        this.sellId = sellId;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OrderGroup)) {
            return false;
        }
        Integer other = ((OrderGroup) o).sellId;
        return sellId == null ? other == null : sellId.equals(other);
    }

    @Override
    public int hashCode() {
        return sellId == null ? 0 : sellId.hashCode();
    }
}
