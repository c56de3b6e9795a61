// Stand-in for the install4j runtime's com.install4j.api.update.ApplicationDisplayMode, which no
// public registry serves. Only what the library calls is here.
package com.install4j.api.update;

/**
 * How the application that asks for an update presents itself.
 */
public enum ApplicationDisplayMode {
    GUI
}
