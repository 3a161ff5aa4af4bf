// Stand-in for VerticalTabLayout's ITabView (q.rorbin.verticaltablayout.widget): the tab title, badge and icon; not served.
package com.ralterix.android.verticaltablayout.widget;

/** The parts of one vertical tab. */
public interface ITabView {

    /** A tab's text and its colours when selected and not. */
    final class TabTitle {
        final int colorSelected;
        final int colorNormal;
        final String content;

        private TabTitle(Builder builder) {
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            content = builder.content;
        }

        public static final class Builder {
            private int colorSelected = 0xFFF44336;
            private int colorNormal = 0xFF757575;
            private String content = "";

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** A tab's badge; this stand-in draws none. */
    final class TabBadge {
    }

    /** A tab's icon; this stand-in draws none. */
    final class TabIcon {
    }
}
