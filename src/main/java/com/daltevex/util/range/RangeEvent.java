package com.daltevex.util.range;

/**
 * A range event.
 */
public class RangeEvent {

    /**
     * The object that made the change, as handed to the setter.
     */
    private final Object source;

    /**
     * The changed range.
     */
    private final Range range;

    /**
     * The changed part of the range.
     */
    private final RangeEventType type;

    public RangeEvent(Object source, Range range, RangeEventType type) {
        this.source = source;
        this.range = range;
        this.type = type;
    }

    public Object getSource() {
        return source;
    }

    public Range getRange() {
        return range;
    }

    public RangeEventType getType() {
        return type;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[source=" + source + ", type=" + type + ", range=" + range + "]";
    }
}
