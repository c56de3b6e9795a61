// Stand-in for the install4j runtime's com.install4j.api.update.UpdateDescriptor, which no public
// registry serves. Only what the library calls is here.
package com.install4j.api.update;

/**
 * The result of an update check: the newest version offered, if it is newer than the installed one.
 */
public class UpdateDescriptor {

    private final UpdateDescriptorEntry possibleUpdateEntry;

    UpdateDescriptor(UpdateDescriptorEntry possibleUpdateEntry) {
        this.possibleUpdateEntry = possibleUpdateEntry;
    }

    /**
     * @return the entry of a version newer than the installed one, or null when there is none.
     */
    public UpdateDescriptorEntry getPossibleUpdateEntry() {
        return possibleUpdateEntry;
    }
}
