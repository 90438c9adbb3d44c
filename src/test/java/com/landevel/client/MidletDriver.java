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

    public static void start(String midletClass) {
        start(midletClass, "memory");
    }

    /** rms "file" keeps the record stores under user.home/.microemulator (suite-null). */
    public static void start(final String midletClass, final String rms) {
        Thread t = new Thread(new Runnable() {
            public void run() {
                org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", "--rms", rms,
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

    // --- backgammon single-player games ---

    /** The right soft key (the game's menu key). */
    public static final int SOFT_RIGHT = -7;

    /** From a first start: "Continue" on the trial nag, then OK on the quick-game form, until the board shows. */
    public static void passNagAndStartQuickGame() throws InterruptedException {
        passNag();
        press(SELECT);
        waitForTop(com.landevel.client.backgammon.view.panels.BackgammonPanel.class, 5000);
    }

    /**
     * Test setup while the opening roll runs: the game's board is set to one of its layouts and
     * its dice to a fixed seed, so the game plays the same way each time.
     */
    public static void setBoard(int layout, int seed) {
        com.landevel.client.backgammon.model.BackgammonGame game =
                (com.landevel.client.backgammon.model.BackgammonGame) Game.getGameModel().getGame();
        game.clearPoint(layout);
        game.setSeed(seed);
    }

    /** Presses select (pick, move, end turn) until the result panel is on top. */
    public static void playToResult(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!(top() instanceof com.landevel.client.framework.mc1framework.view.panels.GameResultPanel)) {
            if (System.currentTimeMillis() > end) {
                waitForTop(com.landevel.client.framework.mc1framework.view.panels.GameResultPanel.class, 0);
            }
            press(SELECT);
        }
    }

    /** From a first start: "Continue" on the trial nag, until the quick-game form shows. */
    public static void passNag() throws InterruptedException {
        waitForTop(com.landevel.client.framework.view.panels.RegistrationNagPanel.class, 20000);
        press(RIGHT);
        press(SELECT);
        waitForTop(com.landevel.client.backgammon.view.panels.GameCreationPanel.class, 5000);
    }

    /** From a first start: a quick game, then the in-game menu's "Main Menu", confirmed. */
    public static void goToMainMenu() throws InterruptedException {
        passNagAndStartQuickGame();
        leaveGameForMainMenu();
    }

    /** From the board: the in-game menu's "Main Menu", confirmed. */
    public static void leaveGameForMainMenu() throws InterruptedException {
        press(SOFT_RIGHT);
        press(DOWN);
        press(DOWN);
        press(DOWN);
        press(SELECT);
        press(SELECT);
        waitForTop(com.landevel.client.framework.mc1framework.view.panels.MainMenuPanel.class, 5000);
    }

    /** Waits until the local seat's turn begins (turn state 2, before its dice roll). */
    public static void waitForOwnTurn(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            com.landevel.client.backgammon.model.BackgammonGame game =
                    (com.landevel.client.backgammon.model.BackgammonGame) Game.getGameModel().getGame();
            if (game != null && game.getGameState() == 4 && game.getEndPoint() == 2
                    && ((com.landevel.client.framework.mc1framework.model.GameModel) Game.getGameModel()).getPot()
                            == game.getCurrentPlayer()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not the local seat's turn");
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
