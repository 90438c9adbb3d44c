// STAND-IN for the games' launcher: not the real launcher, which cannot be had. The games read the
// launcher's settings from the shared settings record (store "com.landevel.world.sh.MRD2", record 1,
// key=value lines; MrdController.readLauncherOverrides); online-only mode takes its account from
// there alone. This MIDlet writes that record for online-only mode with the account typed into its
// form, then ends; start a game afterwards with the same record stores (--rms file, same user.home).
package com.landevel.stub;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class LauncherStandIn extends MIDlet implements CommandListener {
    private final TextField user = new TextField("Online-only user name", "", 32, TextField.ANY);
    private final TextField password = new TextField("Password", "", 32, TextField.PASSWORD);

    protected void startApp() {
        Form form = new Form("Launcher stand-in");
        form.append(user);
        form.append(password);
        form.addCommand(new Command("Save", Command.OK, 1));
        form.setCommandListener(this);
        Display.getDisplay(this).setCurrent(form);
    }

    public void commandAction(Command c, Displayable d) {
        byte[] settings = ("IsOnlineOnly=1\nOnlineOnlyUserName=" + user.getString()
                + "\nOnlineOnlyPassword=" + password.getString() + "\n").getBytes();
        try {
            RecordStore store = RecordStore.openRecordStore("com.landevel.world.sh.MRD2", true);
            if (store.getNumRecords() == 0) {
                store.addRecord(settings, 0, settings.length);
            } else {
                store.setRecord(1, settings, 0, settings.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            throw new RuntimeException(e.toString());
        }
        notifyDestroyed();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
