package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.model.AppModel;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.TextControl2;

/**
 * End-of-game panel (panel 20): a result text, an optional result image and one button that
 * raises 137; with server option 16 (bot mode) it raises 137 as soon as it is shown.
 */
public abstract class GameResultPanel extends FormDialog {

	private TextControl2 resultTextLabel = new TextControl2();
	private Label resultImage = new Label();

	public GameResultPanel() {
		this.resultImage.setRegionName("GameResultImageLabel");
		this.addChild(this.resultImage);
		this.resultTextLabel.setRegionName("GameResultResultTextLabel");
		this.resultTextLabel.setCaption("Caption");
		this.resultTextLabel.setPriority(36);
		this.resultTextLabel.setEditable(true);
		this.addChild(this.resultTextLabel);
		this.resultTextLabel.setVisible(true);
		this.findKeyHandler(1);
		this.setFirstButtonPosition(137);
	}

	protected void onShow() {
		super.onShow();
		if (Game.getGameModel().getServerConfig().getOptions().hasFlag(16))
			dispatchEvent(new ViewEvent(137));
	}

	protected final AppModel getGameModel() {
		return Game.getGameModel();
	}

	protected final String localize(String key) {
		return getResourceString(key);
	}

	/**
	 * With an image the text moves to the region beside the image.
	 */
	protected final void setResultText(String text, boolean withImage) {
		this.resultTextLabel.setRegionName(withImage ? "GameResultImageResultTextLabel" : "GameResultResultTextLabel");
		this.resultTextLabel.setDirectText(text);
		this.resultTextLabel.setVisible(true);
	}

	protected final void setResultImage(String imageName) {
		this.resultImage.setCaption(imageName);
		this.resultImage.setVisible(true);
	}
}
