/*
 * MIDlet entry point for the Sudoku client. On the first startApp it takes the Display and runs
 * initializeGame, which reads the locale's text file, falling back to the en-US file, into
 * Game.texts as key=value lines, then builds the MidletPlatform with a Sudoku2Controller. Later
 * startApp calls and pauseApp only clear or set the shared Game instance's stopRequested flag.
 * destroyApp and exitApp both end in notifyDestroyed.
 */
package com.landevel.client.sudoku2.platform;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.platform.MidletPlatform;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.sudoku2.controller.Sudoku2Controller;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/** 游戏的入口Midlet
 */
public class PMain extends MIDlet {
    /**
     * Teardown goes through exitApp, so both paths end with notifyDestroyed.
     */
    protected void destroyApp(boolean unconditional)
        throws MIDletStateChangeException { exitApp(); }

    // 终止游戏运行
    public final void exitApp() { notifyDestroyed(); }

    /** 从文件中获得字符串信息、语言设置，并提供显示屏等信息
     */
    protected final void initializeGame() {
        Object filename = null;
        // 设置初始值
        char[] sl = null;
        // 设置本地信息输入读取运作
        InputStream in = null;
        // Reading fills at most 20000 characters of the text file, which is later split into
        // key=value lines.
        InputStreamReader reader = null;
        // n counts the characters actually read, and only those are turned into text.
        int n = 0;
        // 预留20000大小
        sl = new char[20000];
        // 读取相关文件（其中locale为用户的相关本地设置）
        try {
            // 加载用户的所在地区数据
            String s = System.getProperty("microedition.locale");
            in = this.getClass().getResourceAsStream("/Resources/Texts_" + s + ".txt");
            // If no file exists for the device locale, the en-US file is used.
            if (in == null) { // 如果加载失败
                in = this.getClass().getResourceAsStream("/Resources/Texts_en-US.txt");
            }
            // 读取到sl中准备使用
            reader = new InputStreamReader(in,"UTF-8");
            // read can return fewer characters than asked, so the loop continues until the buffer
            // is full or the stream ends. A 30000-character file gives only its first 20000
            // characters.
            for (int r; n < sl.length && (r = reader.read(sl, n, sl.length - n)) != -1; n += r);
        } catch (Exception e) { System.out.println(e); }
        finally {
            // Closing the reader also closes the stream it wraps, so the stream is closed directly
            // only when no reader was created.
            try {
                if (reader != null) reader.close();
                else if (in != null) in.close();
            } catch (Exception e) { System.out.println(e); }
        }
        // 将sl的内容装入Game的helper中
        StringBuffer buffer = new StringBuffer(); buffer.append(sl, 0, n);
        // 语言装载与引入
        Game.texts = new StringMap(buffer.toString(), '\n', '=');
        // Created only after Game.texts is set. PMain keeps no reference to the platform.
        MidletPlatform platform = new MidletPlatform(display, this, new Sudoku2Controller(), 0);
    }

    // 暂停游戏
    protected void pauseApp() {
        // The flag is cleared again when startApp resumes.
        Game.getInstance().stopRequested = true;
    }

    // 启动数独游戏的入口
    protected void startApp()
        throws MIDletStateChangeException {
        // display is null only on the first start, so initializeGame runs once. Every later start
        // just resumes the game.
        if (display == null) {
            display = Display.getDisplay(this);
            initializeGame();
        } else 
            Game.getInstance().stopRequested = false;
    }

    // Midlet显示窗口 / 屏幕
    private Display display;
}
