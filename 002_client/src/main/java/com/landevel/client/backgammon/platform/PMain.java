/*
 * Starts the backgammon client as a MIDlet. The first startApp call gets the Display, reads a
 * locale-specific text file into Game.texts, and hands the display, the MIDlet and a new
 * BackgammonController to MrdPlatform. Later startApp calls only clear the shared Game instance's
 * stopRequested flag, which pauseApp sets. destroyApp ends the MIDlet through notifyDestroyed.
 */
package com.landevel.client.backgammon.platform;

import com.landevel.client.backgammon.controller.BackgammonController;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.platform.MrdPlatform;
import com.landevel.client.framework.tools.StringMap;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Platform specific MIDlet class.
 */
public class PMain extends MIDlet {
    /**
     * Stays null until the first startApp, so it also records whether the resources have been
     * loaded yet.
     */
    private Display display;

    public PMain() {
    }

    @Override
    protected void destroyApp(final boolean unconditional) throws MIDletStateChangeException {
        this.exitApp();
    }

    public final void exitApp() {
        this.notifyDestroyed();
    }

    protected final void loadResources() {
        // load text
        InputStream iStrm = null;
        InputStreamReader reader = null;
        // The buffer has a fixed size, so any text past 20000 chars is never read.
        char[] buf = new char[20000];
        int len = 0;
        try {
            String locale = System.getProperty("microedition.locale");
            // try load specific locale texts
            iStrm = this.getClass().getResourceAsStream("/Resources/Texts_" + locale + ".txt");

            // get base en locale texts
            if (iStrm == null) {
                iStrm = this.getClass().getResourceAsStream("/Resources/Texts_en-US.txt");
            }

            // read
            reader = new InputStreamReader(iStrm, "UTF-8");
            int n;
            // read can return fewer chars than asked for, so the loop keeps advancing len until
            // the buffer is full or read returns -1 at end of stream.
            while (len < buf.length && (n = reader.read(buf, len, buf.length - len)) > 0) {
                len += n;
            }
        } catch (Exception e) {
            // On failure, whatever was read so far stays in buf and len, so Game.texts is still
            // built, possibly from partial or empty text.
            System.out.println(e);
        } finally {
            try {
                // Closing the reader also closes the stream under it, so the stream is closed
                // directly only when the reader was never created.
                if (reader != null) {
                    reader.close();
                } else if (iStrm != null) {
                    iStrm.close();
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        }

        StringBuffer texts = new StringBuffer();
        texts.append(buf, 0, len);
        System.out.println(texts.toString());
        Game.texts = new StringMap(texts.toString(), '\n', '=');

        // loading game controller
        new MrdPlatform(this.display, this, new BackgammonController(), 0);
    }

    @Override
    protected void pauseApp() {
        Game.getInstance().stopRequested = true;
    }

    @Override
    protected void startApp() throws MIDletStateChangeException {
        // On first start everything is loaded; a later start after pauseApp only lets the game run
        // again.
        if (this.display == null) {
            this.display = Display.getDisplay(this);
            this.loadResources();
        } else {
            Game.getInstance().stopRequested = false;
        }
    }

}
