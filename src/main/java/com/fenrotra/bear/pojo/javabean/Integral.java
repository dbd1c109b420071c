/*
 * Serializable bean for three Float point amounts: available, total and used. It only stores them
 * and computes nothing from them. It checks no relation among the three, and any of the boxed
 * values may be null.
 */
package com.fenrotra.bear.pojo.javabean;

import java.io.Serializable;

public class Integral implements Serializable {
    private Float availableIntegral;
    private Float totalIntegral;
    private Float usedIntegral;

    public Float getAvailableIntegral() {
        return availableIntegral;
    }

    public void setAvailableIntegral(Float availableIntegral) {
        this.availableIntegral = availableIntegral;
    }

    public Float getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(Float totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public Float getUsedIntegral() {
        return usedIntegral;
    }

    public void setUsedIntegral(Float usedIntegral) {
        this.usedIntegral = usedIntegral;
    }
}
