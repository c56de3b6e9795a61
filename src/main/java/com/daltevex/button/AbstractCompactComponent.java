package com.daltevex.button;

import com.daltevex.ui.ComponentBase;

/**
 * Common base type for the compact components in this package.
 */
public abstract class AbstractCompactComponent extends ComponentBase {


}
