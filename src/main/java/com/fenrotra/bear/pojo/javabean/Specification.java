package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

/**
 * A product specification. Only the product data classes build on it; no caller reads a member.
 */
public class Specification implements Serializable {
}
