// Stand-in for MagicIndicator's IMeasurablePagerTitleView: a title that knows where its text is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    /** Left and right of the text, in the title view's own coordinates. */
    int getContentLeft();

    int getContentRight();
}
