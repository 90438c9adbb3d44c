/*
 * Draws the framework's text, images, filled rectangles and lines onto one MIDP Graphics, and
 * pushes finished frames to the screen through the KeyCanvas. Text calls need a font first:
 * applyCanvas stores the Canvas, and drawTextRaw, getLineHeight and measureTextWidth cast it to
 * FontManager. setColor keeps the chosen colour for text, while the rectangle and line helpers set
 * their own colour and put the previous one back.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.Canvas;
import com.landevel.client.framework.view.MediaResource;
import com.landevel.client.framework.view.ResourceTable;
import com.landevel.client.framework.view.TextPainter;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class CanvasRenderer extends TextPainter {
   private Graphics graphics;
   private GameCanvas gameCanvas;
   private Canvas fontView;
   private Color textColor = new Color();

   public CanvasRenderer(Graphics graphics, GameCanvas gameCanvas, ResourceTable resources) {
      super(resources);
      this.graphics = graphics;
      this.gameCanvas = gameCanvas;
   }

   /**
    * Does nothing when the canvas or the graphics is missing; otherwise the canvas must be a
    * KeyCanvas, since it is cast to present the frame.
    */
   public final void flush() {
      if (null != this.gameCanvas && null != this.graphics) {
         ((KeyCanvas)this.gameCanvas).presentFrame();
      }

   }

   public final int getSpaceWidth() {
      return this.measureTextWidth(" ");
   }

   public final void setColor(Color color) {
      super.setColor(color);
      this.textColor = color;
   }

   /**
    * The image must be a PlatformImage: it is pointed at this renderer's Graphics before painting,
    * so it draws into the same frame.
    */
   public final void setOffset(int x, int y, MediaResource image) {
      ((PlatformImage)image).setGraphics(this.graphics);
      ((PlatformImage)image).paintAt(x, y);
   }

   public final void drawTexture(Rect rect, Color color) {
      int previousColor = this.graphics.getColor();
      this.graphics.setColor(color.getRed(), color.getGreen(), color.getBlue());
      this.graphics.fillRect(rect.getLeft(), rect.getTop(), rect.getWidth(), rect.getHeight());
      this.graphics.setColor(previousColor);
   }

   public final void fillRectLayered(Rect rect, Color backColor, Color foreColor) {
      this.drawTexture(rect, foreColor);
   }

   /**
    * Anchor 20 is Graphics.TOP | Graphics.LEFT, so (x, y) is the top-left of the text; the main
    * pass resets the colour to textColor after any black shadow pass.
    */
   protected final void drawTextRaw(String text, int x, int y) {
      // Larger fonts get a one-pixel black shadow
      if (((FontManager)this.fontView).fontHeight > 12) {
         this.graphics.setColor(0, 0, 0);
         this.graphics.setFont(((FontManager)this.fontView).getFont());
         this.graphics.drawString(text, x + 1, y + 1, 20);
      }

      this.graphics.setColor(this.textColor.getRed(), this.textColor.getGreen(), this.textColor.getBlue());
      this.graphics.setFont(((FontManager)this.fontView).getFont());
      this.graphics.drawString(text, x, y, 20);
   }

   /**
    * Draws one line from (x1, y1) to (x2, y2), restoring the prior colour afterwards.
    */
   public final void fillRect(int x1, int y1, int x2, int y2, Color color) {
      int previousColor = this.graphics.getColor();
      this.graphics.setColor(color.getRed(), color.getGreen(), color.getBlue());
      this.graphics.drawLine(x1, y1, x2, y2);
      this.graphics.setColor(previousColor);
   }

   public final int getLineHeight() {
      return ((FontManager)this.fontView).fontHeight;
   }

   /**
    * Pads the font's width by two pixels: a string measured at 30 gives 32. getSpaceWidth goes
    * through here, so it carries the same padding.
    */
   public final int measureTextWidth(String text) {
      return ((FontManager)this.fontView).measureWidth(text) + 2;
   }

   public final void setClipRect(Rect rect) {
   }

   protected final void applyCanvas(Canvas font) {
      this.fontView = font;
   }
}
