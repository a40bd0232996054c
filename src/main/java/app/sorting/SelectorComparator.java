/*
 * Orders two objects by a list of selectors: each selector is applied to both, the two results go
 * as Comparables to u_2.s, and the first nonzero result wins.
 */
package app.sorting;

import androidx.activity.u_2;

import di.l_2;

import java.util.Comparator;

public final class SelectorComparator implements Comparator {
    public final l_2[] selectors;

    public SelectorComparator(l_2[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object first, Object second) {
        l_2[] selectors = this.selectors;
        int result = 0;
        int count = selectors.length;

        // The first selector whose values differ decides the order.
        for (int i = 0; i < count; ++i) {
            result = u_2.s((Comparable) selectors[i].invoke(first), (Comparable) selectors[i].invoke(second));
            if (result != 0) {
                break;
            }
        }

        // With no selectors, or when every selector ties, this stays 0.
        return result;
    }
}
