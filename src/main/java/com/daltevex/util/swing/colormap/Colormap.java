/*
 * Holds the state a ColormapUI draws from: the colour mapping, where the range comes from, an
 * optional explicit range, a value format and two visibility flags. The constructor takes the
 * range from the mapping, shows both bar and values, and installs BasicColormapUI through
 * updateUI. getDataMin and getDataMax resolve the range for the current mode, and the range
 * setters repaint so a change shows at once.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.colormap.ColorMapping;

import java.text.Format;

import javax.swing.JComponent;

public class Colormap extends JComponent {
    private RangeSource mode;
    private ColorMapping colormap;
    private Number dataMin;
    private Number dataMax;
    private Format valueFormat;
    private boolean colorsVisible;
    private boolean valuesVisible;

    /**
     * Creates a colour bar with its values, taking its range from the mapping.
     *
     * @param colormap the colour mapping shown, may be <code>null</code>
     */
    public Colormap(ColorMapping colormap) {
        this.colormap = colormap;
        this.mode = RangeSource.Colormap;
        this.colorsVisible = true;
        this.valuesVisible = true;
        updateUI();
    }

    @Override
	public void updateUI() {
            // Always installs BasicColormapUI, whatever the current look and feel.
            setColormapUI(new BasicColormapUI());
    }

    public void setColormapUI(ColormapUI ui) {
        super.setUI(ui);
    }

    @Override
	public String getUIClassID() {
        return "ColormapUI";
    }

    public ColorMapping getColormap() {
        return colormap;
    }

    /**
     * Sets where the shown range comes from.
     */
    public void setRangeSource(RangeSource mode) {
        this.mode = mode;
        repaint();
    }

    /**
     * Sets the range shown in the Data mode; a <code>null</code> end falls back to the mapping.
     */
    public void setDataRange(Number dataMin, Number dataMax) {
        this.dataMin = dataMin;
        this.dataMax = dataMax;
        repaint();
    }

    public boolean getValuesVisible() {
        return this.valuesVisible;
    }

    public boolean getColorsVisible() {
        return this.colorsVisible;
    }

    protected double getDataMax() {
        switch (mode) {
            // Data has no break: a null end falls through to the Colormap case and is taken from
            // the mapping. With dataMax 50, dataMin null and a mapping interval of 0 to 100, the
            // shown range is 0 to 50.
            case Data:
                if (dataMax != null) {
                    return dataMax.doubleValue();
                }
            case Colormap:
                // A mapping without an interval gives 1.0 here and 0.0 from getDataMin, so the
                // range defaults to 0 to 1.
                return colormap.getInterval() != null ? colormap.getInterval().getEnd() : 1.0;
            default:
                return 1.0;
        }
    }

    protected double getDataMin() {
        switch (mode) {
            case Data:
                // Each end is resolved on its own, so one explicit end can be mixed with the
                // mapping's other end.
                if (dataMin != null) {
                    return dataMin.doubleValue();
                }
            case Colormap:
                return colormap.getInterval() != null ? colormap.getInterval().getStart() : 0.0;
            default:
                return 0.0;
        }
    }

    public Format getValueFormat() {
        return valueFormat;
    }
}
