// Stand-in replacement for the pull-to-refresh library's Pullable: only the members this app calls
package com.jingchen.pulltorefresh;

public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
