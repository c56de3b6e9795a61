/*
 * Concrete model that uses the base class's listener dispatch unchanged.
 */
package com.daltevex.button;

public class SimpleButtonModel extends AbstractButtonModel {

}
