/*
 * Shows the debugging log: a read-only text area in a scroll pane, plus a column of Clear, Copy,
 * Save, optional Snooze and Close buttons. Each button is wired to a small listener class that
 * reads or changes this panel's package-private fields. append adds text, keeps the view at the
 * bottom and, when snoozing is allowed, shows the hidden owning frame unless the deadline set by
 * SnoozeLogListener is still in the future. The constructor also adds a window listener to the
 * frame, so closing the window hides it.
 */
package com.daltevex.util.debuglog;

import com.daltevex.layout.BorderConstraints;
import com.daltevex.layout.MarginConstraints;
import com.daltevex.layout.SimpleLayout;
import com.daltevex.layout.VerticalLayout;
import com.daltevex.ui.PaintablePanel;

import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows a debugging log.
 */
public class DebugLogPanel extends PaintablePanel {

    public DebugLogPanel(JFrame frame, boolean allowSnooze) {
        this.frame = frame;
        this.snoozeEnabled = allowSnooze;
        // The deadline starts at construction time, so the first append to a hidden frame shows it
        // at once.
        snoozeUntil = new Date();

        logArea = new JTextArea();
        logArea.setEditable(false);
        logArea.setTabSize(4);
        JScrollPane scrollPane = new JScrollPane(logArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        // Kept so append can move the view to the bottom after adding text.
        scrollBar = scrollPane.getVerticalScrollBar();

        JButton clearButton = new JButton("Clear");
        clearButton.setToolTipText("Clear debugging log.");
        clearButton.addActionListener(new ClearLogListener(this));
        JButton copyButton = new JButton("Copy");
        copyButton.setToolTipText("Copy debugging log to the clipboard.");
        copyButton.addActionListener(new CopyLogListener(this));
        JButton saveButton = new JButton("Save");
        saveButton.setToolTipText("Save debugging log to a file.");
        saveButton.addActionListener(new SaveLogListener(this, frame));
        JButton closeButton = new JButton("Close");
        closeButton.setToolTipText("Close debugging log window.");
        closeButton.addActionListener(new CloseLogListener(this, frame));
        JButton snoozeButton = new JButton("Snooze");
        snoozeButton.setToolTipText("Snooze debugging log window for 2 minutes.");
        snoozeButton.addActionListener(new SnoozeLogListener(this, frame));
        frame.addWindowListener(new LogWindowListener(this, frame));

        JPanel buttonVerticalPanel = new JPanel();
        buttonVerticalPanel.setLayout(new VerticalLayout());

        buttonVerticalPanel.add(new JPanel(), new BorderConstraints(4, 4, 4, 4));
        buttonVerticalPanel.add(clearButton, new MarginConstraints(4, 4, 4, 4));
        buttonVerticalPanel.add(copyButton, new MarginConstraints(4, 4, 4, 4));
        buttonVerticalPanel.add(saveButton, new MarginConstraints(4, 4, 4, 4));
        // The Snooze button and its listener are always created, but the button is only placed in
        // the column when snoozing is allowed.
        if (snoozeEnabled)
            buttonVerticalPanel.add(snoozeButton, new MarginConstraints(4, 4, 4, 4));
        buttonVerticalPanel.add(closeButton, new MarginConstraints(4, 4, 4, 4));

        setLayout(new SimpleLayout());
        add(scrollPane, new BorderConstraints());
        add(buttonVerticalPanel, new MarginConstraints());
        validate();
    }

    /**
     * Scrolls to the end after every append. The frame reappears only while hidden and once the
     * snooze time is reached.
     */
    public void append(String s) {
        logArea.append(s);
        scrollBar.setValue(scrollBar.getMaximum());
        // With snoozing off, append never shows the frame; it stays however the caller left it.
        if (snoozeEnabled) {
            if (!frame.isVisible()) {
                if (!new Date().before(snoozeUntil)) {
                    frame.show();
                }
            }
        }
    }

    /**
     * Set by SnoozeLogListener and read by append.
     */
    Date snoozeUntil;
    private boolean snoozeEnabled;
    /**
     * Read and written directly by the Clear, Copy and Save listeners.
     */
    JTextArea logArea;
    private JFrame frame;
    private JScrollBar scrollBar;

}
