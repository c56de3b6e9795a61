// Stand-in for the entry type of the install4j runtime's com.install4j.api.update.UpdateDescriptor,
// which no public registry serves. The library only tests an entry for null.
package com.install4j.api.update;

/**
 * A version offered by an update descriptor.
 */
public class UpdateDescriptorEntry {

    private final String newVersion;

    UpdateDescriptorEntry(String newVersion) {
        this.newVersion = newVersion;
    }

    public String toString() {
        return newVersion;
    }
}
