/*
 * Widget that draws one caption string inside its region, using its priority as the draw priority;
 * it is created non-modal, so setFocused leaves it unfocused, and its caption reads "None" until
 * setCaption replaces it.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.view.TextRenderer;

public class Label extends Widget {
	private String caption;

	public Label() {
		setLabelDefaults();
	}

	private void setLabelDefaults() {
		setPriority(9);
		setModal(false);
		caption = "None";
	}

	public final void setCaption(String caption) {
		this.caption = caption;
	}

	public final String getCaption() {
		return caption;
	}

	protected final void drawContent(TextRenderer renderer) {
		super.drawContent(renderer);
		renderer.drawTextInRect(getRegion(), getCaption(), getPriority());
	}

}
