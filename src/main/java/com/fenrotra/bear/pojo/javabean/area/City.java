/*
 * Holds a city's id, name and district list, and derives a pinyin form of the name each time
 * setName runs. That pinyin string is the case-insensitive key for both compare and compareTo, and
 * the fallback identity in equals when either city lacks an id. It is left out of fastjson
 * serialization, and as IBaseData the city binds to CityPickerItemViewHolder in a picker list.
 */
package com.fenrotra.bear.pojo.javabean.area;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.github.promeg.pinyinhelper.Pinyin;
import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.city.CityPickerItemViewHolder;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class City implements Comparator<City>, IBaseData, Comparable<City>, Serializable {

    private Integer id;

    private String name;

    private List<District> nodes;

    @JSONField(serialize = false)
    private String pinyinName;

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
        // Recomputed on every name change, so the sort key and the equality fallback follow the
        // latest name; a City whose name never passed through here has a null pinyinName.
        this.pinyinName = Pinyin.toPinyin(name, "");
    }

    public List<District> getNodes() {
        return nodes;
    }

    @JSONField(serialize = false)
    public String getPinyinName() {
        return pinyinName;
    }

    public void setNodes(List<District> nodes) {
        this.nodes = nodes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof City) {
            City city = (City) o;
            // Ids decide only when both sides have one; for example, id 5 against id null with the
            // same name falls through to the pinyin comparison and counts as equal.
            if (city.getId() != null && getId() != null) {
                return city.getId().equals(getId());
            } else {
                if (city.getPinyinName() != null) {
                    return city.getPinyinName().equals(getPinyinName());
                }
            }
        }
        // Reached for non-City objects and when the other city's pinyin is null; then only the
        // same instance is equal.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Equality can rest on the id or on the pinyin name, so no single field hashes
        // consistently with equals; a constant keeps equal cities in the same bucket.
        return 0;
    }

    @Override
    public int compare(City o1, City o2) {
        return o1.getPinyinName().compareToIgnoreCase(o2.getPinyinName());
    }

    /**
     * bind holder class.
     *
     * @return holder class.
     */
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return CityPickerItemViewHolder.class;
    }

    @Override
    public int compareTo(@NonNull City o) {
        // A null argument compares as equal instead of throwing.
        if (o == null) {
            return 0;
        }
        return this.getPinyinName().compareToIgnoreCase(o.getPinyinName());
    }
}
