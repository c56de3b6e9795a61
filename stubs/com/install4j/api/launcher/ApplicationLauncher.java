// Stand-in for the install4j runtime's com.install4j.api.launcher.ApplicationLauncher, which no
// public registry serves. Only what the library calls is here. The system property
// "install4j.launcher.<id>" names the command line of the application with that id; it is split at
// white space, like Runtime.exec does.
package com.install4j.api.launcher;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Starts another application of the installation, such as the updater.
 */
public class ApplicationLauncher {

    private ApplicationLauncher() {
    }

    /**
     * Told about the launched application.
     */
    public interface Callback {
        /**
         * Asks the calling application to prepare for shutting down; this stand-in never asks.
         */
        void prepareShutdown();

        void exited(int exitValue);
    }

    /**
     * Starts the command that "install4j.launcher.<id>" names, with the arguments appended. When
     * blocking, waits for it to end; otherwise a daemon thread waits. Either way the exit value goes
     * to the callback, if there is one.
     *
     * @param arguments may be null for none.
     * @throws IOException when no command is set for the id or it cannot be started.
     */
    public static void launchApplication(String id, String[] arguments, boolean blocking, final Callback callback)
            throws IOException {
        final String property = "install4j.launcher." + id;
        final String commandLine = System.getProperty(property);
        if (commandLine == null)
            throw new IOException("System property " + property + " is not set");

        final List<String> command = new ArrayList<String>();
        for (StringTokenizer tokens = new StringTokenizer(commandLine); tokens.hasMoreTokens();)
            command.add(tokens.nextToken());
        if (arguments != null)
            command.addAll(Arrays.asList(arguments));
        final Process process = new ProcessBuilder(command).inheritIO().start();

        if (blocking) {
            try {
                exited(process, callback);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException("Interrupted while waiting for " + id);
            }
        } else {
            final Thread waiter = new Thread(new Runnable() {
                public void run() {
                    try {
                        exited(process, callback);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }, "ApplicationLauncher " + id);
            waiter.setDaemon(true);
            waiter.start();
        }
    }

    private static void exited(Process process, Callback callback) throws InterruptedException {
        final int exitValue = process.waitFor();
        if (callback != null)
            callback.exited(exitValue);
    }
}
