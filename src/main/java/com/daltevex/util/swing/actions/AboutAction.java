/*
 * Gives the application an About menu entry. The constructor builds the label from preferences and
 * registers an AboutSettingsListener, so the label is rebuilt on every preference change. It also
 * sets the optional About16.gif icon and the A mnemonic. Each run creates a fresh AboutPanel, adds
 * it to the root pane's popup layer, and positions it through PopupManager. It then attaches an
 * AboutFadeListener, which starts a FadeAnimation on that panel when its OK listener fires.
 */
package com.daltevex.util.swing.actions;

import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

import com.daltevex.application.ApplicationInfo;
import com.daltevex.popup.PopupManager;
import com.daltevex.context.ApplicationContext;
import com.daltevex.context.preferences.Preferences;
import com.daltevex.util.swing.about.AboutPanel;

public class AboutAction extends AbstractAction {

    private ApplicationContext context;
    private String title;
    private ApplicationInfo application;
    private final JRootPane rootPane;

    public AboutAction(ApplicationContext context, String title, ApplicationInfo application, JRootPane rootPane){

        this.rootPane = rootPane;
        this.context = context;
        this.title = title;
        this.application = application;

        Preferences settings = context.getPreferences();

        updateName(settings);
        if (settings != null) {
            settings.addListener(new AboutSettingsListener(this, settings));
        }

        URL icon16 = context.getResource("About16.gif");
        if (icon16 != null) {
            putValue(Action.SMALL_ICON, new ImageIcon(icon16));
        }
        putValue(Action.MNEMONIC_KEY, new Integer('A'));
    }


    public void actionPerformed(ActionEvent e) {
        AboutPanel panel =  new AboutPanel(context, title, application);

        rootPane.getLayeredPane().add(panel, JLayeredPane.POPUP_LAYER, 0);
        PopupManager.place(rootPane.getLayeredPane(), panel);

        panel.addOkListener(new AboutFadeListener(this, panel));
    }

    /**
     * The label is a prefix, then the application name, then an ellipsis. The prefix is About when
     * preferences are null or lack action.about.label, so an application named Editor gets About
     * Editor...
     */
    final void updateName(Preferences settings) {
        String name = "About "+application.getName()+"...";
        if (settings != null && settings.contains("action.about.label")) {
            name = (String)settings.get("action.about.label")+" "+application.getName()+"...";
        }
        putValue(Action.NAME, name);
    }

}
