/*
 * Runs the game as a MIDP application: the constructor builds a full-screen KeyCanvas, registers
 * itself with Game, shows the canvas and starts a thread for the splash screen. The splash checks
 * total memory and either shows an error and destroys the MIDlet, or starts a loader thread that
 * calls initialize2, then run2, then notifyDestroyed. initialize2 creates the view factory,
 * resource table, renderer, network and storage objects, so getters that read screenManager work
 * only after it. updateFrame is one pass of the input loop, and render and shutdown switch
 * RecordStorage between a fixed shared game code and the configured one.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.Application;
import com.landevel.client.framework.ApplicationEvent;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.controller.GameController;
import com.landevel.client.framework.tools.Logger;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Point2;
import com.landevel.client.framework.tools.RecordStore2;
import com.landevel.client.framework.view.ResourceTable;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends Application {
   /**
    * Set by requestExit, which initialize also calls; once true, updateFrame returns false.
    */
   public boolean exitRequested = false;
   private javax.microedition.midlet.MIDlet midlet;
   private boolean fullScreen = true;
   private Graphics graphics;
   private KeyCanvas canvas;
   /**
    * Canvas size taken in the constructor; createResources returns this same object.
    */
   private Point2 viewport = new Point2();
   private Display display;
   /**
    * Least Runtime.totalMemory(), in bytes, that showSplash needs before loading the game; at or
    * below it the splash shows an error and quits.
    */
   private int minMemory;
   private int lowMemoryLimit;

   public GameMidlet(Display display, MIDlet midlet, GameController controller, int minMemory) {
      super(controller);
      this.lowMemoryLimit = 5000000;
      this.canvas = new KeyCanvas();
      this.graphics = this.canvas.getCanvasGraphics();
      this.viewport.setPosition(this.canvas.getWidth(), this.canvas.getHeight());
      this.display = display;
      this.midlet = midlet;
      this.minMemory = minMemory;
      Game.setInstance(this);
      // The check only prints a notice; startup goes on either way.
      if (Runtime.getRuntime().freeMemory() < (long)this.lowMemoryLimit) {
         System.out.println("Low Memory Device");
      }

      this.showCanvas();
      (new Thread() {
         private final GameMidlet outer;

         {
            this.outer = GameMidlet.this;
         }

         public final void run() {
            this.outer.showSplash();
         }
      }).start();
   }

   /**
    * Order matters: the resource table is built from the ViewFactory, and the controller is
    * updated before the CanvasRenderer gets the table. Opening "C4" in mode 0 fails for a new
    * store and for one holding only its one-byte placeholder, and only then is the config file
    * copied in.
    */
   public final boolean initialize2() {
      this.overlayView = new ViewFactory();
      this.screenManager = new ResourceTable(this.overlayView);
      Game.getController().update();
      this.displayView = new CanvasRenderer(this.graphics, this.canvas, this.screenManager);
      this.networkManager = new PlatformNetworkHandler();
      new NetworkFactory();
      this.storage = new StorageFactory();
      RecordStore2 configStore;
      if (!(configStore = this.storage.getStore()).openRecord("C4", 0)) {
         InputStream configStream = null;
         try {
            configStream = this.getClass().getResourceAsStream("/Resources/XML/config.ini");
            InputStreamReader reader = new InputStreamReader(configStream);
            char[] chars = new char[1024];
            // One read of up to 1024 chars is taken; after the write, isOpen closes the store (see
            // RecordStorage).
            reader.read(chars);
            if (configStore.openRecord("C4", 1)) {
               StringBuffer buffer = new StringBuffer();
               buffer.append(chars);
               configStore.writeString(buffer.toString());
               configStore.isOpen();
            }
         } catch (Exception e) {
            System.out.println(new StringBuffer().append("PGameAplication:: => Error on config check => ").append(e).toString());
         } finally {
            if (configStream != null) {
               try {
                  configStream.close();
               } catch (Exception e) {
               }
            }
         }
      }

      return true;
   }

   private boolean showCanvas() {
      this.display.setCurrent(this.canvas);
      this.canvas.setFullScreenMode(this.fullScreen);
      return null != this.graphics;
   }

   protected final void showSplash() {
      PlatformImage splash = new PlatformImage();
      if (this.graphics != null) {
         // Font.getFont(64, 0, 16) is FACE_PROPORTIONAL, STYLE_PLAIN, SIZE_LARGE; the same font
         // measures the loading lines below.
         Font font = Font.getFont(64, 0, 16);
         this.graphics.setColor(255, 255, 255);
         this.graphics.setFont(font);
         splash.setGraphics(this.graphics);
         String folder = Game.getInstance().getLanguage();
         this.canvas.getWidth();
         // When the registered instance is this object, folder is "480x480" and the background is
         // "/Resources/Bitmaps/480x480/Splash/BG.png".
         if (Runtime.getRuntime().totalMemory() > (long)this.minMemory) {
            splash.hasFeature(new StringBuffer().append("/Resources/Bitmaps/").append(folder).append("/Splash/BG.png").toString());
            splash.drawAt(new Point(0, 0));
         } else {
            this.graphics.setColor(0, 0, 0);
            splash.hasFeature("/Resources/Bitmaps/Shared/LaunchAlert.png");
            splash.drawAt(new Point(5, 20));
            this.graphics.drawString("Error starting game,", 50, 20, 20);
            this.graphics.drawString("Not enough memory...", 50, 40, 20);
            this.canvas.getWidth();
            this.canvas.getHeight();
            this.canvas.flushFrame();

            // After three seconds the MIDlet is destroyed; on this path the loader thread is never
            // started.
            try {
               Thread.sleep(3000L);
               this.midlet.notifyDestroyed();
            } catch (Exception e) {
            }
            return;
         }

         this.canvas.getWidth();
         this.canvas.getHeight();
         this.canvas.flushFrame();

         try {
            // The loader thread spans the game's whole run: when run2 returns, the MIDlet is
            // destroyed.
            Thread loaderThread = new Thread() {
               private final GameMidlet outer;

               {
                  this.outer = GameMidlet.this;
               }

               public final void run() {
                  this.outer.initialize2();
                  this.outer.run2();
                  GameMidlet.getMidlet(this.outer).notifyDestroyed();
               }
            };
            loaderThread.start();
            Thread.sleep(500L);
            String loadingText = Game.texts.getText("AppLoading1");
            // Each loading line is centred: on a 480-wide canvas a 100-pixel string starts at 240
            // - 50 = 190.
            this.graphics.drawString(loadingText, this.canvas.getWidth() / 2 - font.stringWidth(loadingText) / 2, 310, 20);
            loadingText = Game.texts.getText("AppLoading2");
            this.graphics.drawString(loadingText, this.canvas.getWidth() / 2 - font.stringWidth(loadingText) / 2, 330, 20);
            this.canvas.getWidth();
            this.canvas.getHeight();
            this.canvas.flushFrame();
         } catch (Exception e) {
            Logger.log("Error starting application");
         }
      }

   }

   public final void requestExit() {
      this.exitRequested = true;
   }

   public final void initialize() {
      this.requestExit();
   }

   /**
    * Each call sleeps 84 ms, then takes one key from the canvas; errors are logged and the loop
    * goes on. While closing is set no input is read, but the result still follows exitRequested.
    */
   public final boolean updateFrame() {
      if (!this.closing) {
         try {
            Thread.sleep(84L);
            int keyCode;
            // -999 is the canvas's "no key": an idle frame posts the poll (1) and the tick (6)
            if (-999 == (keyCode = this.canvas.consumeKey())) {
               this.postEvent(new ApplicationEvent(1));
               this.postEvent(new ApplicationEvent(6));
            } else {
               KeyMapper.dispatchKey(keyCode, this);
            }
         } catch (Exception e) {
            Logger.log(new StringBuffer().append("Main loop failed -> ").append(e).toString());
         }
      }

      return !this.exitRequested;
   }

   protected final int getInitialState() {
      return 0;
   }

   public final String getPlatformName() {
      return "JME";
   }

   public final int getFrameRate() {
      return this.screenManager.getInt("SecurityPlatform");
   }

   public final String getServerUrl() {
      return this.screenManager.getString("BuildName");
   }

   public final String getResourcePath() {
      return "999";
   }

   public final Point2 createResources() {
      return this.viewport;
   }

   public final String getLanguage() {
      return (new StringBuffer()).append(Integer.toString(480)).append("x").append(Integer.toString(480)).toString();
   }

   /**
    * Switches RecordStorage to game code "sh", so record names become
    * "com.landevel.world.sh.<name>" and lookups go through the shared suites.
    */
   public final void render() {
      RecordStorage.setGameCode("sh");
   }

   /**
    * Undoes render: record names go back to the screen manager's "GameCode" entry.
    */
   public final void shutdown() {
      RecordStorage.clearGameCode();
   }

   /**
    * Lets the loader thread reach the private midlet field to call notifyDestroyed.
    */
   static javax.microedition.midlet.MIDlet getMidlet(GameMidlet application) {
      return application.midlet;
   }
}
