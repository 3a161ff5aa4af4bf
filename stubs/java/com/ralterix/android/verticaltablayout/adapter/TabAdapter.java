// Stand-in for VerticalTabLayout's TabAdapter (q.rorbin.verticaltablayout.adapter); not served.
package com.ralterix.android.verticaltablayout.adapter;

import com.ralterix.android.verticaltablayout.widget.ITabView;

/** What a VerticalTabLayout shows for each tab: its title, badge, icon and background. */
public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
