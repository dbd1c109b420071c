package com.fenrotra.bear.pojo.magic.data.mall;

/**
 * 买家分类一级数据
 */
public class MallMainClassData extends MallClassData{
}
