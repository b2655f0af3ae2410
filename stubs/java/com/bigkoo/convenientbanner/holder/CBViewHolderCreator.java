// Stand-in for ConvenientBanner (old API): makes a new page holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
