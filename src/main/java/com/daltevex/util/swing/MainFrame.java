/*
 * Builds the application's main window: it restores or resets its bounds from preferences, gives
 * itself to the exit action, sets the window and dock icon, and can overlay a splash panel in the
 * layered pane. Closing goes through a window adapter so the exit action decides what happens. A
 * rendering hints store created at the end of the constructor supplies the hints applied in
 * paintComponents and has a RepaintListener for this frame registered with it. The title is
 * rebuilt from the application name, the file name and the modified flag whenever the file or name
 * changes.
 */
package com.daltevex.util.swing;

import com.apple.eawt.Application;
import com.daltevex.application.ApplicationInfo;
import com.daltevex.popup.PopupManager;
import com.daltevex.context.ApplicationContext;
import com.daltevex.context.PreferenceKeys;
import com.daltevex.context.preferences.Preferences;
import com.daltevex.util.rendering.DefaultRenderingHintsStore;
import com.daltevex.util.rendering.RepaintListener;
import com.daltevex.util.rendering.RenderingHintsStore;
import com.daltevex.util.rendering.RenderingListener;
import com.daltevex.util.swing.actions.ExitAction;
import com.daltevex.util.swing.wait.WaitPane;
import com.daltevex.util.swing.about.SplashPanel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.io.File;
import java.net.URL;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;

public class MainFrame extends JFrame {
    private RenderingHintsStore hintsProvider;
    private ApplicationInfo application;
    /**
     * Package-visible so the window adapter can run it when the window is closing.
     */
    Action closeAction;
    /**
     * Keeps a strong reference to the listener registered with the hints store for as long as the
     * frame exists.
     */
    private RenderingListener hintsListener;
    private WaitPane waitPane;
    private File file;
    private String fileName;
    private boolean modified = false;
    private Translucent splashPanel;

    public MainFrame(ApplicationInfo application, ApplicationContext context, PreferenceKeys keys, ExitAction exitAction, final boolean showSplash, final boolean resetBounds) {
        closeAction = exitAction;
        this.application = application;
        Preferences preferences = context.getPreferences();

        // Set title
        updateTitle();

        // Exit action needs handle to main window
        exitAction.setFrame(this);

        // Reset window bounds
        if (resetBounds || !(Boolean)preferences.get(keys.getSavedKey(), Boolean.FALSE)) {
            // Defaults are written back whenever bounds are reset or were never saved, so the
            // width and height read next always have a value.
            preferences.put(keys.getWidthKey(), keys.getDefaultWidth());
            preferences.put(keys.getHeightKey(), keys.getDefaultHeight());
        }

        // Window size
        int width = (Integer)preferences.get(keys.getWidthKey());
        int height = (Integer)preferences.get(keys.getHeightKey());

        // Main window
        if (resetBounds || !(Boolean)preferences.get(keys.getSavedKey(), Boolean.FALSE)){
            // Reset or unsaved bounds get the default size and a platform-chosen location; where
            // setLocationByPlatform is missing, the NoSuchMethodError fallback centers the window
            // on screen.
            setSize(width, height);
            try {
                setLocationByPlatform(true);
            } catch (NoSuchMethodError e) {
                setLocationRelativeTo(null);
            }
        }
        else {
            // A missing coordinate defaults to -1, and any negative coordinate falls through to
            // platform placement below.
            int x = (Integer)preferences.get(keys.getXKey(), -1);
            int y = (Integer)preferences.get(keys.getYKey(), -1);

            if (x >= 0 && y >= 0) {

                // Screen sizes
                Rectangle screen = new Rectangle();
                // The union of every screen's bounds, measured from the origin, is the area the
                // window has to fit in.
                GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
                for (int i = 0; i < devices.length; i++)
                    screen = screen.union(devices[i].getDefaultConfiguration().getBounds());

                // Size must fit
                if (width > (int)screen.getWidth())
                    width = screen.width;
                if (height > (int)screen.getHeight())
                    height = screen.height;

                // Move to fit
                int dx = screen.width - (x + width);
                if (dx < 0)
                    x += dx;
                int dy = screen.height - (y + height);
                if (dy < 0)
                    y += dy;

                // Set positions that fit
                if (x < 0)
                    x = 0;
                // After the overhang shift, both coordinates are clamped at zero so the top-left
                // corner stays on screen.
                if (y < 0)
                    y = 0;
                setBounds(x, y, width, height);
            }
            else {
                setSize(width, height);
                try {
                    setLocationByPlatform(true);
                } catch (NoSuchMethodError e) {
                    setLocationRelativeTo(null);
                }
            }
        }
        // Closing does nothing on its own; the adapter added next runs the close action, or
        // disposes the window when there is none.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(windowListener);

        // Without the icon resource, both the dock icon and the window icon keep their defaults.
        URL iconURL = context.getResource("icon32x32.gif");
        if (iconURL != null) {
            Image image = (new ImageIcon(iconURL)).getImage();
            try {
                // The com.apple.eawt dock icon call fails where that library is absent; link
                // errors and runtime exceptions are swallowed so the window icon is still set.
                Application.getApplication().setDockIconImage(image);
            } catch (UnsatisfiedLinkError e) {
            } catch (NoClassDefFoundError e) {}
            catch(RuntimeException e){
            }
            setIconImage(image);
        }

        setVisible(true);

        if (showSplash) {
            splashPanel = new SplashPanel(context, "splash.jpg", application, true);
            // The splash goes into the popup layer at index 0, above the content, and is then
            // registered with PopupManager.
            getLayeredPane().add(splashPanel.getComponent(), JLayeredPane.POPUP_LAYER, 0);
            PopupManager.install(getLayeredPane(), splashPanel.getComponent());
        }

        // The rendering engine
        hintsProvider = new DefaultRenderingHintsStore();
        // The frame is already visible at this point, so paintComponents can run before the store
        // exists and must check it for null.
        hintsListener = new RepaintListener(this, 500L);
        hintsProvider.addListener(hintsListener);
    }

    @Override
    public void paintComponents(final Graphics g) {
        final Graphics2D g2 = (Graphics2D) g;
        // Null during the first paints, because the constructor shows the frame before creating
        // the store.
        if (hintsProvider!=null)
            g2.setRenderingHints(hintsProvider.getHints());
        super.paintComponents(g);
    }

    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor registers it.
     */
    private WindowAdapter windowListener = new MainFrameWindowAdapter(this);

    public RenderingHintsStore getHintsProvider() {
        return hintsProvider;
    }

    public void setFileName(String fileName) {
        // Compared by reference, so an equal but distinct string still refreshes the title; a name
        // set here replaces any file.
        if (this.fileName != fileName) {
            this.fileName = fileName;
            file = null;
            updateTitle();
        }
    }

    public void setFile(File file) {
        // Only the file's name, not its path, is shown; null clears both the file and the name.
        if (this.file != file) {
            this.file = file;
            if (file != null) {
                fileName = file.getName();
            }
            else {
                fileName = null;
            }
            updateTitle();
        }
    }

    /**
     * Update the document name in the title bar
     */
    private void updateTitle() {
        // The constructor assigns application before calling this. For an application named Editor
        // with file notes.txt and modified set, the title reads Editor - notes.txt*.
        if (application != null) {
            String title = application.getName();
            if (fileName != null) {
                title += " - " + fileName;
                if (modified) {
                    title += "*";
                }
            }
            setTitle(title);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        System.gc();
        // Stops the wait pane, if one is set, when the frame is finalized.
        if (waitPane != null) {
            waitPane.stop();
        }
        super.finalize();
    }

    /**
     * Null unless the frame was constructed with showSplash set.
     */
    public Translucent getSplashPanel() {
        return splashPanel;
    }

    private Component contentComponent = null;
    private Component focusComponent = null;
    private boolean maximized = false;
    private Cursor savedCursor = null;
    private boolean locked = false;
    private boolean disposed = false;
}
