/*
 * Checks for updates through install4j and forwards the triggering event to one of two follow-up
 * actions: one when an update entry exists, the other when none does. With onlyWhenScheduled set,
 * it checks only when the install4j schedule says an update is due, and the schedule is reset on
 * every call. The label comes from preferences and is refreshed by a listener whenever they
 * change.
 */
package com.daltevex.util.update;

import com.install4j.api.context.UserCanceledException;
import com.install4j.api.update.ApplicationDisplayMode;
import com.install4j.api.update.UpdateChecker;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateScheduleRegistry;
import com.daltevex.application.ApplicationInfo;
import com.daltevex.context.preferences.Preferences;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class UpdateAction extends AbstractAction {

    private final String applicationId;
    private ApplicationInfo application;
    private ApplicationDisplayMode displayMode = ApplicationDisplayMode.GUI;
    private Action noUpdateAction;
    private Action updateAction;
    private final boolean onlyWhenScheduled;

    public UpdateAction(String applicationId, ApplicationInfo application, boolean onlyWhenScheduled, Preferences preferences) {
        // Runs before the fields are assigned; it only reads preferences and calls putValue, so
        // this order works.
        applyLabel(preferences);

        // Null preferences give the default label and no listener.
        if (null != preferences)
            preferences.addListener(new UpdateActionListener(this, preferences));

        this.applicationId = applicationId;
        this.application = application;
        this.onlyWhenScheduled = onlyWhenScheduled;
    }

    public void setNoUpdateAction(Action noUpdateAction) {
        this.noUpdateAction = noUpdateAction;
    }

    public void setUpdateAction(Action updateAction) {
        this.updateAction = updateAction;
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e) {
        try {
            final boolean isUpdateDue = UpdateScheduleRegistry.checkAndReset();
            if (!onlyWhenScheduled || isUpdateDue) {
                // Fetches the update descriptor for applicationId in the configured display mode,
                // which is GUI unless changed.
                final UpdateDescriptor updateDescriptor = UpdateChecker.getUpdateDescriptor(applicationId, displayMode);
                if (updateDescriptor != null) {

                    if (updateDescriptor.getPossibleUpdateEntry() != null) {
                        // Both follow-up actions are optional; a missing one makes that outcome do
                        // nothing.
                        if (null != updateAction)
                            updateAction.actionPerformed(e);
                    } else {
                        if (null != noUpdateAction)
                            noUpdateAction.actionPerformed(e);
                    }
                } else {
                    // A null descriptor is only logged to standard output and runs neither
                    // follow-up action.
                    System.out.println("UpdateDescriptor is null!");
                }
            }
        }
        // Failures of the update check are silently ignored
        catch (UnsatisfiedLinkError e1) {
        }
        catch (NoClassDefFoundError e1) {
        }
        catch (UserCanceledException  e1) {
        }
        catch(IOException e1){
        } catch (NullPointerException e1) {
        }
    }

    /**
     * Falls back to Check for Update when preferences are null or lack action.update.label, then
     * appends an ellipsis, so a stored label Update becomes Update...
     */
    void applyLabel(Preferences preferences) {
        String updateLabel = "Check for Update";
        if (null != preferences && preferences.contains("action.update.label"))
            updateLabel = (String) preferences.get("action.update.label");
        // putValue fires a property change, so buttons bound to this action pick up the new label.
        putValue(AbstractAction.NAME, updateLabel + "...");
    }
}
