/*
 * Stand-in for the citypicker library (com.lljjcoder), which no registry here serves: written
 * from the app's calls alone.
 */
package com.lljjcoder.citywheel;

/**
 * How the picker looks; the app uses the defaults: three wheels, province, city and district,
 * starting at the first of each.
 */
public class CityConfig {

    private CityConfig() {
    }

    public static class Builder {

        public CityConfig build() {
            return new CityConfig();
        }
    }
}
