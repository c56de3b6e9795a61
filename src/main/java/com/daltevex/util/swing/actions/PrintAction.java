/*
 * Prints one component under the fixed label Print.... Each run wraps the component in a new
 * ComponentPrintable and shows the print dialog. It prints only if the user confirms, and any
 * PrinterException goes to the shared ErrorReporter. Unlike PageSetupAction, it shows no page
 * dialog and leaves double buffering unchanged.
 */
package com.daltevex.util.swing.actions;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;

import com.daltevex.util.debuglog.ErrorReporter;
import com.daltevex.util.swing.print.ComponentPrintable;

public class PrintAction extends AbstractAction {
    private Component component;

    public PrintAction(Component component) {
        super("Print...");
        this.component = component;
    }

    public void actionPerformed(ActionEvent e) {
        final PrinterJob job = PrinterJob.getPrinterJob();
        final ComponentPrintable componentPrintable = new ComponentPrintable(component);
        job.setPrintable(componentPrintable);

        if (job.printDialog()) {

            try {
                job.print();
            } catch(PrinterException exception) {
                ErrorReporter.getInstance().report(exception);
            }

        }
    }

}
