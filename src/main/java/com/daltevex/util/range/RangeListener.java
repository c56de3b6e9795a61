package com.daltevex.util.range;

/**
 * A range listener.
 */
public interface RangeListener {

    /**
     * A change in a range.
     *
     * @param rangeEvent the range event
     */
    public void onChanged(RangeEvent rangeEvent);

}
