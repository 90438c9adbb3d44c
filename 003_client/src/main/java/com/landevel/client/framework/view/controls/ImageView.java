/*
 * Draws a named image from the control's top-left corner and sizes the control to fit it. Setting
 * a name looks the image up through the screen manager, then sets the bounds to a rectangle at the
 * offset sized by the resource's width and length. Painting draws it at that same offset with
 * alignment 9.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Point2;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.MediaResource;
import com.landevel.client.framework.view.TextPainter;

/**
 * 提供了一种简单的方式来绘制在固定区域左上角指定的图片;
 * 一旦设置好图片，它的尺寸被指定到控件的尺寸参数
 */
public final class ImageView extends Widget {
    private Point offset;//从控件的左上角到图片绘制开始位置的偏移量
    private String imageName;//图片名称

    public ImageView() {
        offset = new Point(0, 0);
        imageName = "None";
        // Not interactive; the view only displays its image.
        setModal(false);
    }

    public final void setImageName(String newImageName) {
        //Set the image name
        imageName = newImageName;
        //And update it
        updateImage();
    }

    protected final void onPaint(TextPainter iPainter) {
        //Draw the control.
        super.onPaint(iPainter);

        //Draw the image
        iPainter.drawTextAtAligned(offset, imageName,
                9);
    }

    private void updateImage() {
        // "None" skips the lookup and keeps the previous bounds, so clearing the image does not
        // shrink the control.
        if (!imageName.equals("None")) {
            MediaResource resource = Game.getScreenManager().getResource(imageName);

            int height = resource.getWidth();
            int length = resource.getLength();
            // The bounds start at the offset, so the painted image and the control area share one
            // top-left corner.
            setBoundsRect(new Rect(offset, new Point2(height, length)));
        }
    }
}
