/*
 * A node in a specification tree: each Sku has an id, a name, optional child nodes and an optional
 * ItemSku, plus a UI selection flag. Equality keys on the id, together with the ItemSku id when
 * both sides have one. Hashing uses the id alone, which keeps equal objects in the same hash
 * bucket. fastjson skips the selection flag when serializing, and bindHolder ties each instance to
 * ProductStandardPropsItemViewHolder for list display.
 */
package com.fenrotra.bear.pojo.javabean;

import com.alibaba.fastjson.annotation.JSONField;
import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.product.ProductStandardPropsItemViewHolder;

import java.io.Serializable;
import java.util.List;

public class Sku implements Serializable, IBaseData {
    private Integer id;
    private String name;
    private List<Sku> nodes;
    private ItemSku itemSku;
    @JSONField(serialize = false)
    private Boolean selected = false;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Sku> getNodes() {
        return nodes;
    }

    public void setNodes(List<Sku> nodes) {
        this.nodes = nodes;
    }

    public ItemSku getItemSku() {
        return itemSku;
    }

    public void setItemSku(ItemSku itemSku) {
        this.itemSku = itemSku;
    }

    @JSONField(serialize = false)
    public Boolean getSelected() {
        return selected;
    }

    @JSONField(serialize = false)
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Sku) {
            Sku sku = (Sku) o;
            // If only one side has an ItemSku, neither branch matches and the result is false; the
            // other Sku's id must be non-null here.
            if (sku.getItemSku() != null && this.getItemSku() != null && sku.getId().equals(this.getId())) {
                // Example: ids 3 and 3 with ItemSku ids 10 and 11 fail this test and fall through
                // to false.
                if (sku.getItemSku().getItemSkuId().equals(this.getItemSku().getItemSkuId()))
                    return true;
            } else if (sku.getItemSku() == null && this.getItemSku() == null && sku.getId().equals(this.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return ProductStandardPropsItemViewHolder.class;
    }
}
