/*
 * A concrete draw container that keeps the inherited list behaviour unchanged.
 */
package com.daltevex.draw;

public class DrawObjectList extends AbstractDrawContainer {
}
