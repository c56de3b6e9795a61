/*
 * Builds the demo on the event dispatch thread. start creates the application record and context,
 * sends uncaught exceptions to a debug log, and applies a stored licence and look and feel. It
 * then assembles the main frame with a centred title label, help, update checks and three
 * top-level menus. Menu titles come from the context's preferences, and a listener there refreshes
 * them. A one-shot Swing timer begins the splash fade-out, and ExportAction opens an export dialog
 * for the content panel.
 */
package com.daltevex.example;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.application.Version;
import com.daltevex.context.ApplicationContext;
import com.daltevex.context.PreferenceKeys;
import com.daltevex.context.preferences.Preferences;
import com.daltevex.util.debuglog.StackTraceLogger;
import com.daltevex.util.help.HelpAction;
import com.daltevex.util.license.RegisterAction;
import com.daltevex.util.rendering.AntialiasingAction;
import com.daltevex.util.rendering.RenderingHintsMenu;
import com.daltevex.util.swing.HintsTitledPanel;
import com.daltevex.util.swing.MainFrame;
import com.daltevex.util.swing.RenderingHintsLabel;
import com.daltevex.util.swing.RenderingHintsMenuBar;
import com.daltevex.util.swing.actions.AboutAction;
import com.daltevex.util.swing.actions.ExitAction;
import com.daltevex.util.swing.actions.LanguageAction;
import com.daltevex.util.swing.actions.PageSetupAction;
import com.daltevex.util.swing.actions.PrintAction;
import com.daltevex.util.swing.animation.FadeAnimation;
import com.daltevex.util.swing.export.ExportDialog;
import com.daltevex.util.swing.export.format.DpiImageExporter;
import com.daltevex.util.swing.export.format.Exporter;
import com.daltevex.util.swing.lookandfeel.LookAndFeelEntry;
import com.daltevex.util.update.LaunchUpdateAction;
import com.daltevex.util.update.UpToDateAction;
import com.daltevex.util.update.UpdateAction;
import com.daltevex.util.update.UpdateAvailableAction;

/**
 * A small application on the library: main frame with splash, a menu bar with the library's
 * actions, and an about box. Its resources and labels live in "example/" on the class path.
 */
public class ExampleApp {

    public static void main(String[] args) {
        // Everything start does touches Swing components, so it is queued on the event dispatch
        // thread rather than run on the main thread.
        SwingUtilities.invokeLater(ExampleApp::start);
    }

    static void start() {
        final ApplicationInfo application = new ApplicationInfo("Example", new Version("1.0", "1"));
        final ApplicationContext context = new ApplicationContext("example");
        final Preferences preferences = context.getPreferences();

        // Exceptions on any thread go to the debug log, which shows itself when text arrives.
        final StackTraceLogger logger = new StackTraceLogger(application.getName(), false, true);
        // Set before anything else is built, so a failure later in start, or in any thread without
        // its own handler, reaches the log instead of standard error.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> logger.handleException(e));

        // A stored licence is applied before the splash shows it.
        final RegisterAction registerAction = new RegisterAction(application);
        registerAction.setDataSource(context);
        registerAction.loadLicense(preferences);

        // The look and feel that ExitAction stored last time.
        final String lookAndFeel = (String) preferences.get("lookandfeel");
        // Null on a first run or when nothing was stored; then no entry is applied and the current
        // look and feel stays.
        if (lookAndFeel != null) {
            final LookAndFeelEntry entry = LookAndFeelEntry.findInstalled(lookAndFeel, false);
            if (entry != null)
                entry.actionPerformed(null);
        }

        final ExitAction exitAction = new ExitAction(context, preferences);
        final MainFrame frame = new MainFrame(application, context, new PreferenceKeys(), exitAction, true, false);
        // The action was made before the frame so the licence could load early; only now can it be
        // given its owner.
        registerAction.setOwnerFrame(frame);

        final HintsTitledPanel content = new HintsTitledPanel(application.getName(), frame.getHintsProvider());
        final RenderingHintsLabel label = new RenderingHintsLabel(frame.getHintsProvider());
        // With the values above the label reads "Example 1.0"; the build "1" is not shown.
        label.setText(application.getName() + " " + application.getVersion().getVersionString());
        label.setFont(label.getFont().deriveFont(Font.BOLD, 48f));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        // BorderLayout lets the centred label fill the container, so the text sits in the middle
        // of the panel.
        content.getContentContainer().setLayout(new BorderLayout());
        content.getContentContainer().add(label, BorderLayout.CENTER);
        frame.getContentPane().add(content, BorderLayout.CENTER);

        // The help set is looked up with this class's loader, which also serves it under exec:java.
        final ClassLoader loader = ExampleApp.class.getClassLoader();
        try {
            // The broker goes through a static setter on HelpAction, not onto the help action
            // created further down.
            HelpAction.setHelpBroker(new HelpSet(loader, HelpSet.findHelpSet(loader, "example/help/example.hs")).createHelpBroker());
        } catch (HelpSetException e) {
            // A help set that fails to load is only logged, and startup goes on without a broker
            // set here.
            logger.handleException(e);
        }
        final UpdateAction updateAction = new UpdateAction("example", application, false, preferences);
        updateAction.setNoUpdateAction(new UpToDateAction(frame));
        updateAction.setUpdateAction(new UpdateAvailableAction(frame, application, new LaunchUpdateAction("updater")));

        // The menus start without titles; the loop below sets them from the labels.
        final JMenu fileMenu = new JMenu();
        fileMenu.add(new ExportAction(content));
        fileMenu.add(new PrintAction(content));
        fileMenu.add(new PageSetupAction(content, preferences));
        fileMenu.addSeparator();
        fileMenu.add(exitAction);

        final JMenu viewMenu = new JMenu();
        final JMenu lookAndFeelMenu = new JMenu();
        for (LookAndFeelEntry entry : new LookAndFeelEntry[] {LookAndFeelEntry.metal, LookAndFeelEntry.ocean,
                LookAndFeelEntry.light, LookAndFeelEntry.daltevexDark, LookAndFeelEntry.kunstoff, LookAndFeelEntry.system}) {
            entry.setComponents(frame);
            lookAndFeelMenu.add(entry);
        }
        viewMenu.add(lookAndFeelMenu);
        viewMenu.add(new RenderingHintsMenu(frame.getHintsProvider()));
        viewMenu.add(new AntialiasingAction(frame.getHintsProvider(), preferences));
        viewMenu.addSeparator();
        // Fixed choices by language code "en" and "de"; their names are not labels and read the
        // same in every language.
        viewMenu.add(new LanguageAction("English", "en", context, preferences));
        viewMenu.add(new LanguageAction("Deutsch", "de", context, preferences));

        final JMenu helpMenu = new JMenu();
        helpMenu.add(new HelpAction("welcome", "action.help.label", preferences));
        helpMenu.add(registerAction);
        helpMenu.add(updateAction);
        helpMenu.addSeparator();
        helpMenu.add(new AboutAction(context, "about.jpg", application, frame.getRootPane()));

        // The menu titles follow the labels of the current language.
        final JMenu[] menus = {fileMenu, viewMenu, lookAndFeelMenu, helpMenu};
        // Keys pair with menus by index, so both arrays must keep the same order and length; a
        // missing label falls back to the key itself, e.g. "menu.file".
        final String[] keys = {"menu.file", "menu.view", "menu.lookandfeel", "menu.help"};
        for (int i = 0; i < menus.length; i++)
            menus[i].setText((String) preferences.get(keys[i], keys[i]));
        // Preferences tells listeners of every put, not just label changes, so all four titles are
        // reset on any change, including the label reload after a locale change.
        preferences.addListener(e -> {
            for (int i = 0; i < menus.length; i++)
                menus[i].setText((String) preferences.get(keys[i], keys[i]));
        });

        // The bar is filled only once every menu has its title, and validate then lays the frame
        // out again with the bar in place.
        final JMenuBar menuBar = new RenderingHintsMenuBar(frame.getHintsProvider());
        menuBar.add(fileMenu);
        menuBar.add(viewMenu);
        menuBar.add(helpMenu);
        frame.setJMenuBar(menuBar);
        frame.validate();

        // The splash fades out after two seconds.
        final Timer splashTimer = new Timer(2000, e -> new FadeAnimation(0, 1000L, frame.getSplashPanel()).start());
        // Without this the timer would fire every two seconds and restart the fade each time.
        splashTimer.setRepeats(false);
        splashTimer.start();
    }

    /**
     * Opens the export dialog for a component.
     */
    static class ExportAction extends AbstractAction {
        /**
         * Both the image source and, through its window ancestor, the dialog's owner.
         */
        private final Component component;

        ExportAction(Component component) {
            // Fixed in English, unlike the menu titles, which follow the preferences.
            super("Export...");
            this.component = component;
        }

        public void actionPerformed(ActionEvent e) {
            // A new dialog is built on each use, with DpiImageExporter as its only format;
            // getWindowAncestor gives null while the component is in no window.
            final ExportDialog dialog = new ExportDialog(SwingUtilities.getWindowAncestor(component), component, new Exporter[] {new DpiImageExporter()});
            dialog.pack();
            // Packed first so the final size is known when the dialog is centred over its owner.
            dialog.setLocationRelativeTo(dialog.getOwner());
            dialog.setVisible(true);
        }
    }
}
