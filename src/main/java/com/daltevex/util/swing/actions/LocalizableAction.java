package com.daltevex.util.swing.actions;

import javax.swing.Action;

/**
 * Marker for actions that take their name from a resource key.
 */
public interface LocalizableAction extends Action {

}
