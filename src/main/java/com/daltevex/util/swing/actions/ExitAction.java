/*
 * Closes the application from a menu. When it has both a context and a frame, it first stores the
 * look and feel and the frame's position and size in preferences and saves them. It then disposes
 * the frame and calls System.exit(0) unless setExitCode switched the mode. With preferences, an
 * ExitActionListener keeps the label current; without them the label stays Exit. setFrame can
 * supply the frame later.
 */
package com.daltevex.util.swing.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import com.daltevex.context.ApplicationContext;
import com.daltevex.context.preferences.Preferences;
import com.daltevex.util.swing.lookandfeel.LookAndFeelEntry;

public class ExitAction extends AbstractAction {
    protected JFrame frame;
	private final ApplicationContext context;
    private int exitCode;

    public ExitAction() {
        this(null);
    }

    public ExitAction(Preferences settings) {
        this(null, null, settings);
    }

    public ExitAction(ApplicationContext context, Preferences settings) {
        this(null, context, settings);
    }

    public ExitAction(JFrame frame, ApplicationContext context, Preferences settings) {

        this.frame = frame;
		this.context = context;

        // exitCode holds a WindowConstants close mode, not a process status; only EXIT_ON_CLOSE
        // leads to System.exit, so DISPOSE_ON_CLOSE just closes the frame.
        exitCode = WindowConstants.EXIT_ON_CLOSE;

        if (settings != null) {
            updateName(settings);
            settings.addListener( new ExitActionListener(this, settings));
        } else {
            putValue(Action.NAME, "Exit");
        }
        putValue(Action.MNEMONIC_KEY, new Integer('x'));
    }

    public void actionPerformed(ActionEvent e) {

		if (context != null && frame != null) {
			final Preferences settings = context.getPreferences();
			settings.put("lookandfeel", LookAndFeelEntry.getCurrentName());
			settings.put("mainFrame.x", frame.getX());
			settings.put("mainFrame.y",  frame.getY());
			settings.put("mainFrame.width", frame.getWidth());
			settings.put("mainFrame.height", frame.getHeight());
			settings.put("mainFrame.saved", Boolean.TRUE);

			context.savePreferences();
		}

        if (frame != null) {
            try {
                frame.dispose();
            } catch (RuntimeException exc) {
                exc.printStackTrace();
            }
        }

        if (exitCode == WindowConstants.EXIT_ON_CLOSE) {
            System.exit(0);
        }
    }

    public void setExitCode(int exitCode) {
        this.exitCode = exitCode;
    }

    public void setFrame(JFrame frame) {
        this.frame = frame;
    }

    void updateName(Preferences settings) {
        final String name = settings.contains("action.exit.label")?(String)settings.get("action.exit.label"):"Exit";
        putValue(Action.NAME, name);
    }

}
