// Stand-in for the platform's com.we.base.utils.rate.RateUtil (not served by any registry).
package com.we.base.utils.rate;

public class RateUtil {

    /**
     * A share as a percentage with two decimals: 0.25 gives 25.0, 1.0 / 3 gives 33.33.
     */
    public static double getHundred2UnitRate(double share) {
        return Math.round(share * 10000) / 100.0;
    }
}
