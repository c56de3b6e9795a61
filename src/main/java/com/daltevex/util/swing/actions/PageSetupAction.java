/*
 * Prints one component after the user picks a page format and a printer. The label comes from
 * action.print.label plus an ellipsis and is kept current by a PageSetupActionListener. The action
 * also gets a menu-shortcut+P accelerator and a P mnemonic. It is enabled only while a component
 * is set and print access is allowed. A run turns off double buffering, wraps the component in a
 * ComponentPrinter, shows the page dialog starting from landscape DefaultPaper and then the print
 * dialog, and turns double buffering back on.
 */
package com.daltevex.util.swing.actions;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.RepaintManager;

import com.daltevex.context.preferences.Preferences;
import com.daltevex.util.debuglog.ErrorReporter;
import com.daltevex.util.swing.print.ComponentPrinter;
import com.daltevex.util.swing.print.DefaultPaper;

public class PageSetupAction extends AbstractAction {
    private Component component;

    public PageSetupAction(Preferences settings) {
        this(null, settings);
    }

    public PageSetupAction(Component component) {
        this(component, null);
    }

    public PageSetupAction(Component component, Preferences settings) {
        updateName(settings);
        if (settings != null) {
            settings.addListener( new PageSetupActionListener(this, settings));
        }

        // The component must be assigned before updateEnabled runs; otherwise that check sees null
        // and disables the action.
        this.component = component;
        updateEnabled();
        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        putValue(Action.MNEMONIC_KEY, new Integer('P'));
    }

    public void actionPerformed(ActionEvent e) {
        PrinterJob job = PrinterJob.getPrinterJob();
        ComponentPrinter componentPrintable = new ComponentPrinter(component, false);

        disableDoubleBuffering(component);
        job.setPrintable(componentPrintable);

        PageFormat defaultPageFormat = job.defaultPage();
        defaultPageFormat.setOrientation(PageFormat.LANDSCAPE);
        defaultPageFormat.setPaper(new DefaultPaper());
        PageFormat pageFormat = job.pageDialog(defaultPageFormat);
        // PageFormat equality is identity, and pageDialog returns the passed object only when
        // cancelled, so the chosen format is applied only after the user confirms the page dialog.
        if (!pageFormat.equals(defaultPageFormat)) {
            job.setPrintable(componentPrintable, pageFormat);
        } else {
            job.setPrintable(componentPrintable);
        }

        if (job.printDialog()) {

            try {
                job.print();
            } catch(PrinterException exception) {
                ErrorReporter.getInstance().report(exception);
            }

        }
        enableDoubleBuffering(component);
    }

    public void setComponent(Component component) {
        this.component = component;
        updateEnabled();
    }

    private void updateEnabled() {
        boolean isPrintable = (component != null);

        try {
            SecurityManager sm = System.getSecurityManager();
            // A security manager that denies print access throws here, and the catch disables the
            // action; with no manager only the null-component test decides.
            if (sm != null) sm.checkPrintJobAccess();
            setEnabled(isPrintable);
        }
        catch (Exception e) {
            setEnabled(false);
        }
    }

    void updateName(Preferences settings) {
        String name = "Print...";
        if (settings != null && settings.contains("action.print.label")) {
            name = (String)settings.get("action.print.label")+"...";
        }
        putValue(Action.NAME, name);
    }


    /**
     * This switches the shared RepaintManager, so the change affects every component that manager
     * serves, not just c.
     */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

}
