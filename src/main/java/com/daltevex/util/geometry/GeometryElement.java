package com.daltevex.util.geometry;

/**
* Marker for elements that can be kept in a {@link ListTable}.
**/
public interface GeometryElement {

}
