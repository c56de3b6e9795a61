package com.daltevex.util.swing.wait;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

import org.jdesktop.swingx.JXBusyLabel;

/**
 * A pane with a centred busy animation that runs between start and stop, e.g. as a frame's wait
 * pane.
 */
public class WaitPane extends JPanel {
    private final JXBusyLabel busyLabel = new JXBusyLabel();

    /**
     * @param opaque whether the pane paints its background over what lies below
     */
    public WaitPane(boolean opaque) {
        super(new GridBagLayout());
        setOpaque(opaque);
        add(busyLabel);
    }

    public void start() {
        busyLabel.setBusy(true);
    }

    public void stop() {
        busyLabel.setBusy(false);
    }
}
