/*
 * Pairs a parameter value name with the ItemSku it belongs to, and keeps a selection flag that
 * starts false. Equality and hashing use the value name and the ItemSku's id, so the selected flag
 * has no effect on set or map lookups.
 */
package com.fenrotra.bear.pojo.javabean;

import java.util.Objects;

public class ProductParam {
    private ItemSku itemSku;
    private String paramValueName;
    private Boolean selected = false;

    public ItemSku getItemSku() {
        return itemSku;
    }

    public void setItemSku(ItemSku itemSku) {
        this.itemSku = itemSku;
    }

    public String getParamValueName() {
        return paramValueName;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setParamValueName(String paramValueName) {
        this.paramValueName = paramValueName;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ProductParam) {
            ProductParam productParam = (ProductParam) o;
            // The other object's paramValueName and its ItemSku id must be non-null, and both
            // ItemSku objects must be present, or these calls throw NullPointerException.
            if (productParam.getParamValueName().equals(this.getParamValueName())) {
                if (productParam.getItemSku().getItemSkuId().equals(this.getItemSku().getItemSkuId())) {
                    return true;
                }
            }
        }
        // When name or id differ, this falls back to identity, so only the same instance still
        // matches.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Example: two params named Red on ItemSku id 5 are equal and hash the same; Objects.hash
        // accepts a null name or id.
        return Objects.hash(paramValueName, itemSku == null ? null : itemSku.getItemSkuId());
    }

}
