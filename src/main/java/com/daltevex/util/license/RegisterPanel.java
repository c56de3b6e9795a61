/*
 * Swing panel that collects a user name and license key for registration and exposes its OK and
 * Cancel buttons for callers to wire. The constructor builds the component tree, then applies
 * display texts from the given preferences. It also registers a listener that reapplies those
 * texts on every preferences change, so the labels follow later changes to those keys.
 */
package com.daltevex.util.license;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;
import com.daltevex.context.preferences.Preferences;

/**
 * The registration panel.
 */
public class RegisterPanel extends JPanel {

    /**
     * initComponents must come first, because every component field stays null until it runs and
     * adding contentPanel or applying resources earlier would fail. Each panel built adds its own
     * listener to the given preferences.
     */
    public RegisterPanel(Preferences resources) {
        super(new BorderLayout());

        initComponents();

        add(contentPanel, BorderLayout.CENTER);

        resources.addListener(new PanelRefreshListener(this, resources));

        applyResources(resources);
    }

    public JButton getOkButton() {
        return okButton;
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    public String getUserName() {
        return userNameField.getText();
    }

    public String getLicenseKey() {
        return keyField.getText();
    }

    /**
     * Overwrites the placeholder texts set by initComponents. Each text falls back to an English
     * default, and field labels gain a colon, so User name becomes User name:.
     */
    final void applyResources(Preferences resources) {
        okButton.setText((String) resources.get("action.register.ok.label", "Ok"));
        cancelButton.setText((String) resources.get("action.register.cancel.label", "Cancel"));

        userNameLabel.setText((String) resources.get("action.register.username.label", "User name") + ":");
        keyLabel.setText((String) resources.get("action.register.key.label", "License key") + ":");

        dataPanel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(),
                (String) resources.get("action.register.panel.title", "License data")
        ));

        messageLabel.setText((String) resources.get("action.register.message",
                "To obtain an evaluation license or purchase a commercial license, " +
                        "please visit http://www.licensing.example/"));
        noteLabel.setText((String) resources.get("action.register.note.label",
                "Please make sure to enter both the user name and the license key exactly as communicated."));
    }

    /**
     * Initializes the different components.
     */
    private void initComponents() {
        contentPanel = new JPanel();
        // The content grid has four rows and one column: the message label in row 0, the data
        // panel in row 1, a spacer in row 2 and the button strip in row 3.
        contentPanel.setLayout(new GridLayoutManager(4, 1, new Insets(5, 5, 5, 5), -1, -1));
        JPanel panel1 = new JPanel();
        panel1.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
        contentPanel.add(panel1, new GridConstraints(3, 0, 1, 1, 0, 3, 3, 0, null, null, null, 0, false));
        JPanel panel2 = new JPanel();
        // The button strip has three columns: a spacer in column 0, then OK in column 1 and Cancel
        // in column 2.
        panel2.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1));
        panel1.add(panel2, new GridConstraints(0, 0, 1, 1, 0, 3, 3, 3, null, null, null, 0, false));
        panel2.add(new Spacer(), new GridConstraints(0, 0, 1, 1, 0, 1, 4, 1, null, null, null, 0, false));
        cancelButton = new JButton();
        cancelButton.setText("Cancel");
        panel2.add(cancelButton, new GridConstraints(0, 2, 1, 1, 0, 1, 3, 0, null, null, null, 0, false));
        okButton = new JButton();
        okButton.setSelected(false);
        okButton.setText("Ok");
        panel2.add(okButton, new GridConstraints(0, 1, 1, 1, 0, 1, 3, 0, null, null, null, 0, false));
        final Spacer spacer = new Spacer();
        contentPanel.add(spacer, new GridConstraints(2, 0, 1, 1, 0, 2, 1, 4, null, null, null, 0, false));
        dataPanel = new JPanel();
        // The data grid has three rows and two columns: the name label and field in row 0, the key
        // label and field in row 1, and the note label spanning both columns in row 2.
        dataPanel.setLayout(new GridLayoutManager(3, 2, new Insets(5, 5, 5, 5), -1, -1));
        contentPanel.add(dataPanel, new GridConstraints(1, 0, 1, 1, 0, 3, 3, 3, null, null, null, 0, false));
        dataPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "License data"));
        keyLabel = new JLabel();
        keyLabel.setText("License key:");
        dataPanel.add(keyLabel, new GridConstraints(1, 0, 1, 1, 8, 0, 0, 0, null, null, null, 0, false));
        userNameLabel = new JLabel();
        userNameLabel.setText("User name:");
        dataPanel.add(userNameLabel, new GridConstraints(0, 0, 1, 1, 8, 0, 0, 0, null, null, null, 0, false));
        userNameField = new JTextField();
        dataPanel.add(userNameField, new GridConstraints(0, 1, 1, 1, 8, 1, 4, 0, null, new Dimension(150, -1), null, 0, false));
        keyField = new JTextField();
        // Sets the key field's preferred width in character columns.
        keyField.setColumns(35);
        dataPanel.add(keyField, new GridConstraints(1, 1, 1, 1, 8, 1, 4, 0, null, new Dimension(150, -1), null, 0, false));
        noteLabel = new JLabel();
        noteLabel.setText("Please make sure to enter both the user name and the license key exactly as communicated.");
        dataPanel.add(noteLabel, new GridConstraints(2, 0, 1, 2, 8, 0, 0, 0, null, null, null, 0, false));
        messageLabel = new JLabel();
        messageLabel.setText("To get your evaluation key or purchase a commercial license, please visit http://www.licensing.example/");
        contentPanel.add(messageLabel, new GridConstraints(0, 0, 1, 1, 8, 0, 0, 0, null, null, null, 0, false));
    }

    /**
     * Component references assigned only by initComponents; the getters and applyResources depend
     * on them being set.
     */
    private JPanel contentPanel;
    private JButton okButton;
    private JButton cancelButton;
    private JTextField keyField;
    private JTextField userNameField;
    private JLabel messageLabel;
    private JPanel dataPanel;
    private JLabel userNameLabel;
    private JLabel noteLabel;

    private JLabel keyLabel;

}
