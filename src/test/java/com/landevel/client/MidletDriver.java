package com.landevel.client;

import com.landevel.client.framework.Game;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Starts a MIDlet in MicroEmulator's headless device inside the test JVM (one MIDlet per JVM) and
 * plays it with device key codes.
 */
public final class MidletDriver {
    public static final int LEFT = -3, RIGHT = -4, UP = -1, DOWN = -2, SELECT = -5;

    public static void start(final String midletClass) {
        Thread t = new Thread(new Runnable() {
            public void run() {
                org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory",
                        "--device", "org/microemu/device/device480.xml", midletClass });
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** The top panel of the view stack, or null while there is none. */
    public static Object top() {
        try {
            return Game.getViewManager().topControl();
        } catch (RuntimeException notYetStarted) {
            return null;
        }
    }

    /** Waits until the top panel is of the given class; fails with what is on top instead. */
    public static void waitForTop(Class panel, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (panel.isInstance(top())) {
                return;
            }
            Thread.sleep(50);
        }
        Object top = top();
        throw new AssertionError("expected " + panel.getName() + " on top, found "
                + (top == null ? null : top.getClass().getName()));
    }

    /** Presses and releases a key, then gives the game loop time to take it. */
    public static void press(int keyCode) throws InterruptedException {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.keyPressed(keyCode);
        Thread.sleep(150);
        display.keyReleased(keyCode);
        Thread.sleep(300);
    }

    /** Types lower-case letters, '.' and '@' into the focused text box by multi-tap on the digit keys. */
    public static void type(String text) throws InterruptedException {
        String[] keys = { "", ".@", "abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz" };
        int last = -1;
        for (int i = 0; i < text.length(); i++) {
            int key = 1;
            while (keys[key].indexOf(text.charAt(i)) == -1) {
                key++;
            }
            if (key == last) {
                Thread.sleep(1100);
            }
            for (int n = 0; n <= keys[key].indexOf(text.charAt(i)); n++) {
                press('0' + key);
            }
            last = key;
        }
        Thread.sleep(1100);
    }
}
