/*
 * Swing action that drives license registration. Invoking it opens a modal dialog on the event
 * dispatch thread, and the dialog's OK handler calls back into submitRegistration to check the
 * input. Valid licenses are installed into the application through createLicense and saved under
 * the preference keys username and licensekey. setDataSource must run before the action is
 * invoked, because the dialog, the messages and the submission all read resources and dataSource.
 */
package com.daltevex.util.license;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.license.License;
import com.daltevex.license.LicenseStatus;
import com.daltevex.license.StandardLicense;
import com.daltevex.context.ApplicationContext;
import com.daltevex.context.preferences.ChangeListener;
import com.daltevex.context.preferences.Preferences;

public final class RegisterAction extends AbstractAction {

    /**
     * Preferences of the current data source, also used to look up display texts; null until
     * setDataSource runs.
     */
    Preferences resources;
    JFrame ownerFrame;

    private final ChangeListener listener = new LicenseChangeListener(this);

    private final ApplicationInfo application;

	private ApplicationContext dataSource;

	public RegisterAction(ApplicationInfo application) {
        this.application = application;
    }

    public void setOwnerFrame(JFrame frame) {
        ownerFrame = frame;
    }

    /**
     * dataSource must be non-null. Detaching from the previous preferences first means change
     * events from the old source stop renaming this action.
     */
    public void setDataSource(ApplicationContext dataSource) {
        this.dataSource = dataSource;
        if (resources != null) {
            resources.removeListener(listener);
        }

        resources = dataSource.getPreferences();
        if (resources != null) {
            resources.addListener(listener);
        }

        updateTitle(resources);
    }

    private void applyLicense(License license) {
        application.setLicense(license);
    }

    /**
     * The dialog task runs directly on the EDT, or otherwise through invokeAndWait, so in both
     * cases the caller returns only after the modal dialog closes; an interrupt or a task
     * exception is printed and the call simply returns.
     */
    public final void actionPerformed(ActionEvent event) {
        Runnable action = new RegisterDialogTask(this);
        if (SwingUtilities.isEventDispatchThread()) {
            action.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(action);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from the OK button. For a valid license, createLicense has already installed it
     * before the name and key are saved and the dialog is disposed; any other status keeps the
     * dialog open and shows a matching message.
     */
    void submitRegistration(RegisterPanel panel, JDialog dialog) {
        License license = createLicense(panel.getUserName(), panel.getLicenseKey());
        LicenseStatus status = license.getStatus();
        if (status == LicenseStatus.VALID) {
            Preferences prefs = dataSource.getPreferences();
            prefs.put("username", panel.getUserName());
            prefs.put("licensekey", panel.getLicenseKey());
            dataSource.savePreferences();

            dialog.dispose();
        } else if (status == LicenseStatus.EMPTY_KEY) {
            JOptionPane.showMessageDialog(panel, resources.get("action.register.empty.key", "The key is empty"));
        } else if (status == LicenseStatus.EMPTY_USERNAME) {
            JOptionPane.showMessageDialog(panel, resources.get("action.register.empty.username", "The username is empty"));
        } else if (status == LicenseStatus.INVALID_KEY) {
            JOptionPane.showMessageDialog(panel, resources.get("action.register.invalid.key", "The key is invalid"));
        } else if (status == LicenseStatus.INVALID_LENGTH) {
            JOptionPane.showMessageDialog(panel, resources.get("action.register.invalid.length", "The length of the key is invalid"));
        } else if (status == LicenseStatus.EXPIRED) {
            showExpiredMessage(panel);
        } else {
            JOptionPane.showMessageDialog(panel, resources.get("action.register.unknown.error", "Unknown error"));
        }
    }

    public void showExpiredMessage(Component parent) {
        Runnable action = new ExpiredMessageTask(this, parent);
        if (SwingUtilities.isEventDispatchThread()) {
            action.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(action);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Installs the license into the application only when its status is VALID; other licenses are
     * returned for their status and never applied.
     */
    public License createLicense(String userName, String licenseKey) {
        License license = new StandardLicense(application, userName, licenseKey);
        if (license.getStatus() == LicenseStatus.VALID) {
            applyLicense(license);
        }
        return license;
    }

    /**
     * The name is the label plus an ellipsis; for example, the default Register becomes
     * Register.... Without resources, the default is used.
     */
    void updateTitle(Preferences resources) {
        String title = "Register";
        if (resources != null) {
            title = (String) resources.get("action.register.label", title);
        }
        putValue(Action.NAME, title + "...");
    }

    /**
     * Re-evaluating the stored credentials also installs them when they are still valid.
     */
    public License loadLicense(Preferences prefs) {
        return createLicense((String) prefs.get("username"), (String) prefs.get("licensekey"));
    }

    public License validateLicense(String name, String code) {
    	return createLicense(name, code);
    }
}
